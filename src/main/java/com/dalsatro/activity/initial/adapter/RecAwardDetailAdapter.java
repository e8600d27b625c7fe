/*
 * Fills a reward detail row with the user's name, the user type description and the value of
 * getRecomRewardCashFormat. Unlike the other detail lists, it sets no tv_number view.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.RecAwardDetailBean;

import java.util.List;

public class RecAwardDetailAdapter extends BaseQuickAdapter<RecAwardDetailBean.RewardsDetailListBean,BaseViewHolder>{


    public RecAwardDetailAdapter(int layoutResId, @Nullable List<RecAwardDetailBean.RewardsDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecAwardDetailBean.RewardsDetailListBean item) {

        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_type,item.getUserTypeDesc());
        // The cash text is already formatted by the bean, so no conversion is done here.
        helper.setText(R.id.tv_money,item.getRecomRewardCashFormat());
    }
}
