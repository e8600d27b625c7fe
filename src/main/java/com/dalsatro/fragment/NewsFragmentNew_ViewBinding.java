/*
 * Ties the pager and tab fields of NewsFragmentNew to the inflated layout. The constructor must
 * run after the layout exists. unbind may run only once per binding object.
 */
package com.dalsatro.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsatro.R;

/**
 * Binds the views of NewsFragmentNew by id and clears them again in unbind().
 */
public class NewsFragmentNew_ViewBinding implements Unbinder {
    private NewsFragmentNew target;

    @UiThread
    public NewsFragmentNew_ViewBinding(NewsFragmentNew target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or the view is not of the given
        // class, so a mismatched layout fails at binding time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.typeView = Utils.findRequiredViewAsType(source, R.id.type_tab, "field 'typeView'", XTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragmentNew target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.typeView = null;
    }
}
