/*
 * Renders the order lines of an online payment as a formatted unit price with 元/棵, the bought
 * count and a row number.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.util.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.OrderBean;

import java.util.List;

public class OnlinePayForestAdapter extends BaseQuickAdapter<OrderBean.OrderDetailDtosBean,BaseViewHolder>{

    public OnlinePayForestAdapter(int layoutResId, @Nullable List<OrderBean.OrderDetailDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderDetailDtosBean item) {


        helper.setText(R.id.tv_price, CurrencyUtils.formatDecimalCurrency(item.getPrice())+"元/棵");
        helper.setText(R.id.tv_buy_amount,item.getBuyNumber()+"");
        // The row number is the layout position plus one, so the first row shows 1 and the fifth
        // shows 5.
        helper.setText(R.id.tv_item,String.valueOf(helper.getLayoutPosition()+1));
    }
}
