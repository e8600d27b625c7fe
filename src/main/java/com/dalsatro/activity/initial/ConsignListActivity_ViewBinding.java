/*
 * Binds ConsignListActivity's four annotated view fields to views found by id, and clears them
 * again on unbind.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class ConsignListActivity_ViewBinding implements Unbinder {
  private ConsignListActivity target;

  @UiThread
  public ConsignListActivity_ViewBinding(ConsignListActivity target) {
    // Without a source view, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignListActivity_ViewBinding(ConsignListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvConsign = Utils.findRequiredViewAsType(source, R.id.tv_consign, "field 'tvConsign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignListActivity target = this.target;
    // Because target is nulled below, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvConsign = null;
  }
}
