/*
 * Fills one tree-product card with its price, holding years, tree age, origin, name and a rounded
 * image. Labels are prepended in code, and the image comes from the record's head picture with
 * radius-5 corners and a placeholder.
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
import com.dalsatro.bean.MallBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class TimeForestTypeAdapter extends BaseQuickAdapter<MallBean.RecordsBean, BaseViewHolder> {
    private int type;
    /**
     * The list parameter is raw, so the compiler does not check its element type. Any element that
     * is not a MallBean.RecordsBean fails with a cast error only when convert is called for it.
     */
    public TimeForestTypeAdapter(int layoutResId, @Nullable List data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean.RecordsBean item) {
        ImageView iv = helper.itemView.findViewById(R.id.iv_image);
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        TextView tvArea = helper.itemView.findViewById(R.id.tv_area);
        TextView tvHold = helper.itemView.findViewById(R.id.tv_hold);
        TextView tvYear = helper.itemView.findViewById(R.id.hold_year);
        TextView price = helper.itemView.findViewById(R.id.tv_latest_price);
        // The price is set as the bean returns it, with no currency sign or formatting added here.
        price.setText(item.getPrice());
        // The year count sits between the label and the unit. For example, a count of 3 shows as
        // "可持有：3年", and a null count shows "null" in the middle.
        tvYear.setText("可持有："+item.getHaveYearNum()+"年");
        tvHold.setText("树龄：" + item.getTreeAge());
        tvArea.setText("产地：" + item.getProduceArea());
        tvName.setText(item.getName());

        RequestOptions options = (new RequestOptions()).optionalFitCenter();
        RequestOptions options1 = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).diskCacheStrategy(DiskCacheStrategy.DATA);
        // Glide loads the head picture with radius-5 corners and shows ic_empty_photo until it
        // arrives.
        Glide.with(helper.getConvertView()).load(item.getHeadPic()).apply(options1).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(iv);
    }
}
