/*
 * Contract for messages. The presenter pages unread and read messages by type, and marks one
 * message read by its long id. The view takes the message list, an empty-state signal, a read
 * callback and load-state signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.UnReadMessageData;

import java.util.List;

public interface UnReadMessageContact {
    interface view extends BaseView{
        void setMessageData(List<UnReadMessageData> messageData);
        void setNoData();
        void setDataComplete();
        void readCallBack();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getMessageData(int type, Boolean isLoadMore);
        void getReadMessage(int type, Boolean isLoadMore);
        void setReadMessage(long messageId);
    }
}
