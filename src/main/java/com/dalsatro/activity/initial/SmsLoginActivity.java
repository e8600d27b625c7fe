/*
 * Drives a login screen that signs in with a phone number and an SMS code, handing requests to a
 * LoginPresenter and receiving results through the view callbacks. Clicks validate the inputs and
 * call sendVerify or loginSMS. sendSuccess runs a 60-second resend countdown on tvSend, and
 * saveData stores the username, sets the push alias, posts sticky events and closes the login
 * screens. The activity stays registered with EventBus from onCreate to onDestroy so that a
 * ToLoginPhoneEvent can prefill the phone field, and onDestroy also stops any running countdown.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sun.baselib.utils.ActivityManager;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.LoginBean;
import com.dalsatro.contact.LoginContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToLoginPhoneEvent;
import com.dalsatro.event.ToShowGift;
import com.dalsatro.event.ToUserAccount;
import com.dalsatro.presenter.LoginPresenter;
import com.dalsatro.utils.SharePreferenceUtil;
import com.dalsatro.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 短信登录
 */
public class SmsLoginActivity extends MVPBaseActivity<LoginContact.presenter> implements LoginContact.view {
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_verify_code)
    EditText edtVerifyCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.register)
    TextView tvRegister;
    @BindView(R.id.pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Subscription of the current resend countdown; it is null until the first successful send and
     * is disposed in onDestroy.
     */
    private Disposable mdDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_sms);
        // Paired with the unregister in onDestroy; EventBus accepts the registration because this
        // class has a @Subscribe method.
        EventBus.getDefault().register(this);
        // initView dereferences the bound view fields, so it must come after setContentView.
        initView();
    }


    @Override
    public LoginPresenter initPresenter() {
        // Passes this activity as the LoginContact.view that the presenter reports back to.
        return new LoginPresenter(this);
    }

    /**
     * 控件点击
     */
    private void initView() {
        //获取验证码
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                } else {
                    // Here only emptiness is checked, unlike the login button's 11-character rule,
                    // and the 2 is passed to the presenter unchanged.
                    presenter.sendVerify(edtPhone.getText().toString().trim(), 2);
                }
            }
        });
        //登录
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                    return;
                }
                // The checks run in order and stop at the first failure: empty phone, then a
                // length other than 11 after trimming, then an empty code. For example, a trimmed
                // 10-character phone shows the format toast and sends no request. Spaces inside
                // the number count toward the length.
                if (11 != StringUtils.length(edtPhone.getText().toString().trim())) {
                    showToast("手机号格式不正确");
                    return;
                }
                if (StringUtils.isEmpty(edtVerifyCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                presenter.loginSMS(edtPhone.getText().toString().trim(), edtVerifyCode.getText().toString().trim());
            }
        });
        //密码登录
        tvPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SmsLoginActivity.this, AccountLoginActivity.class));
                overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);

            }
        });
        //注册
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SmsLoginActivity.this, RegisterActivity.class));
                overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
            }
        });
        // Loads the bundled logo drawable, cropped to a circle, into ivLogo.
        Glide.with(this)
                .load(R.drawable.logo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivLogo);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 登录成功
     */
    @Override
    public void saveData(LoginBean loginBean) {
        // Saves the username under the sp_login preferences. The push alias is the user id as
        // text, with 1 as the sequence argument.
        SharePreferenceUtil sp = new SharePreferenceUtil(SmsLoginActivity.this, "sp_login");
        sp.setValue("username",loginBean.getUser().getUsername());
        JPushInterface.setAlias(this, 1, loginBean.getUser().getId()+"");
        // The gift flag is kept in a static on MainActivity. When it is true, a sticky ToShowGift
        // is also posted, so a subscriber that registers later still receives it.
        MainActivity.isShowDialog = loginBean.isRegistGiftStatus();
        if (loginBean.isRegistGiftStatus()) {
            EventBus.getDefault().postSticky(new ToShowGift());
        }
        EventBus.getDefault().postSticky(new ToUserAccount());
        // Asks ActivityManager to finish AccountLoginActivity as well as this activity, so neither
        // login screen stays behind after success.
        ActivityManager.getAppInstance().finishActivity(AccountLoginActivity.class);
        finishActivity();
    }

    /**
     * 验证码发送成功，开始倒计时
     */
    @Override
    public void sendSuccess() {
        // The button is disabled first so it cannot request another code while the countdown runs.
        tvSend.setEnabled(false);
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, the first value at once and then
        // one per second, so the label counts 60 down to 0. Completion after the last value
        // re-enables the button and restores its text. observeOn moves these UI updates onto the
        // main thread, because the interval ticks on a background scheduler.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSend.setText("重新获取(" + (60 - aLong) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvSend.setEnabled(true);
                        tvSend.setText("获取验证码");

                    }
                }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The disposable is null if no code was ever sent; disposing it stops a running countdown
        // from updating tvSend after the activity is destroyed.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ToLoginPhoneEvent event) {
        // Only events flagged for login that carry a non-empty phone fill the phone field; any
        // other event leaves it unchanged.
        if (event.getLogin()) {
            if (StringUtils.isEmpty(event.getPhone())) {
                return;
            }
            edtPhone.setText(event.getPhone());
        }
    }

    /**
     * 重启app
     */
    private void restartApp() {
        Intent intent = new Intent(TFApplication.getInstance(), WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TFApplication.getInstance().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
