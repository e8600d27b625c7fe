/*
 * Binds one commission reward entry per row, copying the user name, user type description, reward
 * amount and buy detail text straight into four text views.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.DisAwardDetailBean;

import java.util.List;

/**
 * 佣金统计
 */
public class DisAwardDetailAdapter extends BaseQuickAdapter<DisAwardDetailBean.RewardDetailListBean, BaseViewHolder> {
    public DisAwardDetailAdapter(int layoutResId, @Nullable List<DisAwardDetailBean.RewardDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisAwardDetailBean.RewardDetailListBean item) {
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_type,item.getUserTypeDesc());
        // The amount arrives already formatted as text, so no currency utility is applied here.
        helper.setText(R.id.tv_money,item.getDistrRewardCashFormat());
        helper.setText(R.id.tv_number,item.getBuyDetail());
    }
}
