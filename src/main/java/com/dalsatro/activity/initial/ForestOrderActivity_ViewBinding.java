/*
 * Looks up the back button, refresh layout and RecyclerView of ForestOrderActivity by id into its
 * fields, and clears them again on unbind.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class ForestOrderActivity_ViewBinding implements Unbinder {
  private ForestOrderActivity target;

  @UiThread
  public ForestOrderActivity_ViewBinding(ForestOrderActivity target) {
    // Uses the activity's window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForestOrderActivity_ViewBinding(ForestOrderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Throws if no view has this id or it is not a SmartRefreshLayout; the quoted field name
    // appears in that message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForestOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws above.
    this.target = null;

    target.ivBack = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
