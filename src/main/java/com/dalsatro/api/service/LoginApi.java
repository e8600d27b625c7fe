/*
 * Declares the Retrofit endpoints for sign-up, login, verification codes, trade-password reset,
 * agreement texts, promotion and customer data, and order statistics. Each call returns an
 * Observable that sends nothing until subscribed, and no method here sets schedulers, so callers
 * choose them. POST methods take a prebuilt RequestBody that Retrofit sends as it is, so field
 * names and encoding are up to the caller. The agreement and invite-image endpoints return their
 * data as a plain String inside BaseBean, and getTypes uses the same path as
 * ForestMarketApi.getTypes.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.AdvertiseBean;
import com.dalsatro.bean.AgentBean;
import com.dalsatro.bean.DataStatisticsBean;
import com.dalsatro.bean.ForestMarketTypeBean;
import com.dalsatro.bean.LoginBean;
import com.dalsatro.bean.PopularizerBean;
import com.dalsatro.bean.RegisterBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录注册需要的接口
 */
public interface LoginApi {
    //发送短信验证码
    @POST("fs-user/user/send")
    Observable<BaseBean> sendRegisterVerify(@Body RequestBody body);
    //注册
    @POST("fs-user/user/register")
    Observable<BaseBean<RegisterBean>> register(@Body RequestBody body);
    //重新设置交易密码
    @POST("fs-user/userinformation/reset_transaction_password")
    Observable<BaseBean> reSetTrade(@Body RequestBody body);
    //获取注册协议
    @GET("fs-user/user/get_registration_agreement")
    Observable<BaseBean<String>> getRegisterAgreement();
    //获取隐私协议
    @GET("fs-user/user/get_user_privacy")
    Observable<BaseBean<String>> getConcealAgreement();
    //获取推广信息
    @GET("fs-user/promotion/info")
    Observable<BaseBean<AdvertiseBean>> getPromotionInfo();
    //发送验证码修改交易密码
    @GET("fs-user/user/send_reset")
    Observable<BaseBean> sendTradeVerify();
    //获取邀请好友的信息
    @GET("fs-user/user/popularizerImage")
    Observable<BaseBean<String>> getInviteInfo();
    //登录
    @POST("fs-user/user/logina")
    Observable<BaseBean<LoginBean>> loginPassword(@Body RequestBody body);
    /**
     * SMS-code login posts to loginb instead of logina but yields the same LoginBean type as
     * loginPassword, so one response handler can serve both login modes.
     */
    @POST("fs-user/user/loginb")
    Observable<BaseBean<LoginBean>> loginSMS(@Body RequestBody body);
    /*
    * 用户注册成功后统计数据接口
    * */
    @POST("fs-user/v1/grover_account/getRegistGift")
    Observable<BaseBean> getRegistGift(@Body RequestBody body);
    /**
     * 数据统计相关
     * @param year 年
     */
    @GET("fs-order/amountOrder")
    Observable<BaseBean<DataStatisticsBean>> getDataStatistics(@Query("monthNum") String year);
    //推客信息
    @GET("fs-user/user/popularizerImage_v1_1")
    Observable<BaseBean<PopularizerBean>> getPopularizerData();
    //客户清单接口
    @GET("fs-user/promotion/customerList")
    Observable<BaseBean<AgentBean>> getAgentInfo(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);
    //获取用户协议
    @GET("fs-user/userinformation/find_user_agreement")
    Observable<BaseBean<String>> getAgreement();
    //获取商品分类列表
    @GET("fs-goods/goods/query_goods_type_secondary")
    Observable<BaseBean<ForestMarketTypeBean>> getTypes();
}
