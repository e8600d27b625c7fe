package com.dalsatro.event;

/**
 * 登录后切到我的页面
 */
public class ToUserAccount {

}
