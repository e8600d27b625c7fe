/*
 * Fills one order row that is waiting for payment. The two action buttons are "pay now"
 * (tv_right0) and "cancel order" (tv_right1). The layout matches the waiting-for-delivery row, but
 * the labels differ and visibility is set last. Taps on both buttons reach the host through the
 * item-child click listener.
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

public class OrderWaitPayAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    private int type;
    public OrderWaitPayAdapter(int layoutResId, @Nullable List<OrderListBean.RecordsBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {
        // The host tells the pay tap from the cancel tap by the view id it receives. Both ids must
        // be registered here, or that button's taps are not passed on.
        helper.addOnClickListener(R.id.tv_right0).addOnClickListener(R.id.tv_right1);
        RequestOptions options = new RequestOptions().centerCrop();
        RequestOptions options1 = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
        RequestOptions options2 = new RequestOptions();
        // Every row shows the bundled ic_fur drawable at 300 by 300 with radius-5 corners, with
        // ic_empty_photo as the placeholder. The bound record's fields are not used for the image.
        Glide.with(helper.getConvertView()).load(R.drawable.ic_fur).apply(options1).apply(options2.placeholder(R.drawable.ic_empty_photo)).into((ImageView) helper.getView(R.id.iv_photo));

        // Colour, background and text are set before visibility, and all of them are set on each
        // bind. A reused row therefore always ends up with both buttons shown and styled for this
        // state.
        helper.setTextColor(R.id.tv_right0, Color.parseColor("#0BB81D"));
        helper.setBackgroundRes(R.id.tv_right0, R.drawable.btn_main_text_selector);
        helper.setTextColor(R.id.tv_right1, Color.parseColor("#dd000000"));
        helper.setBackgroundRes(R.id.tv_right1, R.drawable.btn_main_black_selector);
        // The labels are fixed, so all rows in this list show the same two actions.
        helper.setText(R.id.tv_right0, "立即支付");
        helper.setText(R.id.tv_right1, "取消订单");
        helper.setVisible(R.id.tv_right0, true);
        helper.setVisible(R.id.tv_right1, true);
    }
}
