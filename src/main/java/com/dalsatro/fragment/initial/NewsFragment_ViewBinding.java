/*
 * Ties the list, banner and refresh layout fields of NewsFragment to the inflated layout and nulls
 * them again on unbind. The fields are filled in the constructor, so the fragment can use them
 * only after this binding has been created. A binding object can be released only once.
 */
package com.dalsatro.fragment.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dalsatro.R;

/**
 * Binds the views of NewsFragment by id and clears them again in unbind().
 */
public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, so layout mismatches
        // show up when binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // Reaching here with target already null means unbind ran before; the exception reports
        // it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.banner = null;
        target.smartRefreshLayout = null;
    }
}
