package com.dalsatro.event;

/**
 * 登录后显示新用户礼包
 */
public class ToShowGift {

}
