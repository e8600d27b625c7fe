/*
 * Binds the password-change activity's six view fields by id and clears them again. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be set. The two-argument form accepts any root view. unbind nulls the same fields and the stored
 * target, and it throws if it is called a second time.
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

public class SetNewTraderPasswordActivity_ViewBinding implements Unbinder {
  private SetNewTraderPasswordActivity target;

  @UiThread
  public SetNewTraderPasswordActivity_ViewBinding(SetNewTraderPasswordActivity target) {
    // Delegates to the two-argument constructor, using the whole window's decor view as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewTraderPasswordActivity_ViewBinding(SetNewTraderPasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtNewRePassword = Utils.findRequiredViewAsType(source, R.id.edt_new_re_password, "field 'edtNewRePassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewTraderPasswordActivity target = this.target;
    // The stored target is cleared before the fields, so a repeated unbind finds null here and
    // throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references to its views.
    target.tvUserId = null;
    target.ivBack = null;
    target.btnSubmit = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtNewRePassword = null;
  }
}
