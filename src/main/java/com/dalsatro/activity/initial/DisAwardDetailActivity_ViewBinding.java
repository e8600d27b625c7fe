/*
 * Binds the five annotated view fields of DisAwardDetailActivity by id and nulls them again on
 * unbind.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class DisAwardDetailActivity_ViewBinding implements Unbinder {
  private DisAwardDetailActivity target;

  @UiThread
  public DisAwardDetailActivity_ViewBinding(DisAwardDetailActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisAwardDetailActivity_ViewBinding(DisAwardDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // its message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerViewFirst = Utils.findRequiredViewAsType(source, R.id.recycleViewFirst, "field 'recyclerViewFirst'", RecyclerView.class);
    target.recyclerViewSecond = Utils.findRequiredViewAsType(source, R.id.recycleViewSecond, "field 'recyclerViewSecond'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisAwardDetailActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so the views must not be touched past that
    // point.
    target.ivBack = null;
    target.recyclerViewFirst = null;
    target.recyclerViewSecond = null;
    target.tvMonth = null;
    target.tvAmount = null;
  }
}
