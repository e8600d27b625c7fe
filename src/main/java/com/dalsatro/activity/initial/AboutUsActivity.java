/*
 * Shows the app's version name and closes on the back icon. It needs no presenter, so
 * initPresenter returns null, which the base class's onDestroy allows.
 */
package com.dalsatro.activity.initial;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;

/**
 * 关于我们：显示当前版本
 */
public class AboutUsActivity extends MVPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, since the views exist only after the
        // layout is set.
        setContentView(R.layout.activity_about_us);

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvVersion.setText("当前版本：v" + getLocalVersionName(this));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 本应用的版本名
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        // Looks up this app's own package. If that lookup throws NameNotFoundException, the empty
        // default is returned and the label ends in a bare v.
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
