/*
 * Fills one news card with a rounded image, a title and the show type. It does the same as the
 * news list row but uses radius 8, other view ids and no date. Views are found through itemView
 * and filled on every bind.
 */
package com.dalsatro.fragment.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.NewsBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class NewsPagerAdapter extends BaseQuickAdapter<NewsBean.RecordsBean, BaseViewHolder> {
    public NewsPagerAdapter(int layoutResId, @Nullable List<NewsBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.RecordsBean item) {
        ImageView image = helper.itemView.findViewById(R.id.iv_image);
        TextView tvTitle = helper.itemView.findViewById(R.id.tv_title);
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);

        // The context for the rounding transform comes from the image view itself, which belongs
        // to the same row as the convert view.
        RequestOptions options = (new RequestOptions()).centerCrop()
                .transform(new GlideRoundTransform(image.getContext(), 8));
        RequestOptions options2 = new RequestOptions();
        // Glide.with(image) scopes the load to that ImageView. While the request is running, the
        // placeholder drawable stays in place.
        Glide.with(image).load(item.getHeadPic()).apply(options)
                .apply(options2.placeholder(R.drawable.ic_empty_photo)).into(image);

        // The title and show type are set as given, so a null title leaves the view empty.
        tvTitle.setText(item.getTitle());
        tvName.setText(item.getShowType());
    }
}
