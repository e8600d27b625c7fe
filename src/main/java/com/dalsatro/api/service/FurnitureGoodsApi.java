package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.BannerBean;
import com.dalsatro.bean.MallBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 广播和商城的接口
 */
public interface FurnitureGoodsApi {
    //首页广播界面
    @GET("fs-goods/goods_broadcast_pic/query")
    Observable<BaseBean<BannerBean>> getBannerData(@Query("goodsType") int type);
    //首页商城界面
    @GET("fs-goods/goods/query_goods")
    Observable<BaseBean<MallBean>> getGoodsData(@Query("goodsType") int type,@Query("number") int number,@Query("size") int size);
}
