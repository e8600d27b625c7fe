/*
 * Declares the Retrofit endpoints for listing notifications and marking one as read.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.api.ListResult;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.bean.UnReadMessageData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 消息接口
 */
public interface MessageApi {
    /**
     * Builds the service from RetrofitFactory on each call and forwards type and number as they
     * are.
     */
    static Observable<ListResult<UnReadMessageData>> getUnMessageImpl(int type, int number) {
        // Network work runs on the IO scheduler, and results come back on the Android main thread.
        return RetrofitFactory.getInstance()
                .createService(MessageApi.class)
                .getMessageData(type, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The type argument is sent as query "status", and the reply is parsed into ListResult rather
     * than BaseBean.
     */
    @GET("fs-user/notification/list")
    Observable<ListResult<UnReadMessageData>> getMessageData(@Query("status") int type, @Query("number") int number);

    @GET("fs-user/notification/readMsg")
    Observable<BaseBean> doReadMessage(@Query("msgId") long id);

}
