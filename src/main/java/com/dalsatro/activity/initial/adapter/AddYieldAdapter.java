/*
 * Adapter for AddYieldBean rows whose convert sets nothing, so each row keeps the item layout
 * exactly as inflated.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.bean.AddYieldBean;

import java.util.List;

public class AddYieldAdapter extends BaseQuickAdapter<AddYieldBean, BaseViewHolder> {
    public AddYieldAdapter(int layoutResId, @Nullable List<AddYieldBean> data) {
        super(layoutResId, data);
    }

    /**
     * Every item leaves its row view unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, AddYieldBean item) {

    }
}
