/*
 * Binds the views of ConfirmForestOrderActivity's layout to its fields and later clears them, in
 * the form ButterKnife uses for @BindView. Each constructor looks up every id in the source view
 * and stores the cast view in the matching activity field. unbind nulls those fields and drops the
 * activity reference.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.custom.AddAndSubViewDouble;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.dalsatro.R;

public class ConfirmForestOrderActivity_ViewBinding implements Unbinder {
  private ConfirmForestOrderActivity target;

  /**
   * Searches the activity window's decor view, so setContentView must already have run or the
   * lookups fail.
   */
  @UiThread
  public ConfirmForestOrderActivity_ViewBinding(ConfirmForestOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, throws an
   * IllegalStateException naming the field, so the layout must hold all seventeen views.
   */
  @UiThread
  public ConfirmForestOrderActivity_ViewBinding(ConfirmForestOrderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.rlAgreemnet = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreemnet'", RelativeLayout.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.aasdPrice = Utils.findRequiredViewAsType(source, R.id.aasd_price, "field 'aasdPrice'", AddAndSubViewDouble.class);
    target.aasiAmount = Utils.findRequiredViewAsType(source, R.id.aasi_amount, "field 'aasiAmount'", AddAndSubViewInt.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvForestPrice = Utils.findRequiredViewAsType(source, R.id.tv_forest_price, "field 'tvForestPrice'", TextView.class);
    target.tvForestName = Utils.findRequiredViewAsType(source, R.id.tv_forest_name, "field 'tvForestName'", TextView.class);
    target.ivForestPhoto = Utils.findRequiredViewAsType(source, R.id.iv_forest_photo, "field 'ivForestPhoto'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
    target.tvYield = Utils.findRequiredViewAsType(source, R.id.tv_yield, "field 'tvYield'", TextView.class);
    target.tvAgreemnet = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreemnet'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  /**
   * Works once per binding: target is cleared before the fields are nulled, so a second call finds
   * null and throws. Afterwards the activity's bound view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmForestOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSubmit = null;
    target.rlMore = null;
    target.rlAgreemnet = null;
    target.cbCheck = null;
    target.aasdPrice = null;
    target.aasiAmount = null;
    target.recyclerView = null;
    target.tvTotalPrice = null;
    target.tvForestPrice = null;
    target.tvForestName = null;
    target.ivForestPhoto = null;
    target.tvAddress = null;
    target.tvLumber = null;
    target.tvYield = null;
    target.tvAgreemnet = null;
    target.tvNew = null;
  }
}
