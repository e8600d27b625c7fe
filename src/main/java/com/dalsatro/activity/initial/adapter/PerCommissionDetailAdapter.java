/*
 * Fills a commission detail row with the user's name and type description, the formatted servicer
 * reward cash and the formatted sum amount. All four texts come preformatted from the bean.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.PerCommissionDetailBean;

import java.util.List;

public class PerCommissionDetailAdapter extends BaseQuickAdapter<PerCommissionDetailBean.RewardDetailListBean,BaseViewHolder>{

    public PerCommissionDetailAdapter(int layoutResId, @Nullable List<PerCommissionDetailBean.RewardDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerCommissionDetailBean.RewardDetailListBean item) {

        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_type,item.getUserTypeDesc());
        helper.setText(R.id.tv_money,item.getServicerRewardCashFormat());
        // tv_number receives the summed amount here, not a user count as in the monthly lists.
        helper.setText(R.id.tv_number,item.getSumAmountFormat());
    }
}
