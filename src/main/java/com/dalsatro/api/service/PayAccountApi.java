package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.WithdrawDataBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 支付账户相关接口
 */

public interface PayAccountApi {
    //获取所有可提现的账户
    @GET("fs-user/userinformation/find_user_account")
    Observable<BaseBean<List<WithdrawDataBean>>> getAllWithdrawData();
    //获取绿增联可以使用的账户
    @GET("fs-user/userAssets/find_grover_canuse_account")
    Observable<BaseBean<Double>> getBalance() ;
    //发起提现请求
    @POST("fs-user/userAssets/insert_cash_record")
    Observable<BaseBean> doWithdraw(@Body RequestBody body);
    //添加支付宝账号信息
    @POST("fs-user/userinformation/insert_user_alipay_v1_1")
    Observable<BaseBean> addAliAccount(@Body RequestBody body);
    //添加银行卡账户
    @POST("fs-user/userinformation/insert_user_bank_v1_1")
    Observable<BaseBean> addBankAccount(@Body RequestBody body);
    //解绑
    @POST("fs-user/userinformation/delAccount")
    Observable<BaseBean> doUnBind(@Body RequestBody body);

}
