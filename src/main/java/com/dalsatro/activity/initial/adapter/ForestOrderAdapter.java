/*
 * Binds a tree subscription order to a row. When the order has goods entries, the first one
 * supplies the photo, name, area, years and per-output text. The order code, unit price, count,
 * total amount and a status label are always set, and the label's color depends on the status
 * code. Codes 0 to 3 share one fixed hex color, while code 4 uses the grey color resource.
 */
package com.dalsatro.activity.initial.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.aries.ui.util.CurrencyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.OrderListBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

/**
 * 林木认购订单
 */
public class ForestOrderAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    public ForestOrderAdapter(int layoutResId, @Nullable List<OrderListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {
        helper.setText(R.id.tv_order_code, item.getOrderCode());
        // Only the first goods entry is shown even when an order holds several. A null or empty
        // list leaves the photo and goods text views as the reused row last had them.
        if (item.getGoodsDtos() != null && item.getGoodsDtos().size() > 0) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            // The options applied are a GlideRoundTransform given 5, a 300 by 300 target size and
            // disk caching of the source data, with the placeholder added on the next line.
            requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(helper.getConvertView()).load(item.getGoodsDtos().get(0).getHeadPic()).apply(requestOptions).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into((ImageView) helper.getView(R.id.iv_forest_photo));
            helper.setText(R.id.tv_forest_name, item.getGoodsDtos().get(0).getName());
            helper.setText(R.id.tv_address, item.getGoodsDtos().get(0).getProduceArea());
            helper.setText(R.id.tv_lumber, item.getGoodsDtos().get(0).getHaveYear());
            helper.setText(R.id.tv_yield, item.getGoodsDtos().get(0).getPerOutput());
            if (item.getOrderType() == 0) {
                helper.setText(R.id.tv_lumber, item.getGoodsDtos().get(0).getHaveYear());
            } else {
                helper.setText(R.id.tv_lumber, item.getGoodsDtos().get(0).getHaveYear());
            }
        }
        // The unit price passes through Double.valueOf before currency formatting.
        helper.setText(R.id.tv_price, "¥ " + CurrencyUtils.formatCurrentDecimal(Double.valueOf(item.getUnitPrice()).doubleValue()));
        // The count appears twice: after an x here, and inside the tree-count label on the next
        // line.
        helper.setText(R.id.tv_number, "x " + item.getNum());
        helper.setText(R.id.tv_forest_number, "共" + item.getNum() + "棵");
        helper.setText(R.id.tv_total_price, item.getAmount());
        // Any status code outside 0 to 4 matches no case and leaves the status text and color from
        // the row's previous binding.
        switch (item.getOrderStatus()) {
            case 0:
                helper.setText(R.id.tv_status, "待付款");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#19B797"));
                break;
            case 1:
                helper.setText(R.id.tv_status, "待发货");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#19B797"));
                break;
            case 2:
                helper.setText(R.id.tv_status, "待收货");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#19B797"));
                break;
            case 3:
                helper.setText(R.id.tv_status, "已成交");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#19B797"));
                break;
            case 4:
                helper.setText(R.id.tv_status, "已取消");
                helper.setTextColor(R.id.tv_status, helper.getConvertView().getResources().getColor(R.color.black_color_grey));
                break;
        }
    }
}
