/*
 * Binds UserInfoActivity's view fields to views looked up by resource id inside a source view, and
 * clears those fields again on unbind. The one-argument constructor delegates to the two-argument
 * one with the window's decor view as the source. The two-argument constructor fills every field.
 * unbind() then nulls them and may be called only once per binding.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value is what marks the bindings as already cleared.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view spans the whole window, so any id from the content layout can be found,
    // provided setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each Butterknife lookup throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlShopAddress = Utils.findRequiredViewAsType(source, R.id.rl_shop_address, "field 'rlShopAddress'", RelativeLayout.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.rlRealname = Utils.findRequiredViewAsType(source, R.id.rl_realname, "field 'rlRealname'", RelativeLayout.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlUserPhoto = Utils.findRequiredViewAsType(source, R.id.rl_user_photo, "field 'rlUserPhoto'", RelativeLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    // vBottom is fetched as a plain View, so no type check or cast applies to it.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvCer = Utils.findRequiredViewAsType(source, R.id.tv_cer, "field 'tvCer'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind() fails here instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding keeps no link to the
    // activity afterwards.
    this.target = null;

    target.ivBack = null;
    target.rlShopAddress = null;
    target.rlNickname = null;
    target.rlBirthday = null;
    target.tvBirthday = null;
    target.rlRealname = null;
    target.rlSex = null;
    target.tvSex = null;
    target.rlUserPhoto = null;
    target.ivUserPhoto = null;
    target.vBottom = null;
    target.tvUserId = null;
    target.tvCer = null;
    target.tvNickname = null;
  }
}
