/*
 * Connects ConsignDetailActivity's annotated view fields to the views with matching ids, and
 * clears them again on unbind. Construction fails at once if any view is missing or has the wrong
 * type. Unbind may run only once.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class ConsignDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind to mark the binding as cleared.
   */
  private ConsignDetailActivity target;

  @UiThread
  public ConsignDetailActivity_ViewBinding(ConsignDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignDetailActivity_ViewBinding(ConsignDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted field name
    // appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvNoDeal = Utils.findRequiredViewAsType(source, R.id.tv_no_deal, "field 'tvNoDeal'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvForestName = Utils.findRequiredViewAsType(source, R.id.tv_forest_name, "field 'tvForestName'", TextView.class);
    target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignDetailActivity target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the activity no longer references its views after unbinding.
    target.ivBack = null;
    target.tvStatusDesc = null;
    target.tvSet = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.tvComplete = null;
    target.tvNoDeal = null;
    target.ivPhoto = null;
    target.tvForestName = null;
    target.tvLumber = null;
    target.tvAddress = null;
  }
}
