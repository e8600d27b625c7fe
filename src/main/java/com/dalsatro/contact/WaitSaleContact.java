/*
 * Contract that fetches stock for one id and gives the view a List<StockBean>.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.StockBean;

import java.util.List;

public interface WaitSaleContact {
    interface view extends BaseView{
        void setStockData(List<StockBean> stockBeans);
    }
    interface presenter extends BasePresenter{
        void getStock(String id);
    }
}
