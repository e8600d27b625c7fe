/*
 * Finds the present list screen's list and two icons by id and stores them in the activity's
 * fields. unbind nulls those fields again.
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

public class NewPresentListActivity_ViewBinding implements Unbinder {
  private NewPresentListActivity target;

  @UiThread
  public NewPresentListActivity_ViewBinding(NewPresentListActivity target) {
    // Lookups run over the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPresentListActivity_ViewBinding(NewPresentListActivity target, View source) {
    this.target = target;

    target.presentView = Utils.findRequiredViewAsType(source, R.id.present_list, "field 'presentView'", RecyclerView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'recordView'", ImageView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPresentListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.presentView = null;
    target.recordView = null;
    target.backView = null;
  }
}
