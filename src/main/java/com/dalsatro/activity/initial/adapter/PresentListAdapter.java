/*
 * Shows gift history. Each record's trade type decides whether the row gets a gain icon with a
 * plus count or a present icon with a minus count. The name, the goods name with its count, and
 * the transaction time follow.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.aries.ui.util.CurrencyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.PresentBean;
import com.dalsatro.utils.StringUtils;

import java.util.List;

public class PresentListAdapter extends BaseQuickAdapter<PresentBean.RecordsBean,BaseViewHolder>{


    public PresentListAdapter(int layoutResId, @Nullable List<PresentBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresentBean.RecordsBean item) {


        // Only the BE_GIVEN_AWAY type counts as received, and every other type falls to the else
        // branch and is shown as given out. Both branches set the icon and the count, so a
        // recycled row never keeps the other sign.
        if(StringUtils.equals("BE_GIVEN_AWAY",item.getGroverAccountDetail().getTreeTradeType())){
            helper.setImageDrawable(R.id.iv_asset, helper.convertView.getResources().getDrawable(R.drawable.ic_asset_gain));
            helper.setText(R.id.tv_forest_number,"+"+CurrencyUtils.formatCurrentDecimal(item.getGroverAccountDetail().getNum())+"棵");
        }else {
            helper.setImageDrawable(R.id.iv_asset, helper.convertView.getResources().getDrawable(R.drawable.ic_asset_present));
            helper.setText(R.id.tv_forest_number,"-"+CurrencyUtils.formatCurrentDecimal(item.getGroverAccountDetail().getNum())+"棵");

        }

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_forest_name,item.getGoodsName()+"*"+item.getGroverAccountDetail().getNum());
        helper.setText(R.id.tv_date,item.getTransactionTime());

    }
}
