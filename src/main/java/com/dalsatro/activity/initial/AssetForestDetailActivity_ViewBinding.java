/*
 * Binds the views of AssetForestDetailActivity to its @BindView fields and clears them again. The
 * one-argument constructor binds against the activity window's decor view; the two-argument form
 * looks up each view id inside the given source view, and unbind sets every bound field back to
 * null.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class AssetForestDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; unbind uses it to detect a second call.
     */
    private AssetForestDetailActivity target;

    @UiThread
    public AssetForestDetailActivity_ViewBinding(AssetForestDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssetForestDetailActivity_ViewBinding(AssetForestDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view is not of the requested class, so a layout change that drops or
        // retypes one of these ids breaks binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvConsign = Utils.findRequiredViewAsType(source, R.id.tv_consign, "field 'tvConsign'", TextView.class);
        target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ivForestPhoto = Utils.findRequiredViewAsType(source, R.id.iv_forest_photo, "field 'ivForestPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLumber = Utils.findRequiredViewAsType(source, R.id.tv_lumber, "field 'tvLumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPossession = Utils.findRequiredViewAsType(source, R.id.tv_possession, "field 'tvPossession'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetForestDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released while the activity object itself
        // may still be referenced.
        target.recyclerView = null;
        target.ivBack = null;
        target.tvConsign = null;
        target.tvPresent = null;
        target.smartRefreshLayout = null;
        target.ivForestPhoto = null;
        target.tvName = null;
        target.tvLumber = null;
        target.tvAddress = null;
        target.tvPossession = null;
        target.tvTotalPrice = null;
        target.ivShare = null;
    }
}
