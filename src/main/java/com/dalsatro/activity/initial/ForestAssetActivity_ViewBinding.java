/*
 * Binds ForestAssetActivity's list, its two text buttons and its back icon by view id, and nulls
 * those fields on unbind.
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

public class ForestAssetActivity_ViewBinding implements Unbinder {
  private ForestAssetActivity target;

  @UiThread
  public ForestAssetActivity_ViewBinding(ForestAssetActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForestAssetActivity_ViewBinding(ForestAssetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type; the quoted name
    // identifies the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.tvConsign = Utils.findRequiredViewAsType(source, R.id.tv_consign, "field 'tvConsign'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForestAssetActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvPresent = null;
    target.tvConsign = null;
    target.ivBack = null;
  }
}
