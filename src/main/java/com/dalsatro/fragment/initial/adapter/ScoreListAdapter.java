/*
 * Fills one points-goods grid cell with its name, points count and a rounded image. The count and
 * name are set as text first; then Glide loads the head picture into iv_image with radius-5
 * corners and a placeholder.
 */
package com.dalsatro.fragment.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.ScoreGoodsBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class ScoreListAdapter extends BaseQuickAdapter<ScoreGoodsBean.RecordsBean, BaseViewHolder> {
    public ScoreListAdapter(int layoutResId, @Nullable List<ScoreGoodsBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGoodsBean.RecordsBean item) {
        ImageView iv = helper.itemView.findViewById(R.id.iv_image);
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        TextView price = helper.itemView.findViewById(R.id.tv_latest_price);
        // Appending "" turns the count into a String. If the count is an int, this stops setText
        // from reading it as a resource id. For example, a count of 200 is shown as "200".
        price.setText(item.getScoreCount()+"");
        tvName.setText(item.getName());

        RequestOptions options = (new RequestOptions()).centerCrop();
        // With the DATA disk strategy, only the downloaded source is cached. The radius-5 rounding
        // is applied again on each load.
        RequestOptions options1 = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).diskCacheStrategy(DiskCacheStrategy.DATA);
        // The placeholder options are merged after the rounding options, so the cell shows
        // ic_empty_photo until the head picture arrives.
        Glide.with(helper.getConvertView()).load(item.getHeadPic()).apply(options1).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(iv);
    }
}
