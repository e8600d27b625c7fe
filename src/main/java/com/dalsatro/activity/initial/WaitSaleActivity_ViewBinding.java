/*
 * Looks up the nine views WaitSaleActivity declares by id, stores them into its package-private
 * fields, and can clear them again. The one-argument constructor searches the activity's window
 * decor view, so the content view must already be set. unbind nulls every field and may be called
 * only once.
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

public class WaitSaleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that has already been cleared.
   */
  private WaitSaleActivity target;

  @UiThread
  public WaitSaleActivity_ViewBinding(WaitSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitSaleActivity_ViewBinding(WaitSaleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has another type. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivForestPhoto = Utils.findRequiredViewAsType(source, R.id.iv_forest_photo, "field 'ivForestPhoto'", ImageView.class);
    target.tvForestName = Utils.findRequiredViewAsType(source, R.id.tv_forest_name, "field 'tvForestName'", TextView.class);
    target.tvForestPrice = Utils.findRequiredViewAsType(source, R.id.tv_forest_price, "field 'tvForestPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
    target.tvYield = Utils.findRequiredViewAsType(source, R.id.tv_yield, "field 'tvYield'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitSaleActivity target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so any later use of these fields from the
    // activity finds null.
    target.recyclerView = null;
    target.ivBack = null;
    target.ivForestPhoto = null;
    target.tvForestName = null;
    target.tvForestPrice = null;
    target.tvAddress = null;
    target.tvLumber = null;
    target.tvYield = null;
    target.tvNew = null;
  }
}
