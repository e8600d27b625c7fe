/*
 * Binds a saved shipping address to a row: the consignee name and phone, the provincial and urban
 * area, the detailed address, and a default tag shown only for the default address.
 */
package com.dalsatro.activity.initial.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsatro.R;
import com.dalsatro.bean.ShoppingAddressListBean;

import java.util.List;

public class ShoppingAddressAdapter extends BaseQuickAdapter<ShoppingAddressListBean.RecordsBean,BaseViewHolder>{
    public ShoppingAddressAdapter(int layoutResId, @Nullable List<ShoppingAddressListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingAddressListBean.RecordsBean item) {
        helper.setText(R.id.tv_name,item.getConsigneeName());
        helper.setText(R.id.tv_phone,item.getConsigneePhone());
        // Visibility is set on every bind in both directions, so a recycled row doesn't keep the
        // default tag of an earlier address.
        helper.setVisible(R.id.tv_default,item.isIsDefaultAddress());
        helper.setText(R.id.tv_province,item.getProvincialUrbanArea());
        helper.setText(R.id.tv_detail_area,item.getConsigneeAddress());

    }
}
