/*
 * Callbacks that a presenter drives on its screen: the loading indicator, message and error
 * dialogs, and closing.
 */
package com.sun.baselib.mvpbase;

/**
 * 所有页面的公共接口：加载框、提示框、关闭页面
 */
public interface BaseView {

    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void showMsgDialog(String message);

    void showErrorDialog(String message);

    void finishActivity();
}
