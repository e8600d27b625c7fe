/*
 * Binds the seven views of the SMS login layout to SmsLoginActivity's fields and releases them
 * again. The constructors look up each id under a root view, which by default is the decor view,
 * and throw IllegalStateException if a view is missing or has another class. unbind nulls the
 * fields and the stored activity, and it throws if called twice.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // The decor view only works as a root once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target, View source) {
    this.target = target;

    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edtVerifyCode'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'tvRegister'", TextView.class);
    target.tvPwdLogin = Utils.findRequiredViewAsType(source, R.id.pwd_login, "field 'tvPwdLogin'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsLoginActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSend = null;
    target.edtPhone = null;
    target.edtVerifyCode = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvPwdLogin = null;
    target.ivLogo = null;
  }
}
