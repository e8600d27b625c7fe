/*
 * Connects ConsignCanUseFragment's two view fields to views inside a given root and later clears
 * them. The constructor looks up each view by id and casts it, and fails if the view is missing or
 * has the wrong type. unbind sets the fields to null and can run only once.
 */
package com.dalsatro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class ConsignCanUseFragment_ViewBinding implements Unbinder {
  private ConsignCanUseFragment target;

  @UiThread
  public ConsignCanUseFragment_ViewBinding(ConsignCanUseFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this view cannot be found.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignCanUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind reaches the check above and throws.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
