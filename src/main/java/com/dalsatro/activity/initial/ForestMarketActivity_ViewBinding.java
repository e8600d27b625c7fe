/*
 * Looks up the three views ForestMarketActivity uses by id, stores them in its package-visible
 * fields, and clears them again on unbind.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsatro.R;

public class ForestMarketActivity_ViewBinding implements Unbinder {
  private ForestMarketActivity target;

  @UiThread
  public ForestMarketActivity_ViewBinding(ForestMarketActivity target) {
    // When no view is given, searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForestMarketActivity_ViewBinding(ForestMarketActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_tab, "field 'typeView'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForestMarketActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeView = null;
    target.mViewPager = null;
    target.backView = null;
  }
}
