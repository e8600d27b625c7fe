/*
 * Event object carrying one chosen address record; the constructor stores the given record itself,
 * and the getter returns that same instance.
 */
package com.dalsatro.event;

import com.dalsatro.bean.ShoppingAddressListBean;

/**
 * 选中的收货地址
 */
public class ToSelectAddressEvent {

    private ShoppingAddressListBean.RecordsBean addressBean;

    public ToSelectAddressEvent(ShoppingAddressListBean.RecordsBean addressBean) {
        this.addressBean = addressBean;
    }

    public ShoppingAddressListBean.RecordsBean getAddressBean() {
        return addressBean;
    }
}
