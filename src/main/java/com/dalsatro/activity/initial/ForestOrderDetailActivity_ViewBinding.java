/*
 * Connects the activity's view fields to views looked up by ID under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup needs its view to exist with the given type, or Butter Knife's Utils throws. unbind
 * clears target, so it can run only once.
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

public class ForestOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private ForestOrderDetailActivity target;

  @UiThread
  public ForestOrderDetailActivity_ViewBinding(ForestOrderDetailActivity target) {
    // With the decor view as root, every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForestOrderDetailActivity_ViewBinding(ForestOrderDetailActivity target, View source) {
    this.target = target;

    // Each string names the field, for use in the error raised when the view is missing or has the
    // wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight0 = Utils.findRequiredViewAsType(source, R.id.tv_right0, "field 'tvRight0'", TextView.class);
    target.ivForestPhoto = Utils.findRequiredViewAsType(source, R.id.iv_forest_photo, "field 'ivForestPhoto'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
    target.tvYield = Utils.findRequiredViewAsType(source, R.id.tv_yield, "field 'tvYield'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalprice'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvForestName = Utils.findRequiredViewAsType(source, R.id.tv_forest_name, "field 'tvForestName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForestOrderDetailActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views after unbinding.
    target.ivBack = null;
    target.recyclerView = null;
    target.tvNumber = null;
    target.tvRight1 = null;
    target.tvRight0 = null;
    target.ivForestPhoto = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvLumber = null;
    target.tvYield = null;
    target.tvUnitPrice = null;
    target.tvTotalprice = null;
    target.tvCreateTime = null;
    target.tvName = null;
    target.tvCountDown = null;
    target.tvForestName = null;
  }
}
