/*
 * Connects the three view fields of ForestMarketFragment to the views with matching ids in the
 * given root, and clears them again in unbind. findRequiredViewAsType fails when a view is missing
 * or has the wrong type, so the layout must contain all three ids.
 */
package com.dalsatro.fragment.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class ForestMarketFragment_ViewBinding implements Unbinder {
  private ForestMarketFragment target;

  @UiThread
  public ForestMarketFragment_ViewBinding(ForestMarketFragment target, View source) {
    this.target = target;

    target.marketView = Utils.findRequiredViewAsType(source, R.id.present_list, "field 'marketView'", RecyclerView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'buyView'", Button.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForestMarketFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding object no longer holds the fragment.
    this.target = null;

    target.marketView = null;
    target.buyView = null;
    target.smartRefreshLayout = null;
  }
}
