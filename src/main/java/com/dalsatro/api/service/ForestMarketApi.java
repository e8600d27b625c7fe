package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.bean.ForestMarketTypeBean;
import com.dalsatro.bean.LatestDealBean;
import com.dalsatro.bean.MarketDetailBean;
import com.dalsatro.bean.MarketFragmentBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.ReadySaleBean;
import com.dalsatro.bean.ScoreDetailBean;
import com.dalsatro.bean.SellPlanBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 绿增联市场
 */

public interface ForestMarketApi {
    //市场筛选条件
    @GET("fs-goods/goods/query_goods_type_secondary")
    Observable<BaseBean<ForestMarketTypeBean>> getTypes();
    //市场详情数据
    @GET("fs-goods/goods/get_by_goods_code_new")
    Observable<BaseBean<MarketDetailBean>> getMarketDetailData(@Query("goodsCode") String code,@Query("price") String price);
    //购买碎片的列表
    @GET("fs-order/v1/sell_plan/find_by_goods_code")
    Observable<BaseBean<List<SellPlanBean>>> getSellPlan(@Query("goodsCode") String code,@Query("price") String price,@Query("number") int endPage,@Query("size") int pageSize);
    //购买碎片之前的判断以及时长库存
    @GET("fs-goods/v1/stock/get_stock_secondary")
    Observable<BaseBean<MarketFragmentBean>>  getFragmentList(@Query("goodsCode") String code);
    //创建订单数据
    @POST("fs-order/v1/order_controller/commit_order_secondary")
    Observable<BaseBean<MarketOrderBean>> doCreateOder(@Body RequestBody body);

    //最近出现订单
    @GET("fs-order/v1/order_controller/findLatestDealOrder")
    Observable<BaseBean<LatestDealBean>> getLatestDealList(@Query("goodsCode") String code,@Query("number") int endPage,@Query("size") int pageSize);
    //即卖出的列表
    @GET("fs-order/v1/sell_plan/find_latest_sell_by_goods_code")
    Observable<BaseBean<ReadySaleBean>> getReadySaleList(@Query("goodsCode") String code,@Query("number") int endPage,@Query("size") int pageSize);

    //活动积分列表
    @GET("fs-user/userAssets/find_account_detail_page")
    Observable<BaseBean<ScoreDetailBean>> getScoreList(@Query("accountType") int accountType, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);
}
