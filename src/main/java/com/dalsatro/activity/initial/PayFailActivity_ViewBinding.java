/*
 * Binds PayFailActivity's three view fields from the window's decor view or a given source, and
 * throws if an id is missing or of the wrong type. unbind nulls the same three fields.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class PayFailActivity_ViewBinding implements Unbinder {
    private PayFailActivity target;

    @UiThread
    public PayFailActivity_ViewBinding(PayFailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayFailActivity_ViewBinding(PayFailActivity target, View source) {
        this.target = target;

        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.btnRePay= Utils.findRequiredViewAsType(source, R.id.btn_re_pay, "field 'btnRePay'", Button.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PayFailActivity target = this.target;
        // target marks whether the bindings are live; clearing it first makes any repeated unbind
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComplete =null;
        target.btnRePay =null;
        target.tvMsg=null;
    }
}
