package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.QRCodeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 二维码相关接口
 */
public interface QRCodeApi {
    //获取二维码
    @GET("fs-user/user/show_qrcode")
    Observable<BaseBean<QRCodeBean>> getQRCode();
}
