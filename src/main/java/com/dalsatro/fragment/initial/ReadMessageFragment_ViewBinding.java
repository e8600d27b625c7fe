/*
 * Binds ReadMessageFragment's recycler view and refresh layout from an inflated view by id, and
 * unbind sets them back to null. The first unbind clears the stored target, so any second call
 * throws IllegalStateException.
 */
package com.dalsatro.fragment.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class ReadMessageFragment_ViewBinding implements Unbinder {
    private ReadMessageFragment target;

    @UiThread
    public ReadMessageFragment_ViewBinding(ReadMessageFragment target, View source) {
        this.target = target;

        // Both ids must exist under source with these classes, or the lookup fails and names the
        // field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind is caught by the check above.
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
