/*
 * Fills NewAssertActivity's nine view fields, five TextViews, a RecyclerView, an ImageView and two
 * Buttons, by looking up their ids, and nulls them again in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument constructor searches a given source view.
 * Each lookup fails if the id is absent or the view has another type, and the quoted field name is
 * used to describe that failure. unbind may be called only once per binding.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class NewAssertActivity_ViewBinding implements Unbinder {
  private NewAssertActivity target;

  @UiThread
  public NewAssertActivity_ViewBinding(NewAssertActivity target) {
    // The content view must already be set, because every id is searched for inside the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAssertActivity_ViewBinding(NewAssertActivity target, View source) {
    // The target is kept so that unbind can reach the same activity and clear its fields.
    this.target = target;

    // These bindings must match the field types declared in NewAssertActivity, for example
    // TextView for the totals and Button for the two actions.
    target.totalAssetView = Utils.findRequiredViewAsType(source, R.id.tv_total_asset, "field 'totalAssetView'", TextView.class);
    target.totalMarketValueView = Utils.findRequiredViewAsType(source, R.id.totalMarketValue, "field 'totalMarketValueView'", TextView.class);
    target.canUseAccountView = Utils.findRequiredViewAsType(source, R.id.canUseAccount, "field 'canUseAccountView'", TextView.class);
    target.totalTreesCountView = Utils.findRequiredViewAsType(source, R.id.totalTreesCount, "field 'totalTreesCountView'", TextView.class);
    target.frozenAccountView = Utils.findRequiredViewAsType(source, R.id.frozenAccount, "field 'frozenAccountView'", TextView.class);
    target.recordsView = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'recordsView'", RecyclerView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
    target.tixianView = Utils.findRequiredViewAsType(source, R.id.tixian, "field 'tixianView'", Button.class);
    target.zichanmingxiView = Utils.findRequiredViewAsType(source, R.id.zichanmingxi, "field 'zichanmingxiView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAssertActivity target = this.target;
    // Calling unbind a second time finds target null and throws IllegalStateException instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalAssetView = null;
    target.totalMarketValueView = null;
    target.canUseAccountView = null;
    target.totalTreesCountView = null;
    target.frozenAccountView = null;
    target.recordsView = null;
    target.backView = null;
    target.tixianView = null;
    target.zichanmingxiView = null;
  }
}
