package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.ExchangeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 兑换需要的接口
 */

public interface ExchangeApi {
    //获取兑换商品信息
    @GET("fs-goods/v1/activity_exchange/show_exchange_detail")
    Observable<BaseBean<ExchangeBean>> getExchangeDetail(@Query("exchangeGoodsCode") String code,@Query("exchangeNum") int num);
    //提交兑换订单
    @POST("fs-order/v1/exchange/commit_exchange")
    Observable<BaseBean> doExchange(@Body RequestBody body);
    //判断商品是否有兑换
    @GET("fs-goods/v1/activity_exchange/check_goods_exchange")
    Observable<BaseBean> isExchange(@Query("goodsCode") String code);
}
