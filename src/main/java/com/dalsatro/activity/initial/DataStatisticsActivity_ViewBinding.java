/*
 * Finds DataStatisticsActivity's back icon and web view in a root view that the caller supplies,
 * and assigns them to the activity's fields. unbind sets those fields back to null and may run
 * only once.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

/**
 * Binds the views of DataStatisticsActivity by id and clears them again in unbind().
 */
public class DataStatisticsActivity_ViewBinding implements Unbinder {
    private DataStatisticsActivity target;

    @UiThread
    public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has a different class, and
        // names the field in the error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataStatisticsActivity target = this.target;
        // target was nulled by the first call, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.webView = null;
    }
}
