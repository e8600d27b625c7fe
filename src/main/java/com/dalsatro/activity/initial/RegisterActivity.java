/*
 * Collects a phone number, an SMS code, the password twice and an optional referrer, and validates
 * them locally before handing them to the presenter. Sending the code starts a countdown on the
 * send view, which is kept as a Disposable and disposed in onDestroy. On success, the phone number
 * entered is posted over EventBus and the activity closes. The agreement link asks the presenter
 * for a title and URL, then opens them in a web page.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.RegisterContact;
import com.dalsatro.event.ToLoginPhoneEvent;
import com.dalsatro.presenter.RegisterPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.CodeCountDown;
import com.dalsatro.utils.StringUtils;

import io.reactivex.disposables.Disposable;


import org.greenrobot.eventbus.EventBus;

/**
 * 注册：短信验证码、登录密码、推荐人手机号，需同意用户协议
 */
public class RegisterActivity extends MVPBaseActivity<RegisterContact.presenter> implements RegisterContact.view {

    private TextView tvSend;
    private EditText edtPhone;
    private EditText edtVerifyCode;
    private EditText edtPassword;
    private EditText edtRePassword;
    private EditText edtReferral;
    private CheckBox cbAgreement;

    private Disposable mdDisposable;
    /**
     * Saved just before register is called, so registerSuccess posts the number that was submitted
     * even if the field has changed since.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    private void initView() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        tvSend = (TextView) findViewById(R.id.tv_send);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtVerifyCode = (EditText) findViewById(R.id.edt_verify_code);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        edtRePassword = (EditText) findViewById(R.id.edt_re_password);
        edtReferral = (EditText) findViewById(R.id.edt_referral);
        cbAgreement = (CheckBox) findViewById(R.id.cb_agreement);
        TextView tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        Button btnRegister = (Button) findViewById(R.id.btn_register);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取验证码
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty check happens here; the 11-character length check is applied only
                // when registering.
                if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                } else {
                    presenter.sendVerify(edtPhone.getText().toString().trim(), 1);
                }
            }
        });
        //用户协议
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getAgreement();
            }
        });
        //注册
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = edtPhone.getText().toString().trim();
                String code = edtVerifyCode.getText().toString().trim();
                // Both password fields are trimmed, so passwords that differ only in leading or
                // trailing spaces count as equal.
                String password = edtPassword.getText().toString().trim();
                String rePassword = edtRePassword.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure, so only one
                // message appears. For example, a 10-character phone with every other field filled
                // fails at the length check before the code is looked at.
                if (StringUtils.isEmpty(mobile)) {
                    showToast("手机号不能为空");
                } else if (11 != StringUtils.length(mobile)) {
                    showToast("手机号格式不正确");
                } else if (StringUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                } else if (StringUtils.isEmpty(password)) {
                    showToast("密码不能为空");
                } else if (!StringUtils.equals(password, rePassword)) {
                    showToast("两次密码不一致");
                } else if (!cbAgreement.isChecked()) {
                    showToast("请先同意用户协议");
                } else {
                    phone = mobile;
                    // The referrer is optional and is passed trimmed, possibly as an empty string.
                    presenter.register(mobile, code, password, rePassword, edtReferral.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 验证码发送成功，开始倒计时
     */
    @Override
    public void sendSuccess() {
        // The returned Disposable is kept so onDestroy can stop the countdown.
        mdDisposable = CodeCountDown.start(tvSend);
    }

    /**
     * 注册成功，把手机号带回登录页
     */
    @Override
    public void registerSuccess() {
        showToast("注册成功");
        // Posted before finish; the phone is the value saved when the form was submitted.
        EventBus.getDefault().post(new ToLoginPhoneEvent(true, phone));
        finish();
    }

    @Override
    public void toAgreement(String title, String url) {
        ActivitySkipUtil.toCommonWebActivity(mContext, title, url);
    }

    /**
     * Required by the contract but not used on this screen.
     */
    @Override
    public void resetTradeSuccess() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mdDisposable is null when no code was ever sent successfully.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }
}
