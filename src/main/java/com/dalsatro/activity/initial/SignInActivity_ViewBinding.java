/*
 * Wires the views of the SignInActivity layout into the activity's fields and later clears them. A
 * constructor looks up each id under a root view, which by default is the window's decor view,
 * checks that it exists and has the expected class, and assigns it straight to the activity's
 * field. unbind then nulls every one of those fields and drops the activity reference, so
 * construction must follow setting the layout and unbind can succeed only once per instance.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsatro.R;

/**
 * Holds the activity from binding until unbinding; as an Unbinder, a caller can release the views
 * without knowing this concrete class.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind relies on its null state to detect a second call.
   */
  private SignInActivity target;

  /**
   * Uses the decor view as the root, so the content view must already be set or every required
   * lookup fails.
   */
  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is absent under source or the view has
   * another class, and the quoted field name goes into that message. A failure leaves the earlier
   * fields already assigned. The fields are written directly, so the activity must not declare
   * them private.
   */
  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.viewDay1 = Utils.findRequiredViewAsType(source, R.id.view_day1, "field 'viewDay1'", LinearLayout.class);
    target.viewDay2 = Utils.findRequiredViewAsType(source, R.id.view_day2, "field 'viewDay2'", LinearLayout.class);
    target.viewDay3 = Utils.findRequiredViewAsType(source, R.id.view_day3, "field 'viewDay3'", LinearLayout.class);
    target.viewDay4 = Utils.findRequiredViewAsType(source, R.id.view_day4, "field 'viewDay4'", LinearLayout.class);
    target.viewDay5 = Utils.findRequiredViewAsType(source, R.id.view_day5, "field 'viewDay5'", LinearLayout.class);
    target.viewDay6 = Utils.findRequiredViewAsType(source, R.id.view_day6, "field 'viewDay6'", LinearLayout.class);
    // The seventh day container is cast to RelativeLayout while days one to six are LinearLayouts,
    // so the layout must use the matching view class for each id.
    target.viewDay7 = Utils.findRequiredViewAsType(source, R.id.view_day7, "field 'viewDay7'", RelativeLayout.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tvDay1'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tvDay3'", TextView.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'tvDay4'", TextView.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'tvDay5'", TextView.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'tvDay6'", TextView.class);
    // The seventh day's labels use the tv_7 and tv_7_gold ids rather than the tv_day_N pattern of
    // the first six.
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tvDay7'", TextView.class);
    target.tvDayGold1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1_gold, "field 'tvDayGold1'", TextView.class);
    target.tvDayGold2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2_gold, "field 'tvDayGold2'", TextView.class);
    target.tvDayGold3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3_gold, "field 'tvDayGold3'", TextView.class);
    target.tvDayGold4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4_gold, "field 'tvDayGold4'", TextView.class);
    target.tvDayGold5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5_gold, "field 'tvDayGold5'", TextView.class);
    target.tvDayGold6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6_gold, "field 'tvDayGold6'", TextView.class);
    target.tvDayGold7 = Utils.findRequiredViewAsType(source, R.id.tv_7_gold, "field 'tvDayGold7'", TextView.class);
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
    target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
    target.treeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'treeList'", RecyclerView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backView'", ImageView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'ivDetail'", TextView.class);
  }

  /**
   * Clears the stored reference first, then nulls every bound field so the views no longer hang
   * off the activity. A second call throws because the reference is already null, and overrides
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jifen = null;
    target.btnSign = null;
    target.viewDay1 = null;
    target.viewDay2 = null;
    target.viewDay3 = null;
    target.viewDay4 = null;
    target.viewDay5 = null;
    target.viewDay6 = null;
    target.viewDay7 = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.tvDay3 = null;
    target.tvDay4 = null;
    target.tvDay5 = null;
    target.tvDay6 = null;
    target.tvDay7 = null;
    target.tvDayGold1 = null;
    target.tvDayGold2 = null;
    target.tvDayGold3 = null;
    target.tvDayGold4 = null;
    target.tvDayGold5 = null;
    target.tvDayGold6 = null;
    target.tvDayGold7 = null;
    target.tvSignDays = null;
    target.ivUrl = null;
    target.treeList = null;
    target.backView = null;
    target.ivDetail = null;
  }
}
