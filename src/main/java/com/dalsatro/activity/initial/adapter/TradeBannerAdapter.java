/*
 * Shows a list of banner images. Each item is a string that Glide loads into the row's image view,
 * caching the source data on disk and showing a placeholder until the load completes.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;

import java.util.List;

public class TradeBannerAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public TradeBannerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.itemView.findViewById(R.id.banner_image);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // Glide.with on the item view ties the request to that view's host, and into on a recycled
        // view replaces the request it had before.
        Glide.with(helper.itemView).load(item)
                .apply(options)
                .apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo))
                .into(imageView);
    }
}
