package com.dalsatro.api;

/**
 * 与com.sun.baselib.retroft.RxSchedulerHepler相同：io线程请求，主线程回调
 */
public class RxSchedulerHepler extends com.sun.baselib.retroft.RxSchedulerHepler {
}
