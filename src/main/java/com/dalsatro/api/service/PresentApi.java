package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.PresentBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 送苗相关的接口
 */
public interface PresentApi {
    //获取转郴记录
    @GET("fs-user/userAssets/find_transfer_record")
    Observable<BaseBean<PresentBean>> getAssetPresentData(@Query("number") int number);
    //获取新的转郴接口
    @GET("fs-user/v1/grover_account/get_give_tree_page")
    Observable<BaseBean<PresentBean>> getPresenetData(@Query("pageNum") int pageNum);
    //好友之间送苗
    @POST("fs-user/v1/grover_account/give_tree")
    Observable<BaseBean> toPresent(@Body RequestBody body);
}
