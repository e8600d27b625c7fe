/*
 * ButterKnife view binding for RecAwardDetailActivity. The constructor finds the back button, both
 * RecyclerViews and the month and amount labels by id under the root and assigns them to the
 * activity's fields. unbind sets all five back to null and detaches the target.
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

public class RecAwardDetailActivity_ViewBinding implements Unbinder {
  private RecAwardDetailActivity target;

  @UiThread
  public RecAwardDetailActivity_ViewBinding(RecAwardDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecAwardDetailActivity_ViewBinding(RecAwardDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerViewFirst = Utils.findRequiredViewAsType(source, R.id.recycleViewFirst, "field 'recyclerViewFirst'", RecyclerView.class);
    target.recyclerViewSecond = Utils.findRequiredViewAsType(source, R.id.recycleViewSecond, "field 'recyclerViewSecond'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecAwardDetailActivity target = this.target;
    // Throws when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerViewFirst = null;
    target.recyclerViewSecond = null;
    target.tvMonth = null;
    target.tvAmount = null;
  }
}
