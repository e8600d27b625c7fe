/*
 * Binds OnlinePayActivity's view fields. The constructor looks up each id in the source view, by
 * default the window's decor view, and assigns the typed view to the matching field; unbind clears
 * them again. findRequiredViewAsType throws an exception naming the field when an id is missing or
 * has the wrong type, so the layout and the field declarations must stay in step.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.EaseSwitchButton;
import com.dalsatro.R;

public class OnlinePayActivity_ViewBinding implements Unbinder {
    private OnlinePayActivity target;

    @UiThread
    public OnlinePayActivity_ViewBinding(OnlinePayActivity target) {
        // This form searches the whole window, so the content view must already be set when it
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlinePayActivity_ViewBinding(OnlinePayActivity target, View source) {
        this.target = target;

        // The quoted strings only label the field in the error thrown for a missing or wrongly
        // typed view.
        target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali , "field 'rlAli'", RelativeLayout.class);
        target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin , "field 'rlWeixin'", RelativeLayout.class);
        target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance , "field 'rlBalance'", RelativeLayout.class);
        target.esbAli = Utils.findRequiredViewAsType(source, R.id.esb_ali , "field 'esbAli'", EaseSwitchButton.class);
        target.esbWeixin = Utils.findRequiredViewAsType(source, R.id.esb_weixin , "field 'esbWeixin'", EaseSwitchButton.class);
        target.esbBalance = Utils.findRequiredViewAsType(source, R.id.esb_balance , "field 'esbBalance'", EaseSwitchButton.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back , "field 'ivBack'", ImageView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvForestName = Utils.findRequiredViewAsType(source, R.id.tv_forest_amount, "field 'tvForestName'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
        target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
        target.orderList= Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePayActivity target = this.target;
        // target doubles as the bound flag: a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled here, so the activity no longer holds its
        // views after unbinding.
        target.rlAli =null;
        target.rlWeixin = null;
        target.rlBalance=null;
        target.esbAli =null;
        target.esbWeixin=null;
        target.esbBalance =null;
        target.ivBack = null;
        target.totalCount = null;
        target.orderList= null;
        target.tvPay=null;
        target.tvForestName=null;
        target.tvTotalPrice=null;
        target.countTime= null;
    }
}
