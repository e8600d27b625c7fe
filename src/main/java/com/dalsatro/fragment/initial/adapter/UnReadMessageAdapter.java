/*
 * Fills one unread-message row with a rounded image, an alert title and the message content. Glide
 * loads the head picture into iv_image with radius-8 corners and a placeholder, and the two texts
 * are set from the bean's alert and content fields.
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
import com.dalsatro.bean.UnReadMessageData;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class UnReadMessageAdapter extends BaseQuickAdapter<UnReadMessageData, BaseViewHolder> {
    public UnReadMessageAdapter(int layoutResId,  @Nullable List<UnReadMessageData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnReadMessageData item) {
        ImageView image = helper.itemView.findViewById(R.id.iv_image);
        // The rounding transform uses the convert view's context with radius 8, after a centre
        // crop.
        RequestOptions options = (new RequestOptions()).centerCrop()
                .transform(new GlideRoundTransform(helper.getConvertView().getContext(), 8));
        RequestOptions options2 = new RequestOptions();
        // The load is tied to the row view, and loading into the ImageView replaces any request
        // left from this row's previous message.
        Glide.with(helper.getConvertView()).load(item.getHeadPic()).apply(options)
                .apply(options2.placeholder(R.drawable.ic_empty_photo)).into(image);
        TextView tvTitle = helper.itemView.findViewById(R.id.tv_name);
        // The tv_name view shows the alert text, not a name field.
        tvTitle.setText(item.getAlert());
        TextView tvType = helper.itemView.findViewById(R.id.type);
        // tv_content is filled from the content field as given, so a null content leaves the view
        // empty.
        TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
        tvContent.setText(item.getContent());
    }
}
