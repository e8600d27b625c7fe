package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 密码相关的接口
 */
public interface PasswordApi {
    //修改交易密码
    @POST("fs-user/userinformation/update_password")
    Observable<BaseBean> updateTradePassword(@Body RequestBody body);
    //设置交易密码
    @POST("fs-user/userinformation/insert_transaction_password")
    Observable<BaseBean> saveTradePassword(@Body RequestBody body);
    //重置登录密码
    @POST("fs-user/userinformation/update_password")
    Observable<BaseBean> setNewLoginPassword(@Body RequestBody body);
    //发送验证码
    @POST("fs-user/user/send")
    Observable<BaseBean> sendRegisterVerify(@Body RequestBody body);
    //找回密码
    @POST("fs-user/user/save")
    Observable<BaseBean> getBack(@Body RequestBody body);
    //检查输入的交易密码是否正确
    @POST("fs-user/userinformation/check_transaction_password")
    Observable<BaseBean> checkTradePassword(@Body RequestBody body);
}
