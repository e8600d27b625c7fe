/*
 * Attaches ShoppingAddressActivity's list, add-address button and back icon to its view fields,
 * and later clears them. findRequiredViewAsType fails when an id is missing or the view has a
 * different class, so layout ids and field types must match.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class ShoppingAddressActivity_ViewBinding implements Unbinder {
  private ShoppingAddressActivity target;

  @UiThread
  public ShoppingAddressActivity_ViewBinding(ShoppingAddressActivity target) {
    // Searches the activity window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingAddressActivity_ViewBinding(ShoppingAddressActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.btnAddAdddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAdddress'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingAddressActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnAddAdddress = null;
    target.ivBack = null;
  }
}
