/*
 * A BaseQuickAdapter over UserScoreBean.RecordsBean whose convert binds nothing, so each row shows
 * its layout exactly as it was inflated from layoutResId.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.bean.UserScoreBean;

import java.util.List;

public class UserScoreAdapter extends BaseQuickAdapter<UserScoreBean.RecordsBean, BaseViewHolder> {

    public UserScoreAdapter(int layoutResId, @Nullable List<UserScoreBean.RecordsBean> data) {
        super(layoutResId, data);
    }


    /**
     * The base adapter calls this for each row shown. Because it is empty, no field of the record
     * reaches the view.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserScoreBean.RecordsBean item) {

    }
}
