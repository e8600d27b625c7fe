package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.ShoppingAddressBean;
import com.dalsatro.bean.ShoppingAddressListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 收货地址相关接口
 */
public interface AddressApi {
     //获取用户默认地址
     @GET("fs-user/userAddress/get_default_address")
     Observable<BaseBean<ShoppingAddressBean>> getDefaultAddress();
     //获取用户所有的收货地址
     @GET("fs-user/userAddress/user_address")
     Observable<BaseBean<ShoppingAddressListBean>> getAllAddressData();
     //新增地址
     @POST("fs-user/userAddress/insert_address")
     Observable<BaseBean> addAddress(@Body RequestBody body);
     //删除地址
     @POST("fs-user/userAddress/delete_address")
     Observable<BaseBean> deleteAddress(@Body RequestBody body);
    //修改地址
    @POST("fs-user/userAddress/update_address")
    Observable<BaseBean> updateAddress(@Body RequestBody body);
    //获取运费
    @POST("fs-order/v1/order_controller/get_postage")
    Observable<BaseBean<Double>> getPostage(@Body RequestBody body);
}
