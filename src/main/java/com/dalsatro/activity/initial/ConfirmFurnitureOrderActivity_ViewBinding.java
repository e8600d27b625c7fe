/*
 * Binds each @BindView field of ConfirmFurnitureOrderActivity to its view and later clears them.
 * The constructor looks up every id under a root view and writes the result into the activity's
 * package-visible field. unbind() drops the activity reference and sets every field back to null.
 * A second call throws instead of clearing twice.
 */
package com.dalsatro.activity.initial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.widget.EaseSwitchButton;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.dalsatro.R;

public class ConfirmFurnitureOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are bound; it is non-null from construction until unbind
     * runs.
     */
    private ConfirmFurnitureOrderActivity target;

    @UiThread
    public ConfirmFurnitureOrderActivity_ViewBinding(ConfirmFurnitureOrderActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's content layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmFurnitureOrderActivity_ViewBinding(ConfirmFurnitureOrderActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. The quoted field name
        // is there for the error raised when the view is missing or has another type. All these
        // views must exist in the layout.
        target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.esbPrice = Utils.findRequiredViewAsType(source, R.id.esb_price, "field 'esbPrice'", EaseSwitchButton.class);
        target.esbChange = Utils.findRequiredViewAsType(source, R.id.esb_change, "field 'esbChange'", EaseSwitchButton.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvFurName = Utils.findRequiredViewAsType(source, R.id.tv_fur_name, "field 'tvFurName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
        target.aasiAmount = Utils.findRequiredViewAsType(source, R.id.aasi_amount, "field 'aasiAmount'", AddAndSubViewInt.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDdefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDdefault'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvDetailArea = Utils.findRequiredViewAsType(source, R.id.tv_detail_area, "field 'tvDetailArea'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvTotalForest = Utils.findRequiredViewAsType(source, R.id.tv_total_forest, "field 'tvTotalForest'", TextView.class);
        target.tvForestName = Utils.findRequiredViewAsType(source, R.id.tv_forest_name, "field 'tvForestName'", TextView.class);
        target.rlForest = Utils.findRequiredViewAsType(source, R.id.rl_forest, "field 'rlForest'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmFurnitureOrderActivity target = this.target;
        // Guards against a second unbind: after the first call target is null, so the call fails
        // fast with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer points to the
        // activity even while the fields are being reset.
        this.target = null;

        // Setting each view field to null stops the activity from holding views after unbinding,
        // and any later use of them fails with a NullPointerException.
        target.rlChange = null;
        target.rlPrice = null;
        target.esbPrice = null;
        target.esbChange = null;
        target.ivBack = null;
        target.tvFurName = null;
        target.tvPrice = null;
        target.tvActivityTitle = null;
        target.aasiAmount = null;
        target.llAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDdefault = null;
        target.tvProvince = null;
        target.tvDetailArea = null;
        target.tvBuy = null;
        target.edtMessage = null;
        target.rlEmpty = null;
        target.tvPostage = null;
        target.ivPhoto = null;
        target.tvTotalPrice = null;
        target.tvTotalForest = null;
        target.tvForestName = null;
        target.rlForest = null;
    }
}
