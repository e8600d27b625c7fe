/*
 * Binds a user asset record to a row. It shows the name, the count after an asterisk, the years
 * text, the area, and the price and increment formatted as currency, then loads a center-cropped,
 * rounded photo with Glide and shows a placeholder while it loads.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.aries.ui.util.CurrencyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.UserAssetBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class AssetAdapter extends BaseQuickAdapter<UserAssetBean.RecordsBean, BaseViewHolder> {
    public AssetAdapter(int layoutResId, @Nullable List<UserAssetBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAssetBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_amount, "*" + item.getNormalNum());
        helper.setText(R.id.tv_lumber, item.getHaveYear() + "年后成才");
        helper.setText(R.id.tv_address, item.getProduceArea());
        // getPrice and getIncrement are turned into doubles before formatting, so a null value
        // throws a NullPointerException here.
        helper.setText(R.id.tv_price, "¥ " + CurrencyUtils.formatDecimalCurrency(item.getPrice().doubleValue()));
        helper.setText(R.id.tv_up, "↑" + CurrencyUtils.formatDecimalCurrency(item.getIncrement().doubleValue()));
        // centerCrop runs before the GlideRoundTransform, which is built from the row view's
        // context with 5 as its argument.
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(helper.getConvertView().getContext(), 5));
        // The placeholder options are applied on top of the crop and round options, so both take
        // effect.
        Glide.with(helper.getConvertView()).load(item.getHeadPic()).apply(requestOptions).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into((ImageView) helper.getView(R.id.iv_forest_photo));
    }
}
