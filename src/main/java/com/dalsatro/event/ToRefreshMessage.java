package com.dalsatro.event;

/**
 * 刷新已读消息
 */
public class ToRefreshMessage {

}
