/*
 * Binds UserInfoSetActivity's seven view fields by resource id and nulls them again on unbind.
 * Constructing the binding fills the fields; unbind() clears them once, and a second call throws.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class UserInfoSetActivity_ViewBinding implements Unbinder {
  private UserInfoSetActivity target;

  @UiThread
  public UserInfoSetActivity_ViewBinding(UserInfoSetActivity target) {
    // Uses the whole window as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoSetActivity_ViewBinding(UserInfoSetActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not a
    // RelativeLayout or ImageView as requested.
    target.rlTraderPassword = Utils.findRequiredViewAsType(source, R.id.rl_trader_password, "field 'rlTraderPassword'", RelativeLayout.class);
    target.rlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_login_password, "field 'rlLoginPassword'", RelativeLayout.class);
    target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
    target.rlWithdrawData = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_data, "field 'rlWithdrawData'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    // The id rl_trader_password_reset feeds the field rlReSetTraderPassword; renaming either side
    // needs both updated.
    target.rlReSetTraderPassword = Utils.findRequiredViewAsType(source, R.id.rl_trader_password_reset, "field 'rlReSetTraderPassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoSetActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTraderPassword = null;
    target.rlLoginPassword = null;
    target.rlUserinfo = null;
    target.rlWithdrawData = null;
    target.ivBack = null;
    target.rlLogout = null;
    target.rlReSetTraderPassword = null;
  }
}
