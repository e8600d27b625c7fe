/*
 * Connects the @BindView fields of ForestDetailActivityNew to views found by id, and clears them
 * again. The one-argument constructor searches the activity's decor view; each lookup fails if the
 * id is missing or the view has another type. unbind nulls every field it set and can run only
 * once. webView and webContainer are not set here; initView finds those itself.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dalsatro.R;

public class ForestDetailActivityNew_ViewBinding implements Unbinder {
    private ForestDetailActivityNew target;

    @UiThread
    public ForestDetailActivityNew_ViewBinding(ForestDetailActivityNew target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForestDetailActivityNew_ViewBinding(ForestDetailActivityNew target, View source) {
        // Keeping target lets unbind reach the same fields later and detect a second call.
        this.target = target;

        // Each call looks up a required view and casts it to the field's type; the quoted name is
        // used in the error message if the lookup fails.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlAdvance = Utils.findRequiredViewAsType(source, R.id.rl_advance, "field 'rlAdvance'", RelativeLayout.class);
        target.tvAdvancePrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_price, "field 'tvAdvancePrice'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvYield = Utils.findRequiredViewAsType(source, R.id.tv_yield, "field 'tvYield'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForestDetailActivityNew target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        // Dropping each view reference keeps this holder from retaining the activity's views after
        // unbinding.
        target.tvName = null;
        target.tvLumber = null;
        target.tvNew = null;
        target.tvType = null;
        target.rlAdvance = null;
        target.tvAdvancePrice = null;
        target.tvCurrentPrice = null;
        target.tvYield = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.banner = null;
        target.ivBack = null;
        target.rlCall = null;
        target.tvBuy = null;
    }
}
