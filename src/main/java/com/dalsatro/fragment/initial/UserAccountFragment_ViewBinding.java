/*
 * Connects the account screen fragment's fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each view by id under the given root and stores it in
 * the matching field of the fragment. unbind clears each of those fields and the stored fragment
 * reference. The calls must come in that order, and unbind may run only once: after the first call
 * the reference is null, so a second call throws. Both run on the UI thread, as their annotations
 * require.
 */
package com.dalsatro.fragment.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsatro.R;

public class UserAccountFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private UserAccountFragment target;

    @UiThread
    public UserAccountFragment_ViewBinding(UserAccountFragment target, View source) {
        this.target = target;

        // Each lookup finds the view with that id under source and casts it to the given class. A
        // missing view, or a view of another class, makes Butter Knife fail with an exception
        // whose message names the field in the quoted text. A layout lacking any of these ids
        // therefore cannot be bound.
        target.rlUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rlUserinfo'", RelativeLayout.class);
        target.rlAsset = Utils.findRequiredViewAsType(source, R.id.rl_asset, "field 'rlAsset'", RelativeLayout.class);
        target.rlFriend = Utils.findRequiredViewAsType(source, R.id.rl_friend, "field 'rlFriend'", RelativeLayout.class);
        target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
        target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        // Field names and ids do not always match: alAllOrder is bound to rl_all_order, and below
        // rlAll is bound to rl_call and rlAll1 to rl_call1. Search by id, not by field name, when
        // editing the layout.
        target.alAllOrder = Utils.findRequiredViewAsType(source, R.id.rl_all_order, "field 'alAllOrder'", RelativeLayout.class);
        target.rlConsign = Utils.findRequiredViewAsType(source, R.id.rl_consign, "field 'rlConsign'", RelativeLayout.class);
        target.rlPresent = Utils.findRequiredViewAsType(source, R.id.rl_present, "field 'rlPresent'", RelativeLayout.class);
        target.tvForest = Utils.findRequiredViewAsType(source, R.id.tv_forest, "field 'tvForest'", TextView.class);
        target.rlWaitPay = Utils.findRequiredViewAsType(source, R.id.rl_wait_pay, "field 'rlWaitPay'", RelativeLayout.class);
        target.rlWaitDeliver = Utils.findRequiredViewAsType(source, R.id.rl_wait_deliver, "field 'rlWaitDeliver'", RelativeLayout.class);
        target.rlWaitTake = Utils.findRequiredViewAsType(source, R.id.rl_wait_take, "field 'rlWaitTake'", RelativeLayout.class);
        target.rlAfterSlae = Utils.findRequiredViewAsType(source, R.id.rl_after_sale, "field 'rlAfterSlae'", RelativeLayout.class);
        target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
        target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
        target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rlAll'", RelativeLayout.class);
        target.rlAll1 = Utils.findRequiredViewAsType(source, R.id.rl_call1, "field 'rlAll1'", RelativeLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        // Likewise smartRefreshLayout is read from swipe_view, and further down messageView from
        // iv_record.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'messageView'", ImageView.class);
    }

    /**
     * Subclasses that override this must call this version, as CallSuper marks.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserAccountFragment target = this.target;
        // A second call finds the reference already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference marks the binding as released, and the binding no longer keeps
        // the fragment reachable.
        this.target = null;

        // Nulling every bound field stops the fragment from holding views that outlive their
        // layout. Code that reads these fields after unbind sees null.
        target.rlUserinfo = null;
        target.rlAsset = null;
        target.rlFriend = null;
        target.rlRecommend = null;
        target.rlQrcode = null;
        target.rlOrder = null;
        target.alAllOrder = null;
        target.rlConsign = null;
        target.rlPresent = null;
        target.tvForest = null;
        target.rlWaitPay = null;
        target.rlWaitDeliver = null;
        target.rlWaitTake = null;
        target.rlAfterSlae = null;
        target.rlSet = null;
        target.rlAboutUs = null;
        target.rlAgreement = null;
        target.ivUserPhoto = null;
        target.rlAll = null;
        target.rlAll1 = null;
        target.tvUserName = null;
        target.llCenter = null;
        target.smartRefreshLayout = null;
        target.rlInvite = null;
        target.messageView = null;
    }
}
