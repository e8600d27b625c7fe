/*
 * Connects SubmitForestOrderActivity's annotated view fields to views in its layout and clears
 * them again. The one-argument constructor looks in the window's decor view, so it must run after
 * setContentView. The two-argument constructor finds each id in source, checks it against the
 * field's type and assigns it, using the quoted field name in the error when a view is missing or
 * of the wrong type. unbind nulls every field and can succeed only once.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.EaseSwitchButton;
import com.dalsatro.R;

public class SubmitForestOrderActivity_ViewBinding implements Unbinder {
  private SubmitForestOrderActivity target;

  @UiThread
  public SubmitForestOrderActivity_ViewBinding(SubmitForestOrderActivity target) {
    // getWindow().getDecorView() holds the inflated layout, so every id is looked up there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitForestOrderActivity_ViewBinding(SubmitForestOrderActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist; a layout without one of these ids fails here instead
    // of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvDesc0 = Utils.findRequiredViewAsType(source, R.id.tv_desc0, "field 'tvDesc0'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    target.esbAli = Utils.findRequiredViewAsType(source, R.id.esb_ali, "field 'esbAli'", EaseSwitchButton.class);
    target.esbWeixin = Utils.findRequiredViewAsType(source, R.id.esb_weixin, "field 'esbWeixin'", EaseSwitchButton.class);
    target.esbBalance = Utils.findRequiredViewAsType(source, R.id.esb_balance, "field 'esbBalance'", EaseSwitchButton.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitForestOrderActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object is still referenced.
    target.recyclerView = null;
    target.tvDesc0 = null;
    target.tvSubmit = null;
    target.tvName = null;
    target.tvNumber = null;
    target.rlAli = null;
    target.rlWeixin = null;
    target.rlBalance = null;
    target.esbAli = null;
    target.esbWeixin = null;
    target.esbBalance = null;
    target.ivBack = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;
  }
}
