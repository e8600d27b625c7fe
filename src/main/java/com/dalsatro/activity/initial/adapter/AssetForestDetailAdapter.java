/*
 * Binds one tree trade record. A trade whose type equals "BUY" shows the ic_asset_get icon and the
 * yuan amount after a minus sign; any other type shows ic_asset_sale and a plus sign. Every row
 * also shows a per-tree price, the goods name with the tree count, and the trade time.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.util.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.UserForestDetailBean;
import com.dalsatro.utils.BigDecimalUtils;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class AssetForestDetailAdapter extends BaseQuickAdapter<UserForestDetailBean.RecordsBean, BaseViewHolder> {
    public AssetForestDetailAdapter(int layoutResId, @Nullable List<UserForestDetailBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserForestDetailBean.RecordsBean item) {
        // Puts the constant first in the comparison, so only an exact "BUY" takes the first
        // branch.
        if (StringUtils.equals("BUY", item.getGroverAccountDetail().getTreeTradeType())) {
            helper.setImageDrawable(R.id.iv_asset, helper.convertView.getResources().getDrawable(R.drawable.ic_asset_get));
            helper.setText(R.id.tv_forest_number, "-"+ CurrencyUtils.formatCurrentDecimal(item.getGroverAccountDetail().getYuanAmount()) + "元");
        } else {
            helper.setImageDrawable(R.id.iv_asset, helper.convertView.getResources().getDrawable(R.drawable.ic_asset_sale));
            helper.setText(R.id.tv_forest_number, "+"+CurrencyUtils.formatCurrentDecimal(item.getGroverAccountDetail().getYuanAmount()) + "元");
        }
        // The per-tree price is the yuan amount divided by the tree count through
        // BigDecimalUtils.div, with 2 as its last argument. For example, 300 yuan over 4 trees
        // gives 75 before currency formatting.
        helper.setText(R.id.tv_name, CurrencyUtils.formatDecimalCurrency(BigDecimalUtils.div(item.getGroverAccountDetail().getYuanAmount(),item.getGroverAccountDetail().getNum(),2)) + " 元/棵");
        helper.setText(R.id.tv_forest_name, item.getGoodsName()+" * "+item.getGroverAccountDetail().getNum());
        helper.setText(R.id.tv_date, item.getTransactionTime());
    }
}
