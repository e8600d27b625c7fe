/*
 * Binds the first-time trade-password activity's five view fields by id and clears them. The
 * one-argument constructor searches the activity window's decor view, so the layout must be set
 * before binding. unbind nulls the target and every bound field, and it refuses a second call.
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

public class SetTraderPasswordActivity_ViewBinding implements Unbinder {
  private SetTraderPasswordActivity target;

  @UiThread
  public SetTraderPasswordActivity_ViewBinding(SetTraderPasswordActivity target) {
    // Delegates with the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTraderPasswordActivity_ViewBinding(SetTraderPasswordActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw. The quoted field name
    // appears in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtRePasssword = Utils.findRequiredViewAsType(source, R.id.edt_re_password, "field 'edtRePasssword'", EditText.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTraderPasswordActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This releases the activity's hold on each bound view.
    target.ivBack = null;
    target.btnSubmit = null;
    target.edtPassword = null;
    target.edtRePasssword = null;
    target.tvUserId = null;
  }
}
