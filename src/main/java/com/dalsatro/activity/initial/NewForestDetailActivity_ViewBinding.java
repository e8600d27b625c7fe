/*
 * Finds the forest detail screen's views by id in a view tree and writes them into the activity's
 * fields, each checked against the class its field declares. unbind clears the same fields.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class NewForestDetailActivity_ViewBinding implements Unbinder {
  private NewForestDetailActivity target;

  @UiThread
  public NewForestDetailActivity_ViewBinding(NewForestDetailActivity target) {
    // With no explicit root, the lookups run over the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForestDetailActivity_ViewBinding(NewForestDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is absent or the view is of another
    // class, so a layout mismatch shows up at bind time rather than as a later null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_banner, "field 'mRecyclerView'", RecyclerView.class);
    target.treeName = Utils.findRequiredViewAsType(source, R.id.tree_name, "field 'treeName'", TextView.class);
    target.treePrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'treePrice'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.action_bar_title_time_forest, "field 'title'", TextView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", LinearLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
    target.kefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", ImageView.class);
    target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForestDetailActivity target = this.target;
    // Unbinding twice throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.treeName = null;
    target.treePrice = null;
    target.indicator = null;
    target.title = null;
    target.webContainer = null;
    target.backView = null;
    target.kefu = null;
    target.buttonBuy = null;
  }
}
