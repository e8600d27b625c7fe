/*
 * Shows the certification result layout and closes itself when the user taps either the back icon
 * or the complete button. It has no presenter.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;

/**
 * 实名认证结果：CertificationActivity提交成功后打开
 */
public class CertificationResultActivity extends MVPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_result);

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        Button btnComplete = (Button) findViewById(R.id.btn_complete);
        // One listener serves both buttons. Each only finishes the activity and passes no result
        // back.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ivBack.setOnClickListener(close);
        btnComplete.setOnClickListener(close);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter, and none of its code calls one.
        return null;
    }
}
