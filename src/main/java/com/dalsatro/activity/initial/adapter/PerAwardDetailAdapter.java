/*
 * Binds one reward detail entry per row: the user name, the user type description, the formatted
 * service reward cash and the buy detail text, each written by view id on every bind.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.PerAwardDetailBean;

import java.util.List;

public class PerAwardDetailAdapter extends BaseQuickAdapter<PerAwardDetailBean.RewardDetailListBean,BaseViewHolder>{

    public PerAwardDetailAdapter(int layoutResId, @Nullable List<PerAwardDetailBean.RewardDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerAwardDetailBean.RewardDetailListBean item) {

        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_type,item.getUserTypeDesc());
        helper.setText(R.id.tv_money,item.getServiceRewardCashFormat());
        // The number column holds the buy detail string as the bean formats it, not a count.
        helper.setText(R.id.tv_number,item.getBuyDetail());
    }
}
