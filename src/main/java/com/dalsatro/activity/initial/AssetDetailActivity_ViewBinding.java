/*
 * Binds AssetDetailActivity's back icon, tab bar and ViewPager to their layout views by id,
 * searching from the window's decor view by default. unbind nulls those fields and drops its
 * target, so calling it twice throws IllegalStateException.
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

public class AssetDetailActivity_ViewBinding implements Unbinder {
  private AssetDetailActivity target;

  @UiThread
  public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetDetailActivity_ViewBinding(AssetDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, and the error names the
    // quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.type_tab, "field 'tabView'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
