/*
 * Ties the list, refresh layout and banner fields of FurnitureMallFragment to the inflated layout
 * and later nulls them. The constructor needs the inflated view and fills all three fields before
 * returning. unbind may run only once per binding object.
 */
package com.dalsatro.fragment.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dalsatro.R;

public class FurnitureMallFragment_ViewBinding implements Unbinder {
  private FurnitureMallFragment target;

  @UiThread
  public FurnitureMallFragment_ViewBinding(FurnitureMallFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another class, so a
    // broken layout fails at binding time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FurnitureMallFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.banner = null;
  }
}
