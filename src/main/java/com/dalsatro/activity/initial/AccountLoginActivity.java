/*
 * Checks the typed phone and password, hands them to LoginPresenter, and links to the register and
 * forgot-password screens. The presenter reports success through saveData, where the screen stores
 * the username, sets the push alias to the user id, posts sticky events, and closes both the SMS
 * login screen and itself.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sun.baselib.utils.ActivityManager;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.LoginBean;
import com.dalsatro.contact.LoginContact;
import com.dalsatro.event.ToShowGift;
import com.dalsatro.event.ToUserAccount;
import com.dalsatro.presenter.LoginPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.SharePreferenceUtil;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录
 */
public class AccountLoginActivity extends MVPBaseActivity<LoginContact.presenter> implements LoginContact.view {

    private EditText edtPhone;
    private EditText edtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        // Must follow setContentView, because initView looks up views in that layout.
        initView();
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    private void initView() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        Button btnLogin = (Button) findViewById(R.id.btn_login);
        TextView tvRegister = (TextView) findViewById(R.id.tv_register);
        TextView tvForgetPassword = (TextView) findViewById(R.id.tv_forget_password);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //登录
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: phone empty, phone length, password empty. The first
                // failure shows a toast and stops before the presenter is called.
                if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                    return;
                }
                // The trimmed phone must be exactly 11 characters long; for example, ten digits
                // with surrounding spaces trims to 10 and is rejected.
                if (11 != StringUtils.length(edtPhone.getText().toString().trim())) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    showToast("密码不能为空");
                    return;
                }
                presenter.loginPassword(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
            }
        });
        //注册
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toRegisterActivity(mContext);
            }
        });
        //忘记密码
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toForgetPasswordActivity(mContext);
            }
        });
    }

    /**
     * 登录成功
     */
    @Override
    public void saveData(LoginBean loginBean) {
        // Saved in the sp_login preference file under the key username.
        SharePreferenceUtil sp = new SharePreferenceUtil(AccountLoginActivity.this, "sp_login");
        sp.setValue("username", loginBean.getUser().getUsername());
        JPushInterface.setAlias(this, 1, loginBean.getUser().getId() + "");
        // Set on every login, so a true left over from an earlier login is overwritten with this
        // result.
        MainActivity.isShowDialog = loginBean.isRegistGiftStatus();
        if (loginBean.isRegistGiftStatus()) {
            // Sticky posts are kept by EventBus, so a subscriber that registers after this screen
            // closes still receives them.
            EventBus.getDefault().postSticky(new ToShowGift());
        }
        EventBus.getDefault().postSticky(new ToUserAccount());
        // The SMS login screen below this one closes too.
        ActivityManager.getAppInstance().finishActivity(SmsLoginActivity.class);
        finishActivity();
    }

    /**
     * Left empty; this screen takes no action when the presenter calls it.
     */
    @Override
    public void sendSuccess() {
    }
}
