/*
 * Contract for a statistics screen: getAgentInfo takes an id, and the result arrives through
 * saveData as DataStatisticsBean.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.DataStatisticsBean;

public interface DataStatsticsContact {
    interface view extends BaseView {
        void saveData(DataStatisticsBean data);
    }

    interface presenter extends BasePresenter {
        void getAgentInfo(String id);
    }
}
