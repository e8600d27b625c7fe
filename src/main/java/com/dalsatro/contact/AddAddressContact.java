/*
 * Pairs an address-editing screen with a presenter that adds, updates or deletes a shipping
 * address.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface AddAddressContact {
    interface view extends BaseView {

    }

    interface presenter extends BasePresenter {
        /**
         * isDefault is an int, not a boolean, so the implementation decides which value marks the
         * default address.
         */
        void addNewAddressData(String name,String phone,String area,String address,int isDefault);
        void updateAddressData(String addressId,String name,String phone,String area,String address,int isDefault);
        void deleteAddressData(String addressId);
    }
}
