/*
 * Fills a latest-deal row from one deal record. Time and type are shown as they come, price and
 * total amount as text, and the count followed by 棵. The five views are looked up by id on every
 * bind.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.LatestDealBean;

import java.util.List;

public class LatestDealAdapter extends BaseQuickAdapter<LatestDealBean.DataBean,BaseViewHolder>{
    public LatestDealAdapter(int layoutResId, @Nullable List<LatestDealBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LatestDealBean.DataBean item) {
        TextView time = helper.itemView.findViewById(R.id.time);
        TextView type = helper.itemView.findViewById(R.id.type);
        TextView price= helper.itemView.findViewById(R.id.price);
        TextView num = helper.itemView.findViewById(R.id.num);
        TextView totalCount = helper.itemView.findViewById(R.id.totalCount);
        time.setText(item.getDealTime());
        type.setText(item.getType());
        // Appending an empty string turns the value into text, so TextView shows the number itself
        // instead of treating it as a string resource id, as setText(int) would.
        price.setText(item.getPrice()+"");
        num.setText(item.getNum()+"棵");
        totalCount.setText(item.getAmount()+"");
    }
}
