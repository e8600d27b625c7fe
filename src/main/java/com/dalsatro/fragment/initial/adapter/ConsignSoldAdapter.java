/*
 * Fills each row of the list of sold consignments, using the same record type and row fields as
 * the available list. It shows the cover image, name, quantity, origin, age, holding period, and
 * the deal price under its own label. There is no listener, and the row offers no action.
 */
package com.dalsatro.fragment.initial.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.ConsignCanUseBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class ConsignSoldAdapter extends BaseQuickAdapter<ConsignCanUseBean.RecordsBean, BaseViewHolder> {

    public ConsignSoldAdapter(int layoutResId, @Nullable List<ConsignCanUseBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsignCanUseBean.RecordsBean item) {
        ImageView ivImage = helper.itemView.findViewById(R.id.iv_image);
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        TextView tvNum = helper.itemView.findViewById(R.id.tv_num);
        TextView tvFrom = helper.itemView.findViewById(R.id.tv_from);
        TextView tvYear = helper.itemView.findViewById(R.id.tv_year);
        TextView tvHold = helper.itemView.findViewById(R.id.tv_hold);
        TextView tvLatestPrice = helper.itemView.findViewById(R.id.tv_latest_price);
        TextView consignBtn = helper.itemView.findViewById(R.id.consign_btn);
        TextView tvLeft = helper.itemView.findViewById(R.id.tv_left);

        // Image loaded as in the other consign adapters: center crop, a rounded transform with
        // argument 8, and a placeholder until loaded.
        RequestOptions urimage = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(helper.getConvertView().getContext(), 8));
        Glide.with(helper.getConvertView())
                .load(item.getHeadPic())
                .apply(urimage)
                .apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo))
                .into(ivImage);

        tvName.setText(item.getName());
        tvNum.setText("数量：" + item.getNum()+"棵");
        tvFrom.setText("产地：" + item.getProduceArea());
        tvYear.setText("树龄：" + item.getAgeYear()+"年");
        tvHold.setText("可持有" + item.getHoldYear() + "年");
        tvLeft.setText("成交价格：");
        // Concatenating with an empty string makes the price text, so a numeric value is not
        // looked up as a resource id.
        tvLatestPrice.setText("" + item.getPrice());
        // Hidden on every bind rather than once, so a recycled row never shows the button. GONE
        // also removes the button's space from the row's layout.
        consignBtn.setVisibility(View.GONE);
    }
}
