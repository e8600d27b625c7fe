/*
 * Lists monthly award history. The type passed to the constructor decides which reward amount and
 * caption are shown, and it stays fixed for the adapter's life.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.PerAwardBean;

import java.util.List;

public class PerAwardAdapter extends BaseQuickAdapter<PerAwardBean.HistoricRecordListBean,BaseViewHolder>{

    private int type;
    public PerAwardAdapter(int layoutResId, @Nullable List<PerAwardBean.HistoricRecordListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerAwardBean.HistoricRecordListBean item) {

            // Types 3 and 5 show the distribution reward cash, and type 7 shows the service reward
            // cash, each with the user count and 人. Any other type writes nothing, so those rows
            // keep whatever text their layout has.
            switch (type) {
            case 3:
            case 5:
                helper.setText(R.id.tv_month,item.getRewardMonthFormat());
                helper.setText(R.id.tv_award,item.getDistrRewardCashFormat());
                helper.setText(R.id.tv_number,item.getUserCount()+"人");
                helper.setText(R.id.tv_award_desc,"分销奖励");
                break;
            case 7:
                helper.setText(R.id.tv_month,item.getRewardMonthFormat());
                helper.setText(R.id.tv_award,item.getServiceRewardCashFormat());
                helper.setText(R.id.tv_number,item.getUserCount()+"人");
                helper.setText(R.id.tv_award_desc,"业绩奖励");
                break;
        }
    }
}
