/*
 * Carries one public int flag that is set through the constructor.
 */
package com.dalsatro.event;

/**
 * 隐藏底部导航：isShow为1时隐藏，其他值显示
 */
public class ToHideBottomBar {

    public int isShow;

    public ToHideBottomBar(int isShow) {
        this.isShow = isShow;
    }
}
