/*
 * Binds two required views from an inflated layout into a NewAssetPromotionFragment's fields and
 * later clears them. The constructor looks each view up by id and throws if it is missing or of
 * another type. unbind may run only once: it nulls the fragment's fields, and a second call
 * throws.
 */
package com.dalsatro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class NewAssetPromotionFragment_ViewBinding implements Unbinder {
    private NewAssetPromotionFragment target;

    @UiThread
    public NewAssetPromotionFragment_ViewBinding(NewAssetPromotionFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAssetPromotionFragment target = this.target;
        // The target is cleared on the first unbind, so a repeated call fails here and the fields
        // are never nulled twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
