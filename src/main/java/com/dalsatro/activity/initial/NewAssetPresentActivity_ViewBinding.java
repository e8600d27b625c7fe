/*
 * Fills NewAssetPresentActivity's list, refresh layout and back button by looking up their ids,
 * either in the window's decor view or in a given source view. Each lookup fails if the id is
 * missing or the view has the wrong type. unbind nulls all three fields and throws if it is called
 * again.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class NewAssetPresentActivity_ViewBinding implements Unbinder {
  private NewAssetPresentActivity target;

  @UiThread
  public NewAssetPresentActivity_ViewBinding(NewAssetPresentActivity target) {
    // The content view must be set already, because the ids are searched for in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAssetPresentActivity_ViewBinding(NewAssetPresentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAssetPresentActivity target = this.target;
    // target was cleared by the first unbind, so a repeated call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.backView = null;
  }
}
