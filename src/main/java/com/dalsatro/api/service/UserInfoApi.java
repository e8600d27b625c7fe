/*
 * Declares Retrofit calls for the user profile: a fetch by id, field updates, an identity check,
 * an order commit, share data, an avatar change and logout. Each update posts a caller-built
 * RequestBody and gets back only the untyped BaseBean envelope.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.ShareBean;
import com.dalsatro.bean.UserinfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getShareData carries shareType=1 inside its path, so that value is fixed and callers cannot vary
 * it. getUserinfoData sends the id as given, and a null id drops the query parameter.
 */
public interface UserInfoApi {
    //获取用户信息
    @GET("fs-user/userinformation/findby_user_id")
    Observable<BaseBean<UserinfoBean>> getUserinfoData(@Query("id") String id);

    @POST("fs-user/userinformation/update_birthday")
    Observable<BaseBean> setBirthday(@Body RequestBody body);

    @POST("fs-user/userinformation/update_sex")
    Observable<BaseBean> setSex(@Body RequestBody body);

    @POST("fs-user/userinformation/update_name")
    Observable<BaseBean> setNickname(@Body RequestBody body);

    /**
     * There is no body parameter, so Retrofit posts an empty body.
     */
    @POST("fs-user/user/exit")
    Observable<BaseBean> logout();

    //验证身份
    @POST("fs-user/userIdNumber/insert_user_id_number")
    Observable<BaseBean> certificationData(@Body RequestBody body);

    //提交订单
    @POST("fs-order/v1/order_controller/commit_order_system")
    Observable<BaseBean<MarketOrderBean>> doCreateOder(@Body RequestBody body);

    //获取分享内容详情
    @GET("fs-user/userinformation/user/share?shareType=1")
    Observable<BaseBean<ShareBean>> getShareData();


    //修改头像
    @POST("fs-user/userinformation/update_headportrait")
    Observable<BaseBean> setHeadPortrait(@Body RequestBody body);


}
