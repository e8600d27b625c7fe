/*
 * Binds one stock tier per row, showing the currency-formatted price, the stock number, the buy
 * amount and a row index that starts at 1.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.util.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.StockBean;

import java.util.List;

public class ConfirmWaitAdapter extends BaseQuickAdapter<StockBean, BaseViewHolder> {

    public ConfirmWaitAdapter(int layoutResId, @Nullable List<StockBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean item) {
        helper.setText(R.id.tv_price, "¥ " + CurrencyUtils.formatDecimalCurrency(item.getPrice()));
        helper.setText(R.id.tv_stock, item.getNumber() + "");
        helper.setText(R.id.tv_buy, item.getBuyAmount() + "");
        // The index is the layout position plus one, so the first row shows 1. It is converted
        // with String.valueOf so that setText does not read the int as a resource id.
        helper.setText(R.id.tv_item, String.valueOf(helper.getLayoutPosition() + 1));
    }
}
