/*
 * Connects ConsignActivity's annotated view fields to the views with matching ids, and clears them
 * again on unbind. Construction looks up every view and fails at once if one is missing or of the
 * wrong type. Unbind may run only once per binding.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.custom.AddAndSubViewDouble;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.dalsatro.R;

public class ConsignActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private ConsignActivity target;

  @UiThread
  public ConsignActivity_ViewBinding(ConsignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignActivity_ViewBinding(ConsignActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name appears in that error.
    target.ivForestPhoto = Utils.findRequiredViewAsType(source, R.id.iv_forest_photo, "field 'ivForestPhoto'", ImageView.class);
    target.tvForestName = Utils.findRequiredViewAsType(source, R.id.tv_forest_name, "field 'tvForestName'", TextView.class);
    target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPossession = Utils.findRequiredViewAsType(source, R.id.tv_possession, "field 'tvPossession'", TextView.class);
    target.tvFreez = Utils.findRequiredViewAsType(source, R.id.tv_freez, "field 'tvFreez'", TextView.class);
    target.tvConsign = Utils.findRequiredViewAsType(source, R.id.tv_consign, "field 'tvConsign'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.aasdPrice = Utils.findRequiredViewAsType(source, R.id.aasd_price, "field 'aasdPrice'", AddAndSubViewDouble.class);
    target.aasiAmount = Utils.findRequiredViewAsType(source, R.id.aasi_amount, "field 'aasiAmount'", AddAndSubViewInt.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbinding.
    target.ivForestPhoto = null;
    target.tvForestName = null;
    target.tvLumber = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvPossession = null;
    target.tvFreez = null;
    target.tvConsign = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
    target.ivBack = null;
    target.aasdPrice = null;
    target.aasiAmount = null;
  }
}
