/*
 * Builds rows from TeamBean items, but convert writes nothing, so each row shows its layout
 * exactly as inflated whatever the item holds.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.bean.TeamBean;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamBean,BaseViewHolder>
{

    public TeamAdapter(int layoutResId, @Nullable List<TeamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {

    }
}
