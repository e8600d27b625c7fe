package com.dalsatro.event;

/**
 * 只刷新用户信息
 */
public class ToRefreshUserInfoOnly {

}
