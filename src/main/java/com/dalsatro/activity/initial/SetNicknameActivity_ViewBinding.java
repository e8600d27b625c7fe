/*
 * Binds the nickname activity's three views by id and releases them. The one-argument constructor
 * searches the window's decor view, so the layout must be set first. unbind clears the target and
 * the fields, and it throws on a second call.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class SetNicknameActivity_ViewBinding implements Unbinder {
  private SetNicknameActivity target;

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class. The quoted name
    // identifies the field in that error.
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNicknameActivity target = this.target;
    // Because the target is nulled first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.edtNickname = null;
    target.ivBack = null;
  }
}
