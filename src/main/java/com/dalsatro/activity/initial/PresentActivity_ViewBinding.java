/*
 * Binds the fourteen PresentActivity view fields with ButterKnife and clears them again. Each
 * field is looked up by id in the source view and cast to its declared type;
 * findRequiredViewAsType throws if a view is missing or of another type, naming the field from the
 * description string. unbind nulls the target first, so a second call throws, then nulls every
 * field.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.dalsatro.R;

public class PresentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private PresentActivity target;

  @UiThread
  public PresentActivity_ViewBinding(PresentActivity target) {
    // With no view given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentActivity_ViewBinding(PresentActivity target, View source) {
    this.target = target;

    target.ivForestPhoto = Utils.findRequiredViewAsType(source, R.id.iv_forest_photo, "field 'ivForestPhoto'", ImageView.class);
    target.tvForestName = Utils.findRequiredViewAsType(source, R.id.tv_forest_name, "field 'tvForestName'", TextView.class);
    target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPossession = Utils.findRequiredViewAsType(source, R.id.tv_possession, "field 'tvPossession'", TextView.class);
    target.tvFreez = Utils.findRequiredViewAsType(source, R.id.tv_freez, "field 'tvFreez'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.tvPresentName = Utils.findRequiredViewAsType(source, R.id.tv_present_name, "field 'tvPresentName'", TextView.class);
    // The layout id iv_present_photo feeds the field spelled ivPresentPoto; both names must stay
    // in step with the activity.
    target.ivPresentPoto = Utils.findRequiredViewAsType(source, R.id.iv_present_photo, "field 'ivPresentPoto'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view in the layout must be an AddAndSubViewInt, or the typed lookup throws.
    target.aasiAmount = Utils.findRequiredViewAsType(source, R.id.aasi_amount, "field 'aasiAmount'", AddAndSubViewInt.class);
    target.rlPresent = Utils.findRequiredViewAsType(source, R.id.rl_present, "field 'rlPresent'", RelativeLayout.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    PresentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    // Removes the activity's references to its views; any later use of these fields meets null.
    target.ivForestPhoto = null;
    target.tvForestName = null;
    target.tvLumber = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvPossession = null;
    target.tvFreez = null;
    target.tvPresent = null;
    target.tvPresentName = null;
    target.ivPresentPoto = null;
    target.tvSubmit = null;
    target.ivBack = null;
    target.aasiAmount = null;
    target.rlPresent = null;
  }
}
