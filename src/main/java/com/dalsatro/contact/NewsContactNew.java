/*
 * Contract whose presenter fetches the news types with no parameters. Its view receives that
 * List<NewsType> plus refresh, load and end-of-data signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.NewsType;

import java.util.List;

public interface NewsContactNew {
    interface view extends BaseView{
        void setRefreshComplete();
        void setLoadComplete();
        void setLoadNoMoreData();
        void setNewsType(List<NewsType> newsTypes);
    }
    interface presenter extends BasePresenter{
        void getNewsType();
    }
}
