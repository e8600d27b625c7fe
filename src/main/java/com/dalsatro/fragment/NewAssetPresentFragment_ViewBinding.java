/*
 * Binds the list and refresh layout of NewAssetPresentFragment by id from the root passed to
 * ButterKnife.bind, and nulls them again on unbind.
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

public class NewAssetPresentFragment_ViewBinding implements Unbinder {
    private NewAssetPresentFragment target;

    @UiThread
    public NewAssetPresentFragment_ViewBinding(NewAssetPresentFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing from the layout or the view has another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAssetPresentFragment target = this.target;
        // A second unbind throws; the base onDestroyView calls it once for each view it creates.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
