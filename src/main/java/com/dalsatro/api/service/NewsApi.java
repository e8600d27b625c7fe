/*
 * Declares the Retrofit endpoints for news: paged lists, lists filtered by type, the type
 * catalogue and banner items. getNewsDataByType sends its id argument as query "type".
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.api.ListResult;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.bean.NewsBannerBean;
import com.dalsatro.bean.NewsBean;
import com.dalsatro.bean.NewsType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 新闻相关的接口
 */
public interface NewsApi {
     /**
      * Builds a NewsApi proxy through RetrofitFactory and fetches the news type list, parsed as a
      * ListResult of NewsType.
      */
     static Observable<ListResult<NewsType>> getNewsDTypeImpl(){
         // Subscribes on the IO scheduler and delivers on the Android main thread, so the caller
         // only needs to subscribe.
         return RetrofitFactory.getInstance()
                 .createService(NewsApi.class)
                 .getNewsDType()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread());
    }
    //首页数据
    @GET("fs-user/news/query_news")
    Observable<BaseBean<NewsBean>> getNewsData(@Query("number") int number, @Query("size") int size);
    //根据类型获取数据
    @GET("fs-user/news/query_news_by_type")
    Observable<BaseBean<NewsBean>> getNewsDataByType(@Query("type") int id, @Query("number") int number);
    //获取动态新闻类型
    @GET("fs-user/news/query_news_types")
    Observable<ListResult<NewsType>> getNewsDType();
    //获取头部图片
    @GET("fs-user/news/query_broad_news")
    Observable<BaseBean<NewsBannerBean>> getNewsBannerData();
}
