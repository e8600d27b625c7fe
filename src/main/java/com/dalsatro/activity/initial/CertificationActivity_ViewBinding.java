/*
 * Finds the nine view fields of CertificationActivity in a view tree when constructed, and sets
 * them back to null when unbind is called. The one-argument constructor searches the activity's
 * window decor view. The two-argument constructor searches whatever root the caller passes. Every
 * lookup is required: if an id is missing or the view has another class, Utils throws, and the
 * quoted field name appears in that error. unbind may run only once.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

/**
 * Connects the nine annotated views of the certification screen and releases them on unbind.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity. A null value means the bindings were already
   * cleared.
   */
  private CertificationActivity target;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // The decor view holds the whole window, so the content view must already be set. Otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.ivReverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCrad = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCrad'", EditText.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.btnSumit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSumit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // The activity is read and then the field is nulled before any view is cleared. A second call
    // to unbind therefore throws, rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned is reset here, so the activity keeps no reference
    // to these views after unbind.
    target.ivBack = null;
    target.rlAgreement = null;
    target.cbAgreement = null;
    target.ivFront = null;
    target.ivReverse = null;
    target.edtName = null;
    target.edtIdCrad = null;
    target.tvAgreement = null;
    target.btnSumit = null;
  }
}
