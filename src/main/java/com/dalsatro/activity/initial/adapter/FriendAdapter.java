/*
 * Binds friend records to a list row: the name and username go into two text views, and Glide
 * loads the head portrait into the photo view with a placeholder and a rounded 300×300 transform.
 * Rows are recycled, so every bind sets all three views again.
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
import com.dalsatro.bean.FriendBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendBean.RecordsBean,BaseViewHolder>{
    public FriendAdapter(int layoutResId, @Nullable List<FriendBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean.RecordsBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_phone,item.getUsername());
        RequestOptions headOptions = new RequestOptions().centerCrop();
        // bitmapTransform makes GlideRoundTransform the only transformation, and override asks
        // Glide to decode at 300 by 300 pixels rather than at the view's size.
        RequestOptions imageOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 60))
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.DATA);// 保存原始图片
        Glide.with(helper.getConvertView()).load(item.getHeadPortrait())
                .apply(new RequestOptions().placeholder(R.drawable.ic_user_photo))
                .apply(imageOptions).into((ImageView) helper.getView(R.id.iv_user_photo));
    }
}
