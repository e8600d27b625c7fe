/*
 * Binds one statistics row per amount entry, showing the date, the count and the amount, with both
 * numbers turned into plain text by string concatenation.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.DataStatisticsBean;

import java.util.List;

/**
 * 统计
 */
public class AgentStatisAdapter extends BaseQuickAdapter<DataStatisticsBean.AmountListDTO, BaseViewHolder> {
    public AgentStatisAdapter(int layoutResId, @Nullable List<DataStatisticsBean.AmountListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataStatisticsBean.AmountListDTO item) {
        helper.setText(R.id.tv_order_data, item.getDate());
        // Appending an empty string makes a plain text value, which stops setText from reading a
        // number as a string resource id.
        helper.setText(R.id.tv_order_num, item.getNum() + "");
        helper.setText(R.id.tv_order_total_price, item.getAmount() + "");
    }
}
