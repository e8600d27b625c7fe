/*
 * Binds one consignment sale to a row. Its sell status chooses a status label and color, and the
 * code, unit price and total count are always shown. When the sale carries a goods object, that
 * object also supplies the name, years, area and a rounded photo loaded with Glide.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.ConsignListBean;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class ConsignListAdapter extends BaseQuickAdapter<ConsignListBean.DateBean, BaseViewHolder> {
    public ConsignListAdapter(int layoutResId, @Nullable List<ConsignListBean.DateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsignListBean.DateBean item) {
        // Only WAIT_SELL, COMPLETE and CANCEL are matched; any other status sets neither text nor
        // color, so the reused row view keeps what it showed last.
        if (StringUtils.equals( "WAIT_SELL",item.getSellStatus())) {
            helper.setText(R.id.tv_status_desc, "寄售中");
            helper.setTextColor(R.id.tv_status_desc, helper.getConvertView().getResources().getColor(R.color.theme_color));
        } else if (StringUtils.equals( "COMPLETE",item.getSellStatus())) {
            helper.setText(R.id.tv_status_desc, "已成交");
            helper.setTextColor(R.id.tv_status_desc, helper.getConvertView().getResources().getColor(R.color.colorAccent));
        } else if (StringUtils.equals( "CANCEL",item.getSellStatus())) {
            helper.setTextColor(R.id.tv_status_desc, helper.getConvertView().getResources().getColor(R.color.black_color_grey));
            helper.setText(R.id.tv_status_desc, "已取消");
        }
        helper.setText(R.id.tv_code, "编号：" + item.getSellCode());
        // The unit price is joined as it is, with no currency formatting.
        helper.setText(R.id.tv_price, "¥ " + item.getUnitPrice());
        helper.setText(R.id.tv_amount, "* " +item.getTotalNum());
        // With no goods object, the name, years, area and photo views keep whatever the reused row
        // view last held.
        if (item.getGoods() != null) {
            helper.setText(R.id.tv_forest_name, item.getGoods().getName());
            helper.setText(R.id.tv_lumber, item.getGoods().getHaveYear()+"年后成才");
            helper.setText(R.id.tv_address, item.getGoods().getProduceArea());

            RequestOptions requestOptions = new RequestOptions().centerCrop();
            // These are the options actually applied: a GlideRoundTransform given 5, a 300 by 300
            // target size, and disk caching of the source data.
            requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext,5)).override(300,300).diskCacheStrategy(DiskCacheStrategy.DATA);
            // A second options object adds the placeholder without dropping the transform and size
            // set above.
            Glide.with(helper.getConvertView()).load(item.getGoods().getHeadPic()).apply(requestOptions).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into((ImageView) helper.getView(R.id.iv_photo));

        }
    }
}
