/*
 * Declares Retrofit endpoints for banners, goods lists and details, sign-in, score goods, exchange
 * and an upload token. Each returns an RxJava Observable of the BaseBean envelope, and the
 * relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.BannerBean;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.MallBean;
import com.dalsatro.bean.ScoreGoodsBean;
import com.dalsatro.bean.SignInBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A null String query value such as sort or goodsCode is left out of the URL, because Retrofit
 * omits null query parameters; int values are always sent.
 */
public interface TimeForstApi {
    //获取banner
    @GET("fs-goods/goods_broadcast_pic/queryPic")
    Observable<BaseBean<BannerBean>> getBannerData(@Query("goodsType") int type);

    //活动专区
    @GET("fs-goods/goods/query_goods")
    Observable<BaseBean<MallBean>> getGoodsData(@Query("goodsType") int type, @Query("number") int number, @Query("sort") String sort);

    //获取上传头像token
    @GET("fs-sms/qiniu/up/token")
    Observable<BaseBean<String>> getQiNiuToken();

    //获取森林详情
    @GET("fs-goods/goods/get_by_goods_code")
    Observable<BaseBean<ForestDetailBean>> getForestDetailData(@Query("goodsCode") String goodsCode);

    //获取森林详情 只要商品详情
    @GET("fs-goods/goods/get_by_goods_code_new")
    Observable<BaseBean<ForestDetailBean>> getNewForestDetailData(@Query("goodsCode") String goodsCode);

    @GET("fs-user/user/sign_in_info")
    Observable<BaseBean<SignInBean>> getSignDetail();

    @GET("fs-user/userinformation/find_point_service")
    Observable<BaseBean<String>> getPointService();

    /**
     * There is no body parameter, so Retrofit posts an empty body.
     */
    @POST("fs-user/user/sign_in")
    Observable<BaseBean<String>> makeSignIn();

    @GET("fs-goods/goods/query_score_goods")
    Observable<BaseBean<ScoreGoodsBean>> queryScoreGoods(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);


    /**
     * The caller builds the RequestBody, media type included, and it is sent as given; the raw
     * BaseBean return carries no typed payload.
     */
    @POST("fs-user/userAssets/exchangeGoods")
    Observable<BaseBean> exchangeGoods(@Body RequestBody body);
}
