/*
 * Declares four Retrofit calls that all post to fs-pay/pay/go_pay.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.AliBean;
import com.dalsatro.bean.WeixinBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {

    /**
     * The endpoint is shared, so the chosen method only sets how the reply's data is parsed:
     * AliBean here, WeixinBean for payWeixin, and untyped BaseBean for payBalance and pay.
     */
    @POST("fs-pay/pay/go_pay")
    Observable<BaseBean<AliBean>> payALi(@Body RequestBody body);

    @POST("fs-pay/pay/go_pay")
    Observable<BaseBean<WeixinBean>> payWeixin(@Body RequestBody body);
    @POST("fs-pay/pay/go_pay")
    Observable<BaseBean> payBalance(@Body RequestBody body);
    //统一支付接口
    @POST("fs-pay/pay/go_pay")
    Observable<BaseBean> pay(@Body RequestBody body);
}
