/*
 * Declares one Retrofit call for user score data; the int named type is sent as the number query
 * parameter.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.UserScoreBean;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface UserscoreApi {
    //获取积分
    @retrofit2.http.GET("fs-user/userAssets/find_account_detail_page")
    public Observable<BaseBean<UserScoreBean>> getUserScoreData(@Query("number") int type);
}
