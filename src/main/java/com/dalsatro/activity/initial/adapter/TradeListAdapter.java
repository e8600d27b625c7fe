/*
 * Binds each SellPlanBean to a list row. It fills the name, username and total-count text views
 * from the bean, then uses Glide to load the bean's head portrait into a circular image.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.SellPlanBean;
import com.dalsatro.utils.GlideCircleTransform;

import java.util.List;

public class TradeListAdapter extends BaseQuickAdapter<SellPlanBean, BaseViewHolder> {

    public TradeListAdapter(int layoutResId, @Nullable List<SellPlanBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SellPlanBean item) {


        // The views are looked up from the row's itemView on every bind instead of being kept in
        // the holder.
        TextView nameView = helper.itemView.findViewById(R.id.tv_name);
        TextView numberView = helper.itemView.findViewById(R.id.tv_number);
        TextView totalNumView = helper.itemView.findViewById(R.id.tv_num);
        ImageView headView = helper.itemView.findViewById(R.id.headView);


        nameView.setText(item.getName());
        numberView.setText(item.getUsername());
        // The total count is shown as its string form with a fixed unit suffix appended.
        totalNumView.setText(item.getTotalNum() + "棵");

        RequestOptions options = new RequestOptions();
        options.centerCrop().placeholder(R.drawable.ic_user_photo);
        // Builds the request that crops the image to a circle through GlideCircleTransform,
        // passing 0 and the white colour resource, and stores the fetched source data in the disk
        // cache.
        options = RequestOptions.bitmapTransform(new GlideCircleTransform(mContext, 0,
                mContext.getResources().getColor(R.color.white))).diskCacheStrategy(DiskCacheStrategy.DATA);


        // Glide is tied to the row view, so the request follows that view's lifecycle. The second
        // apply adds the trade_head placeholder, which shows until the portrait arrives.
        Glide.with(helper.itemView).load(item.getHeadPortrait())
                .apply(options)
                .apply(new RequestOptions().placeholder(R.drawable.trade_head))
                .into(headView);


    }
}
