/*
 * Binds one line of an order's detail breakdown. It shows a row number starting at 1 taken from
 * the layout position, the unit price formatted as currency with a per-tree suffix, and the
 * purchased count.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.util.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.OrderDtailBean;

import java.util.List;

/**
 * 林木认购订单明细
 */
public class ForestOrderDetailAdapter extends BaseQuickAdapter<OrderDtailBean.GoodsDtosBean.OrderDetailsBean, BaseViewHolder> {
    public ForestOrderDetailAdapter(int layoutResId, @Nullable List<OrderDtailBean.GoodsDtosBean.OrderDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDtailBean.GoodsDtosBean.OrderDetailsBean item) {
        // Layout position 0 shows 1, position 1 shows 2, and so on.
        helper.setText(R.id.tv_item, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_price, CurrencyUtils.formatDecimalCurrency(item.getUnitPrice()) + "元/棵");
        // String.valueOf turns the count into text; passing the raw int to setText would make it
        // be read as a string resource id.
        helper.setText(R.id.tv_buy_amount, String.valueOf(item.getNum()));
    }
}
