/*
 * ButterKnife view binding for ReadySaleActivity. It looks up the sale list and back button by id
 * under the root and assigns them to the activity's fields. unbind nulls them and detaches the
 * target.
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

public class ReadySaleActivity_ViewBinding implements Unbinder {
  private ReadySaleActivity target;

  @UiThread
  public ReadySaleActivity_ViewBinding(ReadySaleActivity target) {
    // The decor view is the root, so binding needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadySaleActivity_ViewBinding(ReadySaleActivity target, View source) {
    this.target = target;

    target.saleList = Utils.findRequiredViewAsType(source, R.id.sale_list, "field 'saleList'", RecyclerView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadySaleActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleList = null;
    target.backView = null;
  }
}
