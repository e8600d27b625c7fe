/*
 * Fills each row of a list of holdings that can be put up for consignment: a rounded cover image,
 * name, quantity, origin, age, holding period, price and a consign button. A press on that button
 * is passed, with the row's record, to the listener set through setListener. The listener must be
 * set before any button is pressed, because the click handler calls it without a check.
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

public class ConsignCanUseAdapter extends BaseQuickAdapter<ConsignCanUseBean.RecordsBean, BaseViewHolder> {

    /**
     * Shared by all rows, and null until setListener is called.
     */
    private OnConsignClickListener listener;

    public ConsignCanUseAdapter(int layoutResId, @Nullable List<ConsignCanUseBean.RecordsBean> data) {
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

        // Center-crops first, then applies the rounded transform with argument 8. The placeholder
        // is applied as a second option set and is shown until the image loads.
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
        // Concatenating with an empty string passes text. A numeric price is therefore shown as
        // its digits rather than read as a resource id by setText(int).
        tvLatestPrice.setText("" + item.getPrice());
        // A new click listener replaces the old one on each bind. A recycled row therefore reports
        // the record it currently shows, not one from an earlier bind.
        consignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConsignClick(item);
            }
        });
    }

    public void setListener(OnConsignClickListener listener) {
        this.listener = listener;
    }

    public interface OnConsignClickListener {
        void onConsignClick(ConsignCanUseBean.RecordsBean item);
    }
}
