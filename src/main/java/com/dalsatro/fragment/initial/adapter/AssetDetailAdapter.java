/*
 * Fills each row of an asset transaction list from a record: an icon and signed money amount
 * chosen by trade type, the unit price, the goods name with its count, and the transaction time.
 * The library calls convert for each shown row. Every field is set on every call, so no value
 * carries over from a recycled row.
 */
package com.dalsatro.fragment.initial.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.util.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.AssetDealBean;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class AssetDetailAdapter extends BaseQuickAdapter<AssetDealBean.RecordsBean, BaseViewHolder> {

    public AssetDetailAdapter(int layoutResId, @Nullable List<AssetDealBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetDealBean.RecordsBean item) {
        // Only the exact type BUY gets the minus sign and the ic_asset_get icon. Every other type
        // value gets the plus sign and ic_asset_sale.
        if (StringUtils.equals("BUY",item.getGroverAccountDetail().getTreeTradeType())){
            helper.setImageDrawable(R.id.iv_asset,helper.convertView.getResources().getDrawable(R.drawable.ic_asset_get));
            helper.setText(R.id.tv_forest_number, "-"+ CurrencyUtils.formatCurrentDecimal(item.getGroverAccountDetail().getYuanAmount())+"元");
        }else {
            helper.setImageDrawable(R.id.iv_asset,helper.convertView.getResources().getDrawable(R.drawable.ic_asset_sale));
            helper.setText(R.id.tv_forest_number, "+"+ CurrencyUtils.formatCurrentDecimal(item.getGroverAccountDetail().getYuanAmount())+"元");
        }
        helper.setText(R.id.tv_name, CurrencyUtils.formatDecimalCurrency(item.getGroverAccountDetail().getUnitPrice()) + " 元/棵");
        // For example, goods name A with num 3 shows as A*3.
        helper.setText(R.id.tv_forest_name, item.getGoodsName() + "*" + item.getGroverAccountDetail().getNum());
        helper.setText(R.id.tv_date, item.getTransactionTime());
    }
}
