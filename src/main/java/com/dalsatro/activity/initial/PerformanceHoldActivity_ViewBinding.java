/*
 * Binds the eleven PerformanceHoldActivity view fields with ButterKnife and clears them again.
 * Each field is looked up by id in the source view and cast to its declared type;
 * findRequiredViewAsType throws if a view is missing or of another type, and the description
 * string names the field in that error. unbind drops the target and nulls every field, so a
 * binding can be released once.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class PerformanceHoldActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private PerformanceHoldActivity target;

  @UiThread
  public PerformanceHoldActivity_ViewBinding(PerformanceHoldActivity target) {
    // With no view given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceHoldActivity_ViewBinding(PerformanceHoldActivity target, View source) {
    this.target = target;

    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTotalWealth = Utils.findRequiredViewAsType(source, R.id.tv_total_wealth, "field 'tvTotalWealth'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    PerformanceHoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a second call fails at the check above instead of
    // running again.
    this.target = null;

    // Removes the activity's references to its views; any later use of these fields meets null.
    target.rlCheck = null;
    target.ibBack = null;
    target.llHeader = null;
    target.rlTopContent = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.appBar = null;
    target.toolBar = null;
    target.toolbarLayout = null;
    target.tvTotalWealth = null;
    target.tvMonth = null;
  }
}
