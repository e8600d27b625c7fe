/*
 * Contract for the agent screen, where the presenter fetches paged agent data and promotion data
 * separately.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.AdvertiseBean;
import com.dalsatro.bean.AgentBean;

public interface AgentContact {
    interface view extends BaseView {
        /**
         * The two saveData overloads differ only by parameter type, so each fetch's result reaches
         * its own callback.
         */
        void saveData(AgentBean data);
        void saveData(AdvertiseBean data);
    }

    interface presenter extends BasePresenter {
        void getAgentInfo(int page, int pageSize);
        void getPromotionInfo();
    }
}
