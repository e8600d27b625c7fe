/*
 * Lists monthly commission history from PerCommissionBean records: the month, the formatted
 * servicer reward cash, and the user count followed by 人.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.PerCommissionBean;

import java.util.List;

public class PerformanceHoldAdapter extends BaseQuickAdapter<PerCommissionBean.HistoricRecordListBean,BaseViewHolder>{


    public PerformanceHoldAdapter(int layoutResId, @Nullable List<PerCommissionBean.HistoricRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerCommissionBean.HistoricRecordListBean item) {

        helper.setText(R.id.tv_month,item.getRewardMonthFormat());
        helper.setText(R.id.tv_money,item.getServicerRewardCashFormat());
        // Concatenation makes the count into text rather than a resource id, so 12 users show as
        // "12人".
        helper.setText(R.id.tv_number,item.getUserCount()+"人");
    }
}
