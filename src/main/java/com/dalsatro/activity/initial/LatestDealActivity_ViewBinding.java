/*
 * Binds LatestDealActivity's two view fields by resource ID and clears them again on unbind.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class LatestDealActivity_ViewBinding implements Unbinder {
  private LatestDealActivity target;

  @UiThread
  public LatestDealActivity_ViewBinding(LatestDealActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestDealActivity_ViewBinding(LatestDealActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type.
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
    target.dealList = Utils.findRequiredViewAsType(source, R.id.sale_list, "field 'dealList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestDealActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.dealList = null;
  }
}
