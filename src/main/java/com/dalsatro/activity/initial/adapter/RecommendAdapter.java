/*
 * Lists monthly history from RecommendBean records: the month, the formatted recom reward cash,
 * and the recom count followed by 人. All three are rebound on each bind.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.RecommendBean;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean.HistoricRecordListBean,BaseViewHolder>{

    public RecommendAdapter(int layoutResId, @Nullable List<RecommendBean.HistoricRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.HistoricRecordListBean item) {

        helper.setText(R.id.tv_month,item.getRewardMonthFormat());
        helper.setText(R.id.tv_award,item.getRecomRewardCashFormat());
        // Concatenation makes the count into text, so a count of 4 shows as "4人".
        helper.setText(R.id.tv_number,item.getRecomCount()+"人");

    }
}
