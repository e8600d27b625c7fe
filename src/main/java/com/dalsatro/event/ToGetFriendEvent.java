/*
 * Wraps one friend record in an immutable holder, keeping the reference exactly as passed, null
 * included.
 */
package com.dalsatro.event;

import com.dalsatro.bean.FriendBean;

/**
 * 选中的好友
 */
public class ToGetFriendEvent {

    private FriendBean.RecordsBean bean;

    public ToGetFriendEvent(FriendBean.RecordsBean bean) {
        this.bean = bean;
    }

    public FriendBean.RecordsBean getBean() {
        return bean;
    }
}
