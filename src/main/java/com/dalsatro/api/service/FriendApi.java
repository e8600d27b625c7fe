package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.FriendBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 好友相关接口
 */
public interface FriendApi {
    //好友数据
    @GET("fs-user/user/my_friend")
    Observable<BaseBean<FriendBean>> getFriendData(@Query("level") int level,@Query("number") int type,@Query("size") int pageNumber);
}
