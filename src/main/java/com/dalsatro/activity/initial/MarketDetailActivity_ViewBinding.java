/*
 * Binds the sixteen view fields of MarketDetailActivity to views found by id in the activity
 * window, and releases them again. Every lookup is required, so binding fails if any of these ids
 * is missing from the layout or belongs to another view type. webView is not among them, because
 * the activity creates it in code. unbind clears the stored target before the fields, so it works
 * once and a second call throws IllegalStateException.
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

import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.dalsatro.R;

public class MarketDetailActivity_ViewBinding implements Unbinder {
  private MarketDetailActivity target;

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    // Searches the whole window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when a lookup fails.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceView'", TextView.class);
    target.holdYear = Utils.findRequiredViewAsType(source, R.id.hold_year, "field 'holdYear'", TextView.class);
    target.dealTime = Utils.findRequiredViewAsType(source, R.id.deal_time, "field 'dealTime'", TextView.class);
    target.treeName = Utils.findRequiredViewAsType(source, R.id.tree_name, "field 'treeName'", TextView.class);
    target.chanliang = Utils.findRequiredViewAsType(source, R.id.chanliang, "field 'chanliang'", TextView.class);
    target.chandi = Utils.findRequiredViewAsType(source, R.id.chandi, "field 'chandi'", TextView.class);
    target.treeYear = Utils.findRequiredViewAsType(source, R.id.tree_year, "field 'treeYear'", TextView.class);
    // The sale plan list and the image strip are bound as plain RecyclerViews; banner uses the
    // library's RecyclerViewBanner type.
    target.tradeList = Utils.findRequiredViewAsType(source, R.id.jiaoyidating, "field 'tradeList'", RecyclerView.class);
    target.rlImages = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImages'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.rv_banner_1, "field 'banner'", RecyclerViewBanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.checkMore = Utils.findRequiredViewAsType(source, R.id.check_more, "field 'checkMore'", TextView.class);
    target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.bottom_buy, "field 'buttonBuy'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title_time_forest, "field 'mTitle'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
    // The container the activity adds its own WebView into when a detail address arrives.
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds these views after
    // unbinding.
    target.priceView = null;
    target.holdYear = null;
    target.dealTime = null;
    target.treeName = null;
    target.chanliang = null;
    target.chandi = null;
    target.treeYear = null;
    target.tradeList = null;
    target.rlImages = null;
    target.banner = null;
    target.indicator = null;
    target.checkMore = null;
    target.buttonBuy = null;
    target.mTitle = null;
    target.backView = null;
    target.webContainer = null;
  }
}
