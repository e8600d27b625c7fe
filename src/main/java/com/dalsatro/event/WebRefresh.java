package com.dalsatro.event;

/**
 * 刷新商城网页
 */
public class WebRefresh {

}
