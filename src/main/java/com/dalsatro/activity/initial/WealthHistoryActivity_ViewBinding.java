/*
 * Used once per activity instance: the constructor fills the activity's recyclerView and ivBack
 * fields from the given root view, and unbind() sets them back to null and refuses a second call.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

/**
 * Binds the views of WealthHistoryActivity by id and clears them again in unbind().
 */
public class WealthHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value here means the bindings were
     * already cleared.
     */
    private WealthHistoryActivity target;

    @UiThread
    public WealthHistoryActivity_ViewBinding(WealthHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view found is
        // not of the requested type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WealthHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivBack = null;
    }
}
