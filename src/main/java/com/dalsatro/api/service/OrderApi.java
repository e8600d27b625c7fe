/*
 * Declares the Retrofit endpoints for placing orders, checking stock, listing and viewing orders,
 * cancelling them and confirming receipt. In getOrderByTypeData, type goes as "orderType", key as
 * "orderStatus", last as "number" and num as "size". getOrderDetailData sends key as "orderCode".
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.OrderDtailBean;
import com.dalsatro.bean.OrderListBean;
import com.dalsatro.bean.StockBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 订单相关的接口
 */
public interface OrderApi {
    //商品库存数量
    @GET("fs-goods/v1/stock/get_stock")
    Observable<BaseBean<List<StockBean>>> getStock(@Query("goodsCode") String code);
    //创建订单
    @POST("fs-order/v1/order_controller/commit_order")
    Observable<BaseBean<OrderBean>> submitOrder(@Body RequestBody body);
    /**
     * Posts to the same commit_order path and parses into the same OrderBean as submitOrder, so
     * only the request body the caller builds can differ.
     */
    @POST("fs-order/v1/order_controller/commit_order")
    Observable<BaseBean<OrderBean>> submitForestOrder(@Body RequestBody body);
    //根据类型查询订单
    @GET("fs-order/v1/order_controller/query_orders")
    Observable<BaseBean<OrderListBean>> getOrderByTypeData(@Query("orderType") int type, @Query("orderStatus") int key, @Query("number") int last,@Query("size") int num);
    //订单详情
    @GET("fs-order/v1/order_controller/find_orders_detail")
    Observable<BaseBean<OrderDtailBean>> getOrderDetailData(@Query("orderCode") String key);
    //取消订单
    @POST("fs-order/v1/order_controller/order_cancelled")
    Observable<BaseBean> canaleOrder(@Body RequestBody body);
    //确认收货
    @POST("fs-order/v1/order_controller/receiving_goods")
    Observable<BaseBean> confirmTake(@Body RequestBody body);
}
