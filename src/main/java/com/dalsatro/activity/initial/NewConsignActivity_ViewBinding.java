/*
 * Looks up the consign screen's back icon, tab strip and pager by id in a view tree and stores
 * them in the activity's fields. The one-argument constructor searches the window's decor view.
 * Each lookup throws, naming the field, if the id is missing or the view has another type.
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

public class NewConsignActivity_ViewBinding implements Unbinder {
  private NewConsignActivity target;

  @UiThread
  public NewConsignActivity_ViewBinding(NewConsignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewConsignActivity_ViewBinding(NewConsignActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.type_tab, "field 'tabView'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewConsignActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
