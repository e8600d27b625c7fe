/*
 * Declares two Retrofit calls: a version lookup keyed by an int app type, and a post of device
 * details whose body the caller builds.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.VersionBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdateVersionApi {
    //升级
    @GET("fs-user/userinformation/find_app_version")
    Observable<BaseBean<VersionBean>> updateVersion(@Query("userAppType") int type);

    /**
     * Only the untyped BaseBean envelope comes back.
     */
    @POST("fs-user/userinformation/insert_mobile_devices")
    Observable<BaseBean> saveInfo(@Body RequestBody body);
}
