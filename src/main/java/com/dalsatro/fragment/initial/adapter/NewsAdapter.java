/*
 * Fills one news row with a rounded cover image, title, show type and show time. Glide loads the
 * image from the record's head-picture address into iv_photo; the three texts are set straight
 * from the bean through the holder.
 */
package com.dalsatro.fragment.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.NewsBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean.RecordsBean, BaseViewHolder> {
    public NewsAdapter(int layoutResId, @Nullable List<NewsBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.RecordsBean item) {
        // GlideRoundTransform is built with the row's context and radius 5. The placeholder is
        // kept in a separate options object and merged in through the second apply call.
        RequestOptions options = (new RequestOptions()).centerCrop()
                .transform(new GlideRoundTransform(helper.getConvertView().getContext(), 5));
        RequestOptions options2 = new RequestOptions();
        // Passing the row view to Glide.with ties the request to that view's host. Loading into
        // the ImageView clears any earlier request on it, so a reused row does not show the
        // previous record's image.
        Glide.with(helper.getConvertView()).load(item.getHeadPic()).apply(options)
                .apply(options2.placeholder(R.drawable.ic_empty_photo))
                .into((ImageView) helper.getView(R.id.iv_photo));

        helper.setText(R.id.tv_title, item.getTitle());
        // The author slot is filled from the show type field, not from a separate author field.
        helper.setText(R.id.tv_author,item.getShowType());
        helper.setText(R.id.tv_date, item.getShowTime());
    }
}
