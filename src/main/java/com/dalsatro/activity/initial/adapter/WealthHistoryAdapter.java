/*
 * A BaseQuickAdapter over HistoryBean whose convert is empty, so rows show their inflated layout
 * and no history fields are bound.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.bean.HistoryBean;

import java.util.List;

public class WealthHistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {


    public WealthHistoryAdapter(int layoutResId, @Nullable List<HistoryBean> data) {
        super(layoutResId, data);
    }

    /**
     * This is left empty, so binding a row changes nothing in its views.
     */
    @Override
    protected void convert(BaseViewHolder helper, HistoryBean item) {

    }
}
