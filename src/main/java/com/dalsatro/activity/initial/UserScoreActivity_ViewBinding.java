/*
 * Binds UserScoreActivity's refresh layout, list, scroll view, header and container fields by
 * resource id, and nulls them on unbind. The two-argument constructor does all lookups. unbind()
 * may run only once, because the target is dropped on the first call.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class UserScoreActivity_ViewBinding implements Unbinder {
  private UserScoreActivity target;

  @UiThread
  public UserScoreActivity_ViewBinding(UserScoreActivity target) {
    // The decor view is the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserScoreActivity_ViewBinding(UserScoreActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartfrfreshlayout_userscore, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_userscore, "field 'recyclerView'", RecyclerView.class);
    // The id rl_scores is bound to the field rlGoods.
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_scores, "field 'rlGoods'", RelativeLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back_score, "field 'ibBack'", ImageButton.class);
    // The view must be an ObservableScrollView, because the activity registers its scroll listener
    // on it; any other class makes this lookup throw.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main_userscore, "field 'svMain'", ObservableScrollView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_userscore, "field 'llHeader'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content_userscore, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserScoreActivity target = this.target;
    // A repeated unbind() throws here instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.rlGoods = null;
    target.ibBack = null;
    target.svMain = null;
    target.llHeader = null;
    target.rlContent = null;
  }
}
