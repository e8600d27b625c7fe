/*
 * Contract for saved payout entries. The presenter loads all entries and unbinds one by its int
 * id. The view takes the list, can clear it, and gets the unbind code and message.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.WithdrawDataBean;

import java.util.List;

public interface WithdrawDataContact {
    interface view extends BaseView{
        void setWithdrawData(List<WithdrawDataBean> withdrawDataBeans);
        void clearData();
        void onUnBindCallBack(int code, String msg);
    }
    interface presenter extends BasePresenter{
        void getAllWithdrawData();
        void doUnBind(int dataId);
    }
}
