/*
 * Binds one mall product per row: its picture, name, title, price with a yuan sign and an optional
 * activity title.
 */
package com.dalsatro.fragment.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.MallBean;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class MallAdapter extends BaseQuickAdapter<MallBean.RecordsBean, BaseViewHolder> {

    public MallAdapter(int layoutResId, @Nullable List<MallBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.RecordsBean bean) {
        // The picture is center-cropped and passed through GlideRoundTransform with 1, which is
        // built from the row's own context. It is loaded against the row view, so the request
        // follows the lifecycle of that view's host.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(helper.getConvertView().getContext(), 1));
        Glide.with(helper.getConvertView()).load(
               bean.getHeadPic()).apply(options).into((ImageView) helper.getView(R.id.iv_fur));
        helper.setText(R.id.tv_name,bean.getName());
        helper.setText(R.id.tv_title,bean.getTitle());
        helper.setText(R.id.tv_price,"\u00A5 "+bean.getPrice());
        helper.setText(R.id.tv_activity_title,bean.getActivityTitle());
        // The activity title is always set and is hidden when StringUtils.isEmpty reports it
        // empty, so rows without an activity show no label.
        helper.setVisible(R.id.tv_activity_title,!StringUtils.isEmpty(bean.getActivityTitle()));
    }
}
