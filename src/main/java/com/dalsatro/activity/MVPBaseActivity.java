/*
 * Ties each screen's lifecycle to its presenter and view bindings. onCreate gets the presenter
 * from the subclass and registers the screen with ActivityManager, setContentView(int) binds
 * ButterKnife right after inflating, and onDestroy reverses these steps. Presenters drive the
 * screen through the BaseView methods. Subclasses must use setContentView(int) for binding to
 * happen, and initPresenter may return null, which onDestroy tolerates.
 */
package com.dalsatro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.widget.progress.UIProgressDialog;
import com.canyinghao.candialog.CanDialog;
import com.github.xubo.statusbarutils.StatusBarUtils;
import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.sun.baselib.utils.ActivityManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 所有页面的基类：创建presenter，setContentView后绑定控件，提供加载框、提示框和toast，
 * 页面销毁时解绑并取消presenter的请求
 */
public abstract class MVPBaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;
    public Context mContext;

    private Unbinder unbinder;
    private UIProgressDialog uDialog;

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created right after super.onCreate, so a subclass can use presenter as soon as its own
        // onCreate has called super.
        presenter = initPresenter();
        ActivityManager.getAppInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow inflation because it looks up views in the layout just set; the
        // other setContentView overloads do not bind.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null when the subclass never called setContentView(int).
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detach();
        }
        // Closing the loading dialog here keeps it from outliving the screen's window.
        dismissLoadingDialog();
        ActivityManager.getAppInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 白色状态栏
     */
    protected void initStatusBarWhiteColor() {
        StatusBarUtils.setStatusBarColorLight(this, Color.WHITE);
    }

    /**
     * 透明状态栏，内容画到状态栏下面
     */
    protected void initStatusBarTransColor() {
        // These flags lay content out under the status bar, and the transparent color then lets
        // that content show through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    protected void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public int getWindowWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void showLoadingDialog(String message) {
        // A new dialog is built on every call, dimmed to 0.6 and not closable by tapping outside;
        // uDialog keeps only the latest one.
        uDialog = new UIProgressDialog.WeBoBuilder(this)
                .setMessage("请稍后...")
                .setCanceledOnTouchOutside(false)
                .create();
        uDialog.setDimAmount(0.6f);
        uDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // The isShowing check lets this run safely when nothing is open, as happens in onDestroy.
        if (uDialog != null && uDialog.isShowing()) {
            uDialog.dismiss();
        }
    }

    @Override
    public void showMsgDialog(String s) {
        new CanDialog.Builder(this)
                .setIconType(13)
                .setTitle("提示")
                .setMessage(s)
                .setPositiveButton("确定", true, null)
                .show();
    }

    @Override
    public void showErrorDialog(String s) {
        // Same dialog as showMsgDialog except that its single button is a cancel button.
        new CanDialog.Builder(this)
                .setIconType(13)
                .setTitle("提示")
                .setMessage(s)
                .setNegativeButton("取消", true, null)
                .show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * 拨打客服电话
     */
    public void diallPhone() {
        // Asks for the call permission at runtime. If it is granted, opens the dialer with the
        // number filled in; otherwise shows a toast asking for the permission.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + "10000000000"));
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showToast("请授予示例应用打电话权限以联系客服");
                    }
                })
                .start();
    }
}
