/*
 * Finds eight views of a RechargeActivity by id, including two EaseSwitchButton toggles, and
 * stores them in its fields; unbind sets those same fields back to null. The one-argument
 * constructor searches from the window's decor view, and the two-argument one searches from any
 * root view passed in. Every field set in the constructor must also be cleared in unbind, so the
 * activity holds no views after unbinding.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.EaseSwitchButton;
import com.dalsatro.R;

/**
 * Holds the activity only between binding and unbind. A null target marks the binding as already
 * cleared.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Throws if an id is absent or has another view type, so the layout must contain all eight
    // ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.esbAli = Utils.findRequiredViewAsType(source, R.id.esb_ali, "field 'esbAli'", EaseSwitchButton.class);
    target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    target.esbWeixin = Utils.findRequiredViewAsType(source, R.id.esb_weixin, "field 'esbWeixin'", EaseSwitchButton.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edtMoney = null;
    target.ivDelete = null;
    target.rlAli = null;
    target.esbAli = null;
    target.rlWeixin = null;
    target.esbWeixin = null;
    target.btnRecharge = null;
  }
}
