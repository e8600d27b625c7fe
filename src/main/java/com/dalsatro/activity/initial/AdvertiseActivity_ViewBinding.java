/*
 * Binds the advertise screen's back icon, eight rows and six value labels to the activity's fields
 * by id, and clears all fifteen fields in unbind.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class AdvertiseActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; unbind nulls it first, so any further unbind call throws.
   */
  private AdvertiseActivity target;

  @UiThread
  public AdvertiseActivity_ViewBinding(AdvertiseActivity target) {
    // The one-argument form searches the window's decor view, which holds these views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseActivity_ViewBinding(AdvertiseActivity target, View source) {
    // Stored before the lookups so unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view is not
    // the declared type, so a layout change shows up at bind time rather than later as a null
    // field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.advertise_l1 = Utils.findRequiredViewAsType(source, R.id.advertise_l1, "field 'advertise_l1'", LinearLayout.class);
    target.advertise_l2 = Utils.findRequiredViewAsType(source, R.id.advertise_l2, "field 'advertise_l2'", LinearLayout.class);
    target.advertise_l3 = Utils.findRequiredViewAsType(source, R.id.advertise_l3, "field 'advertise_l3'", LinearLayout.class);
    target.advertise_l4 = Utils.findRequiredViewAsType(source, R.id.advertise_l4, "field 'advertise_l4'", LinearLayout.class);
    target.advertise_l5 = Utils.findRequiredViewAsType(source, R.id.advertise_l5, "field 'advertise_l5'", LinearLayout.class);
    target.advertise_l6 = Utils.findRequiredViewAsType(source, R.id.advertise_l6, "field 'advertise_l6'", LinearLayout.class);
    // Rows seven and eight get click listeners in the activity; the other rows are only bound.
    target.advertise_l7 = Utils.findRequiredViewAsType(source, R.id.advertise_l7, "field 'advertise_l7'", LinearLayout.class);
    target.advertise_l8 = Utils.findRequiredViewAsType(source, R.id.advertise_l8, "field 'advertise_l8'", LinearLayout.class);
    // These six labels receive the promotion values from saveData.
    target.advertise_tv1 = Utils.findRequiredViewAsType(source, R.id.advertise_tv1, "field 'advertise_tv1'", TextView.class);
    target.advertise_tv2 = Utils.findRequiredViewAsType(source, R.id.advertise_tv2, "field 'advertise_tv2'", TextView.class);
    target.advertise_tv3 = Utils.findRequiredViewAsType(source, R.id.advertise_tv3, "field 'advertise_tv3'", TextView.class);
    target.advertise_tv4 = Utils.findRequiredViewAsType(source, R.id.advertise_tv4, "field 'advertise_tv4'", TextView.class);
    target.advertise_tv5 = Utils.findRequiredViewAsType(source, R.id.advertise_tv5, "field 'advertise_tv5'", TextView.class);
    target.advertise_tv6 = Utils.findRequiredViewAsType(source, R.id.advertise_tv6, "field 'advertise_tv6'", TextView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvertiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity no longer references its views.
    target.ivBack = null;
    target.advertise_l1 = null;
    target.advertise_l2 = null;
    target.advertise_l3 = null;
    target.advertise_l4 = null;
    target.advertise_l5 = null;
    target.advertise_l6 = null;
    target.advertise_l7 = null;
    target.advertise_l8 = null;
    target.advertise_tv1 = null;
    target.advertise_tv2 = null;
    target.advertise_tv3 = null;
    target.advertise_tv4 = null;
    target.advertise_tv5 = null;
    target.advertise_tv6 = null;
  }
}
