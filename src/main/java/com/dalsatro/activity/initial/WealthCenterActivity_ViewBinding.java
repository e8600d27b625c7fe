/*
 * Looks up the twenty views WealthCenterActivity declares by id, stores them into its fields, and
 * clears them on unbind. The one-argument constructor searches the activity's window decor view,
 * so the content view must already be set. Every field is required, so any missing or mistyped id
 * throws during construction. unbind may run only once; afterwards the activity's view fields are
 * null.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

public class WealthCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks a binding that has already been cleared.
   */
  private WealthCenterActivity target;

  @UiThread
  public WealthCenterActivity_ViewBinding(WealthCenterActivity target) {
    // Searches the whole window tree, so an id anywhere in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthCenterActivity_ViewBinding(WealthCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in the error.
    target.rlMyTeam = Utils.findRequiredViewAsType(source, R.id.rl_my_team, "field 'rlMyTeam'", RelativeLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // All four tile containers are bound even for user types where the activity hides some of
    // them, since hidden views stay in the tree.
    target.rlCenter0 = Utils.findRequiredViewAsType(source, R.id.rl_center0, "field 'rlCenter0'", RelativeLayout.class);
    target.rlCenter1 = Utils.findRequiredViewAsType(source, R.id.rl_center1, "field 'rlCenter1'", RelativeLayout.class);
    target.rlCenter2 = Utils.findRequiredViewAsType(source, R.id.rl_center2, "field 'rlCenter2'", RelativeLayout.class);
    target.rlCenter3 = Utils.findRequiredViewAsType(source, R.id.rl_center3, "field 'rlCenter3'", RelativeLayout.class);
    // Label and amount views come in one pair per tile, matching the pairs setData fills.
    target.tvCenter0 = Utils.findRequiredViewAsType(source, R.id.tv_center0, "field 'tvCenter0'", TextView.class);
    target.tvCenter0Money = Utils.findRequiredViewAsType(source, R.id.tv_center0_money, "field 'tvCenter0Money'", TextView.class);
    target.tvCenter1 = Utils.findRequiredViewAsType(source, R.id.tv_center1, "field 'tvCenter1'", TextView.class);
    target.tvCenter1Money = Utils.findRequiredViewAsType(source, R.id.tv_center1_money, "field 'tvCenter1Money'", TextView.class);
    target.tvCenter2 = Utils.findRequiredViewAsType(source, R.id.tv_center2, "field 'tvCenter2'", TextView.class);
    target.tvCenter2Money = Utils.findRequiredViewAsType(source, R.id.tv_center2_money, "field 'tvCenter2Money'", TextView.class);
    target.tvCenter3 = Utils.findRequiredViewAsType(source, R.id.tv_center3, "field 'tvCenter3'", TextView.class);
    target.tvCenter3Money = Utils.findRequiredViewAsType(source, R.id.tv_center3_money, "field 'tvCenter3Money'", TextView.class);
    // The remaining header views are filled by both initView and setData, for any user type.
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvWealth = Utils.findRequiredViewAsType(source, R.id.tv_wealth, "field 'tvWealth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthCenterActivity target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, so the activity holds no views after this and
    // any later access finds null.
    target.rlMyTeam = null;
    target.rlHistory = null;
    target.ivBack = null;
    target.rlCenter0 = null;
    target.rlCenter1 = null;
    target.rlCenter2 = null;
    target.rlCenter3 = null;
    target.tvCenter0 = null;
    target.tvCenter0Money = null;
    target.tvCenter1 = null;
    target.tvCenter1Money = null;
    target.tvCenter2 = null;
    target.tvCenter2Money = null;
    target.tvCenter3 = null;
    target.tvCenter3Money = null;
    target.tvUserType = null;
    target.tvPoint = null;
    target.tvUserName = null;
    target.ivUserPhoto = null;
    target.tvWealth = null;
  }
}
