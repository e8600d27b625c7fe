/*
 * Binds AssetActivity's twelve view fields to the views of its layout by id and clears them on
 * unbind. The one-argument constructor searches from the window's decor view, while the
 * two-argument form searches from any root it is given. unbind works only once: it drops its
 * target first, so a second call throws IllegalStateException.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class AssetActivity_ViewBinding implements Unbinder {
  private AssetActivity target;

  @UiThread
  public AssetActivity_ViewBinding(AssetActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetActivity_ViewBinding(AssetActivity target, View source) {
    this.target = target;

    // Each call looks up the id under source, casts the view to the given class and names the
    // quoted field if the view is missing. Every id here must exist in the layout the activity
    // sets, or the lookup fails.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTotalAsset = Utils.findRequiredViewAsType(source, R.id.tv_total_asset, "field 'tvTotalAsset'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ObservableScrollView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no references to these views once bindings
    // are cleared.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvWithdraw = null;
    target.tvDetail = null;
    target.rlGoods = null;
    target.ibBack = null;
    target.tvTotalAsset = null;
    target.tvTotalPrice = null;
    target.tvBalance = null;
    target.svMain = null;
    target.llHeader = null;
    target.rlContent = null;
  }
}
