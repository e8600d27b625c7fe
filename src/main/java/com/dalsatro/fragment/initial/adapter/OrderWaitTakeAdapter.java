/*
 * Fills one order row that is waiting for pickup. It shows confirm-receipt and contact-support
 * buttons on the fixed rounded ic_fur image. Unlike the other order rows, it takes the button text
 * colours from colour resources (colorPrimary and black_color_dark) instead of hex strings. Both
 * buttons send taps to the host's item-child click listener.
 */
package com.dalsatro.fragment.initial.adapter;

import android.annotation.SuppressLint;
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

public class OrderWaitTakeAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    private int type;
    public OrderWaitTakeAdapter(int layoutResId, @Nullable List<OrderListBean.RecordsBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {
        // Registering both ids is what routes button taps to the host's item-child click handler.
        helper.addOnClickListener(R.id.tv_right0).addOnClickListener(R.id.tv_right1);
        RequestOptions options = new RequestOptions().centerCrop();
        RequestOptions options1 = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
        RequestOptions options2 = new RequestOptions();
        // The image is the same bundled drawable for every row, scaled to 300 by 300, with radius
        // 5 and the empty-photo placeholder.
        Glide.with(helper.getConvertView()).load(R.drawable.ic_fur).apply(options1).apply(options2.placeholder(R.drawable.ic_empty_photo)).into((ImageView) helper.getView(R.id.iv_photo));

        helper.setVisible(R.id.tv_right0, true);
        helper.setVisible(R.id.tv_right1, true);
        // The colour is resolved through the convert view's Resources, so it follows the theme and
        // configuration of that row's context.
        helper.setTextColor(R.id.tv_right0 , helper.getConvertView().getResources().getColor(R.color.colorPrimary));
        helper.setBackgroundRes(R.id.tv_right0, R.drawable.btn_main_text_selector);
        // tv_right1 gets the dark resource colour and the black selector, so it reads as the
        // secondary action next to the primary-coloured tv_right0.
        helper.setTextColor(R.id.tv_right1 , helper.getConvertView().getResources().getColor(R.color.black_color_dark));
        helper.setBackgroundRes(R.id.tv_right1, R.drawable.btn_main_black_selector);
        // These are the same two labels as the waiting-for-delivery row, so both order states
        // offer the same actions.
        helper.setText(R.id.tv_right0,"确认收货");
        helper.setText(R.id.tv_right1,"联系客服");
    }
}
