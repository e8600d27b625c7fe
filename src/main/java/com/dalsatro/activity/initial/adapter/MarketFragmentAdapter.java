/*
 * Binds one market record to a row by writing its name, number and price into three text views
 * found by id on each bind.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.MarketFragmentBean;

import java.util.List;

public class MarketFragmentAdapter extends BaseQuickAdapter<MarketFragmentBean.RecordsBean,BaseViewHolder>{


    public MarketFragmentAdapter(int layoutResId, @Nullable List<MarketFragmentBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketFragmentBean.RecordsBean item) {
        TextView name = helper.itemView.findViewById(R.id.name);
        TextView num = helper.itemView.findViewById(R.id.num);
        TextView price= helper.itemView.findViewById(R.id.price);
        name.setText(item.getName());
        // String.valueOf gives setText a CharSequence, so a numeric value is shown as digits and
        // is not taken as a resource id.
        num.setText(String.valueOf(item.getNumber()));
        price.setText(String.valueOf(item.getPrice()));
    }
}
