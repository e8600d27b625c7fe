package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.ConsignCanUseBean;
import com.dalsatro.bean.ConsignInSealBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 绿增联寄卖相关接口
 */
public interface ConsignApi {
    //获取绿增联可用于寄卖的数据
    @GET("fs-user/userAssets/find_grover_account_can_sell")
    Observable<BaseBean<ConsignCanUseBean>> getCanUseData(@Query("number") int number);
    //获取正在寄卖的商品
    @GET("fs-user/userAssets/find_grover_account_in_sell")
    Observable<BaseBean<ConsignInSealBean>> getInSealData(@Query("number") int number);
    //获取已卖出列表
    @GET("fs-user/userAssets/find_grover_account_sold")
    Observable<BaseBean<ConsignCanUseBean>> getSoldData(@Query("number") int number);
}
