/*
 * Binds one ready-sale entry per row: its type, its price, and its quantity followed by 棵.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.ReadySaleBean;

import java.util.List;

public class ReadySaleAdapter extends BaseQuickAdapter<ReadySaleBean.DataBean,BaseViewHolder>{

    public ReadySaleAdapter(int layoutResId, @Nullable List<ReadySaleBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadySaleBean.DataBean item) {
        // Each view gets the field that matches its id, whatever the local variable is called:
        // R.id.type gets the type, R.id.price the price, and R.id.num the count with 棵 appended,
        // so 8 becomes "8棵".
        TextView all_price = helper.itemView.findViewById(R.id.type);
        TextView typeD = helper.itemView.findViewById(R.id.price);
        TextView price= helper.itemView.findViewById(R.id.num);
        all_price.setText(item.getType());
        typeD.setText(item.getPrice());
        price.setText(item.getNum()+"棵");
    }
}
