/*
 * Fills each row of the list of holdings that are now on consignment, using the same row fields as
 * the available list. It shows the cover image, name, quantity, origin, age, holding period, and
 * the consignment price under its own label. The button is relabelled to revoke, and a press hands
 * the row's record to the listener set through setListener. That listener must be set first, since
 * the click handler calls it without a check.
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
import com.dalsatro.bean.ConsignInSealBean;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.List;

public class ConsignInSealAdapter extends BaseQuickAdapter<ConsignInSealBean.RecordsBean, BaseViewHolder> {

    /**
     * Null until setListener runs.
     */
    private OnConsignClickListener listener;

    public ConsignInSealAdapter(int layoutResId, @Nullable List<ConsignInSealBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsignInSealBean.RecordsBean item) {
        ImageView ivImage = helper.itemView.findViewById(R.id.iv_image);
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        TextView tvNum = helper.itemView.findViewById(R.id.tv_num);
        TextView tvFrom = helper.itemView.findViewById(R.id.tv_from);
        TextView tvYear = helper.itemView.findViewById(R.id.tv_year);
        TextView tvHold = helper.itemView.findViewById(R.id.tv_hold);
        TextView tvLatestPrice = helper.itemView.findViewById(R.id.tv_latest_price);
        TextView consignBtn = helper.itemView.findViewById(R.id.consign_btn);
        TextView tvLeft = helper.itemView.findViewById(R.id.tv_left);

        RequestOptions urimage = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(helper.getConvertView().getContext(), 8));
        // Same image steps as the other consign lists: center crop, a rounded transform with
        // argument 8, and a placeholder until loading ends.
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
        // The label and button text are set on every bind, so even a recycled row never shows the
        // layout's default texts.
        tvLeft.setText("寄售价格：");
        tvLatestPrice.setText("" + item.getPrice());
        consignBtn.setText("撤销");
        // Replaced on each bind, so the callback always receives the record the row currently
        // shows.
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
        void onConsignClick(ConsignInSealBean.RecordsBean item);
    }
}
