/*
 * Shows the detail lines of a market order, each as a price label and a count. A line whose buy
 * number is -10 is drawn as a summary row instead.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.MarketOrderBean;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter<MarketOrderBean.ShowOrderDetailDtosBean,BaseViewHolder>{

    public PayListAdapter(int layoutResId, @Nullable List<MarketOrderBean.ShowOrderDetailDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketOrderBean.ShowOrderDetailDtosBean item) {
        TextView name = helper.itemView.findViewById(R.id.tv_name);
        TextView num = helper.itemView.findViewById(R.id.tv_num);
        // -10 is a marker, not a count. Such a row shows the fixed label and the price followed by
        // 元. A normal row with price 12 and buy number 3 shows "12/棵" and "x3".
        if(item.getBuyNumber()==-10){
            name.setText("单棵均价");
            num.setText(item.getPrice()+"元");

        }else {
            name.setText(item.getPrice()+"/棵");
            num.setText("x"+item.getBuyNumber());
        }

    }
}
