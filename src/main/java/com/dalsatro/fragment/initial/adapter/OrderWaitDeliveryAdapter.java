/*
 * Fills one order row that is waiting for delivery. Two action buttons are shown: tv_right0 to
 * confirm receipt and tv_right1 to contact support. The row image is the fixed ic_fur drawable
 * with rounded corners and a placeholder. Taps on both buttons go to the host's item-child click
 * listener, which tells them apart by view id.
 */
package com.dalsatro.fragment.initial.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.OrderListBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class OrderWaitDeliveryAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    private int type;
    public OrderWaitDeliveryAdapter(int layoutResId, @Nullable List<OrderListBean.RecordsBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {
        // Both buttons are registered, so the host gets a child click for each one and can act on
        // it.
        helper.addOnClickListener(R.id.tv_right0).addOnClickListener(R.id.tv_right1);
        RequestOptions options = new RequestOptions().centerCrop();
        RequestOptions options1 = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
        RequestOptions options2 = new RequestOptions();
        // The fixed drawable is scaled to 300 by 300 and rounded with radius 5. The placeholder
        // options are merged in afterwards through apply, so both sets of options take effect.
        Glide.with(helper.getConvertView()).load(R.drawable.ic_fur).apply(options1).apply(options2.placeholder(R.drawable.ic_empty_photo)).into((ImageView) helper.getView(R.id.iv_photo));

        // Both buttons are made visible on every bind, because the layout may be reused from a
        // state in which one was hidden.
        helper.setVisible(R.id.tv_right0, true);
        helper.setVisible(R.id.tv_right1, true);
        // tv_right0 is styled as the main action with green text, and tv_right1 as the secondary
        // one with dark text. Each button gets a matching selector background.
        helper.setTextColor(R.id.tv_right0 ,Color.parseColor("#0BB81D"));
        helper.setBackgroundRes(R.id.tv_right0, R.drawable.btn_main_text_selector);
        helper.setTextColor(R.id.tv_right1 ,Color.parseColor("#dd000000"));
        helper.setBackgroundRes(R.id.tv_right1, R.drawable.btn_main_black_selector);
        helper.setText(R.id.tv_right0,"确认收货");
        helper.setText(R.id.tv_right1,"联系客服");
    }
}
