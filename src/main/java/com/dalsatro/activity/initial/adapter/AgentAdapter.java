/*
 * Binds each agent row: Glide loads the portrait URL into the icon, and the name and user name
 * fill the two text fields.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.AgentBean;

import java.util.List;

/**
 * 经纪人列表
 */
public class AgentAdapter extends BaseQuickAdapter<AgentBean.DataBean, BaseViewHolder> {
    public AgentAdapter(int layoutResId, @Nullable List<AgentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentBean.DataBean item) {
        // An empty or null portrait clears the ImageView so a recycled row shows no stale image.
        if (!TextUtils.isEmpty(item.getUserHeadPortrait())) {
            Glide.with(mContext).load(item.getUserHeadPortrait()).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_icon));
        }
        helper.setText(R.id.tv_name, item.getName());
        // The tv_phone field shows getUserName.
        helper.setText(R.id.tv_phone, item.getUserName());
    }
}
