/*
 * Connects the view fields of ForestDetailActivity to views found by id, and clears them again. It
 * sets 18 fields, including the web view, share controls and header that ForestDetailActivityNew
 * does not bind. The one-argument constructor searches the activity's decor view. Each lookup
 * fails if the id is absent or the view has a different type. unbind nulls all the same fields and
 * throws if it is called twice.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dalsatro.R;

public class ForestDetailActivity_ViewBinding implements Unbinder {
  private ForestDetailActivity target;

  @UiThread
  public ForestDetailActivity_ViewBinding(ForestDetailActivity target) {
    // Passes the window's decor view as the search root, which covers the whole layout set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForestDetailActivity_ViewBinding(ForestDetailActivity target, View source) {
    // The target is kept so unbind can clear the same fields and detect a repeated call.
    this.target = target;

    // Every field here is required: a missing id or wrong view class stops binding with an error
    // naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
    target.tvYield = Utils.findRequiredViewAsType(source, R.id.tv_yield, "field 'tvYield'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Unlike ForestDetailActivityNew, this activity gets its web view by binding rather than by a
    // manual lookup.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rlAdvance = Utils.findRequiredViewAsType(source, R.id.rl_advance, "field 'rlAdvance'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAdvancePrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_price, "field 'tvAdvancePrice'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForestDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Each field set in the constructor is set back to null, so no view reference survives
    // unbinding.
    target.tvName = null;
    target.tvLumber = null;
    target.tvYield = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvCurrentPrice = null;
    target.tvBuy = null;
    target.ivBack = null;
    target.ivShare = null;
    target.banner = null;
    target.webView = null;
    target.rlCall = null;
    target.rlShare = null;
    target.llHeader = null;
    target.rlAdvance = null;
    target.tvType = null;
    target.tvAdvancePrice = null;
    target.tvNew = null;
  }
}
