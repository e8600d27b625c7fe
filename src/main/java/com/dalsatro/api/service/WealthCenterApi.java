/*
 * Declares Retrofit calls behind the wealth center: an overall total, a gift package order and
 * URL, and, for each reward kind, a summary call plus a detail call filtered by a rewardMonth
 * string. Summary and detail calls use separate bean types, except that the channel and
 * distribution summaries both parse into PerAwardBean.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.DisAwardDetailBean;
import com.dalsatro.bean.MakerGiftBean;
import com.dalsatro.bean.PerAwardBean;
import com.dalsatro.bean.PerAwardDetailBean;
import com.dalsatro.bean.PerCommissionBean;
import com.dalsatro.bean.PerCommissionDetailBean;
import com.dalsatro.bean.RecAwardDetailBean;
import com.dalsatro.bean.RecommendBean;
import com.dalsatro.bean.WealthCenterBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WealthCenterApi {
    //我的财富中心
    @GET("fs-user/reward/rewardsTotal")
    Observable<BaseBean<WealthCenterBean>> getWealthCenterData();

    //获取礼包订单
    @POST("fs-order/v1/order_controller/check_gift_order")
    Observable<BaseBean<MakerGiftBean>> getMakerGiftData();

    /**
     * Returns a plain String payload inside BaseBean rather than a bean.
     */
    @GET("fs-user/userinformation/find_gift_package")
    Observable<BaseBean<String>> getMakerGiftUrl();

    @GET("fs-user/reward/recomRewards")
    Observable<BaseBean<RecommendBean>> getRecommendAwardData();

    //邀请奖励明细
    @GET("fs-user/reward/recomRewardsDetail")
    Observable<BaseBean<RecAwardDetailBean>> getRecAwardDeatil(@Query("rewardMonth") String date);

    //专员渠道奖励
    @GET("fs-user/reward/servicerChannelRewards")
    Observable<BaseBean<PerAwardBean>> getPerAward();

    /**
     * Detail calls pass rewardMonth unchanged; a null date omits the parameter, because Retrofit
     * skips null query values.
     */
    @GET("fs-user/reward/servicerChannelRewardsDetail")
    Observable<BaseBean<PerAwardDetailBean>> getPerAwardDetail(@Query("rewardMonth") String date);

    //专员提成
    @GET("fs-user/reward/servicerPercentRewards")
    Observable<BaseBean<PerCommissionBean>> getPerCommissionData();

    @GET("fs-user/reward/servicerPercentRewardsDetail")
    Observable<BaseBean<PerCommissionDetailBean>> getPerCommissionDetailData(@Query("rewardMonth") String date);

    //分销奖励
    @GET("fs-user/reward/distrPercentRewards")
    Observable<BaseBean<PerAwardBean>> getDistriButionData();

    /**
     * The response parses into DisAwardDetailBean, which holds one summary plus two lists of rows.
     */
    @GET("fs-user/reward/distrPercentRewardsDetail")
    Observable<BaseBean<DisAwardDetailBean>> getDisAwardDetail(@Query("rewardMonth") String date);
}
