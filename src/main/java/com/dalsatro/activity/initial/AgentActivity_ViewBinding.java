/*
 * Binds the agent list screen's seven views to the activity's fields by id and nulls them again in
 * unbind.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class AgentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone, and another unbind throws.
   */
  private AgentActivity target;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, naming the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
    target.text_totalnum = Utils.findRequiredViewAsType(source, R.id.text_totalnum, "field 'text_totalnum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.actionBarTitleTimeForest = Utils.findRequiredViewAsType(source, R.id.action_bar_title_time_forest, "field 'actionBarTitleTimeForest'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The swipe refresh layout is not among these fields; the activity looks it up itself.
    target.ivBack = null;
    target.edit_input = null;
    target.btn_delete = null;
    target.text_totalnum = null;
    target.recyclerView = null;
    target.actionBarTitleTimeForest = null;
    target.actionBar = null;
  }
}
