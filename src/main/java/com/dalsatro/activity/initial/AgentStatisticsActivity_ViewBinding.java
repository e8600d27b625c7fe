/*
 * Binds AgentStatisticsActivity's four view fields to the views of its layout by id and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. unbind
 * can run only once, because it drops its target and a second call then throws.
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

import com.dalsatro.R;

public class AgentStatisticsActivity_ViewBinding implements Unbinder {
    private AgentStatisticsActivity target;

    @UiThread
    public AgentStatisticsActivity_ViewBinding(AgentStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentStatisticsActivity_ViewBinding(AgentStatisticsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted field name is used in the error raised when the view is absent.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvtoaldata = Utils.findRequiredViewAsType(source, R.id.tv_total_data, "field 'tvtoaldata'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.ivDataPicker = Utils.findRequiredViewAsType(source, R.id.iv_data_picker, "field 'ivDataPicker'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a repeated unbind fail at once instead of
        // touching the activity again.
        this.target = null;

        target.ivBack = null;
        target.tvtoaldata = null;
        target.recyclerView = null;
        target.ivDataPicker = null;
    }
}
