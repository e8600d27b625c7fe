/*
 * Fills one after-sales order row. The image is a fixed bundled drawable, so the row does not
 * depend on the bound record's fields. Only one action button stays visible, set up as a
 * contact-support button. Taps on either action button go to the host's item-child click listener
 * through the base adapter.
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

public class OrderAfterSaleAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    private int type;
    public OrderAfterSaleAdapter(int layoutResId, @Nullable List<OrderListBean.RecordsBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {
        // These registrations let the host's item-child click listener tell tv_right0 apart from
        // tv_right1 by view id. The hidden tv_right1 is registered too.
        helper.addOnClickListener(R.id.tv_right0).addOnClickListener(R.id.tv_right1);
        RequestOptions options = new RequestOptions().centerCrop();
        // The image is scaled down to 300 by 300 with corner radius 5. With the DATA disk
        // strategy, only the source data is cached and not the transformed result.
        RequestOptions options1 = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
        // The image always comes from the bundled ic_fur drawable, so every row shows the same
        // picture.
        Glide.with(helper.getConvertView()).load(R.drawable.ic_fur).apply(options1).into((ImageView) helper.getView(R.id.iv_photo));
        // Visibility, colour, background and text are all set on every bind, so a reused row
        // cannot keep a second button or other styling from an earlier bind. Here tv_right1 is
        // hidden and tv_right0 carries the one action.
        helper.setVisible(R.id.tv_right1, false);
        helper.setVisible(R.id.tv_right0, true);
        helper.setTextColor(R.id.tv_right0 ,Color.parseColor("#dd000000"));
        helper.setBackgroundRes(R.id.tv_right0, R.drawable.btn_main_black_selector);
        helper.setText(R.id.tv_right0,"联系客服");
    }
}
