/*
 * Fills each row of a tree gift list from a record: a direction icon and signed tree count chosen
 * by trade type, the name, the goods name with its count, and the transaction time. Every field is
 * set on each bind, so recycled rows keep nothing from their earlier record.
 */
package com.dalsatro.fragment.initial.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.util.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.AssetPresentBean;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class AssetPresentAdapter extends BaseQuickAdapter<AssetPresentBean.RecordsBean, BaseViewHolder> {

    public AssetPresentAdapter(int layoutResId, @Nullable List<AssetPresentBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetPresentBean.RecordsBean item) {
        // Only BE_GIVEN_AWAY counts as received and is shown with a plus sign and ic_asset_gain.
        // Any other type value is shown as given away, with a minus sign and ic_asset_present.
        if (StringUtils.equals("BE_GIVEN_AWAY",item.getGroverAccountDetail().getTreeTradeType())){
            helper.setImageDrawable(R.id.iv_asset,helper.convertView.getResources().getDrawable(R.drawable.ic_asset_gain));
            helper.setText(R.id.tv_forest_number, "+"+ CurrencyUtils.formatCurrentDecimal(item.getGroverAccountDetail().getNum())+"棵");
        }else {
            helper.setImageDrawable(R.id.iv_asset,helper.convertView.getResources().getDrawable(R.drawable.ic_asset_present));
            helper.setText(R.id.tv_forest_number, "-"+ CurrencyUtils.formatCurrentDecimal(item.getGroverAccountDetail().getNum()) +"棵");
        }
        helper.setText(R.id.tv_name, item.getName());
        // The count appears twice: formatted above, and raw here after the asterisk, for example
        // A*2.
        helper.setText(R.id.tv_forest_name, item.getGoodsName() + "*" + item.getGroverAccountDetail().getNum());
        helper.setText(R.id.tv_date, item.getTransactionTime());
    }
}
