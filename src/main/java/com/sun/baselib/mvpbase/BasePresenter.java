/*
 * Contract for presenters: detach releases a presenter's running work when its screen goes.
 */
package com.sun.baselib.mvpbase;

/**
 * 所有presenter的公共接口，页面销毁时调用detach
 */
public interface BasePresenter {

    void detach();
}
