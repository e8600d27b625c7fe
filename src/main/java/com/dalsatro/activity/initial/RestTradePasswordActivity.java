/*
 * Resets the trade password with an SMS code for the account taken from the EXTRA_USER_NAME extra.
 * The account is shown in tv_phone and also sent on submit. Tapping tv_send asks the presenter for
 * a code. The sendSuccess callback then starts a countdown on that same view. Only a form that
 * passes the local checks reaches doResetTrade, and success returns through resetTradeSuccess. The
 * countdown's Disposable is the one piece of state kept between these calls.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.RegisterContact;
import com.dalsatro.presenter.RegisterPresenter;
import com.dalsatro.utils.CodeCountDown;
import com.dalsatro.utils.StringUtils;

import io.reactivex.disposables.Disposable;


/**
 * 重置交易密码：短信验证码发到用户的手机(EXTRA_USER_NAME)，再设置新的6位交易密码
 */
public class RestTradePasswordActivity extends MVPBaseActivity<RegisterContact.presenter> implements RegisterContact.view {

    private TextView tvSend;
    private EditText edtVerifyCode;
    private EditText edtPassword;
    private EditText edtRePassword;

    /**
     * Handle returned by CodeCountDown.start. It stays null until a code has been sent, which is
     * why onDestroy checks it.
     */
    private Disposable mdDisposable;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_trade_password);
        initView();
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    private void initView() {
        // May be null when the extra is absent. The same value is both displayed and passed as the
        // account to doResetTrade.
        userName = getIntent().getStringExtra("EXTRA_USER_NAME");

        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvSend = (TextView) findViewById(R.id.tv_send);
        edtVerifyCode = (EditText) findViewById(R.id.edt_verify_code);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        edtRePassword = (EditText) findViewById(R.id.edt_re_password);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);

        tvPhone.setText(userName);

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
                presenter.sendTradeVerify();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three inputs are trimmed, so outer spaces neither count toward the
                // six-character rule nor reach the presenter.
                String code = edtVerifyCode.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                String rePassword = edtRePassword.getText().toString().trim();
                // Checks run in order and stop at the first failure with one toast: code, new
                // password, length, then match. For example, a code with password "12345" fails
                // the length check before the confirmation is compared. An empty confirmation
                // needs no check of its own, since the password is non-empty by then and equals
                // fails.
                if (StringUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                } else if (StringUtils.isEmpty(password)) {
                    showToast("新交易密码不能为空");
                } else if (6 != StringUtils.length(password)) {
                    showToast("请输入6位交易密码");
                } else if (!StringUtils.equals(password, rePassword)) {
                    showToast("两次密码不一致");
                } else {
                    // The confirmation is forwarded too, although it equals the password at this
                    // point.
                    presenter.doResetTrade(userName, code, password, rePassword);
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

    @Override
    public void resetTradeSuccess() {
        // Built non-cancelable, so the user leaves it only through the confirm button, whose
        // handler finishes this screen.
        new CanDialog.Builder(RestTradePasswordActivity.this)
                .setIconType(13)
                .setTitle("提示").setMessage("交易密码重置成功")
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which,
                                        CharSequence btnContent, boolean[] checkedItems) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void registerSuccess() {
    }

    @Override
    public void toAgreement(String title, String url) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown subscription when the screen goes away. It is skipped when no code
        // was ever sent.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }
}
