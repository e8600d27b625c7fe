/*
 * Contract for the address list screen: the presenter loads, finds, adds, updates and deletes
 * addresses, and the view receives either the whole list or a message string.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ShoppingAddressListBean;

public interface AddressContact {
    interface view extends BaseView {
        void SetAddressListData(ShoppingAddressListBean data);
        void setData(String message);
    }

    interface presenter extends BasePresenter {
        void getAllAddressData();
        void addNewAddressData(String name,String phone,String area,String address,int isDefault);
        /**
         * Takes the same fields as addNewAddressData, plus the id of the address to change.
         */
        void updateAddressData(String addressId,String name,String phone,String area,String address,int isDefault);
        void findAddressById(String id);
        void deleteAddressData(String id);
    }
}
