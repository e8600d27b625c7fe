/*
 * Collects the phone number, the SMS code and the new password typed twice, checks them locally,
 * and then asks the presenter to reset the password. The presenter calls back sendSuccess once a
 * code is sent and setSuccess once the reset succeeds. sendSuccess starts a countdown on the send
 * button and keeps its Disposable, which onDestroy disposes. On success, the submitted phone
 * number is posted in a ToLoginPhoneEvent and the screen closes.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.ForgetPasswordContact;
import com.dalsatro.event.ToLoginPhoneEvent;
import com.dalsatro.presenter.ForgetPasswordPresenter;
import com.dalsatro.utils.CodeCountDown;
import com.dalsatro.utils.StringUtils;

import io.reactivex.disposables.Disposable;


import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码：用短信验证码重新设置登录密码
 */
public class ForgetPasswordActivity extends MVPBaseActivity<ForgetPasswordContact.presenter> implements ForgetPasswordContact.view {

    private TextView tvSend;
    private EditText edtPhone;
    private EditText edtVerifyCode;
    private EditText edtPassword;
    private EditText edtRePassword;

    /**
     * Holds the subscription from the most recent sendSuccess, so onDestroy can dispose it.
     */
    private Disposable mdDisposable;
    /**
     * Set only after validation passes and just before getBack. setSuccess therefore posts the
     * number that was actually submitted, even if the field changed afterwards.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
    }

    @Override
    public ForgetPasswordPresenter initPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    private void initView() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        tvSend = (TextView) findViewById(R.id.tv_send);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtVerifyCode = (EditText) findViewById(R.id.edt_verify_code);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        edtRePassword = (EditText) findViewById(R.id.edt_re_password);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);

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
                if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                } else {
                    presenter.sendVerify(edtPhone.getText().toString().trim(), 3);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = edtPhone.getText().toString().trim();
                String code = edtVerifyCode.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                String rePassword = edtRePassword.getText().toString().trim();
                // The checks run in this order and stop at the first failure, so only one toast
                // shows. For example, an empty code together with mismatched passwords shows only
                // 验证码不能为空.
                if (StringUtils.isEmpty(mobile)) {
                    showToast("手机号不能为空");
                } else if (StringUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                } else if (StringUtils.isEmpty(password)) {
                    showToast("新密码不能为空");
                } else if (!StringUtils.equals(password, rePassword)) {
                    showToast("两次密码不一致");
                } else {
                    phone = mobile;
                    // Both passwords are sent, even though they are equal by now.
                    presenter.getBack(mobile, code, password, rePassword);
                }
            }
        });
    }

    /**
     * 验证码发送成功，开始倒计时
     */
    @Override
    public void sendSuccess() {
        mdDisposable = CodeCountDown.start(tvSend);
    }

    /**
     * 密码已重设，把手机号带回登录页
     */
    @Override
    public void setSuccess() {
        showToast("密码设置成功");
        // The event is posted before finish, so listeners receive the phone number while this
        // screen is closing.
        EventBus.getDefault().post(new ToLoginPhoneEvent(true, phone));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if no code was ever sent successfully.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }
}
