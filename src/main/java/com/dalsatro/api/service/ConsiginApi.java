/*
 * Declares the Retrofit endpoints for consignment: listing sell plans, submitting and cancelling
 * an application, and reading how much of a goods code the user holds.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.ConsignBean;
import com.dalsatro.bean.ConsignListBean;
import com.dalsatro.bean.UserForestHoldBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getAllConsignData sends its number argument as query "page", and getForestNum calls the fs-user
 * service while the other three call fs-order.
 */
public interface ConsiginApi {
    //获取寄卖商品列表
    @GET("fs-order/v1/sell_plan/get_all_sell_plan")
    Observable<BaseBean<ConsignListBean>> getAllConsignData(@Query("page") int number);
    //提交寄卖所需要的数据
    @POST("fs-order/v1/sell_plan/commit_application")
    Observable<BaseBean<ConsignBean>> submitConsignData(@Body RequestBody body);
    //删除寄卖订单
    @POST("fs-order/v1/sell_plan/cancel_sell_plan")
    Observable<BaseBean> deleteConsignData(@Body RequestBody body);
    //获取商品库存
    @GET("fs-user/v1/grover_account/get_grover_account")
    Observable<BaseBean<UserForestHoldBean>> getForestNum(@Query("goodsCode") String goodsCode);
}
