package com.dalsatro.event;

/**
 * 隐藏底部导航
 */
public class ToHideBottomBar {

}
