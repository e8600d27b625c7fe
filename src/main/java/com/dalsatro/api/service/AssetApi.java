/*
 * Declares the Retrofit endpoints behind the home and asset screens: paged asset summaries,
 * per-item detail, trade, withdrawal, promotion and transfer records, and the give-tree flow. Most
 * methods return an Observable that sends its request when subscribed. Only the static helper
 * builds the service itself and sets its threads.
 */
package com.dalsatro.api.service;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.dalsatro.api.AssetResult;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.bean.AssetDealBean;
import com.dalsatro.bean.AssetPresentBean;
import com.dalsatro.bean.AssetPromotionBean;
import com.dalsatro.bean.AssetWithdrawBean;
import com.dalsatro.bean.CanGiveBean;
import com.dalsatro.bean.UserAssetBean;
import com.dalsatro.bean.UserForestDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 首页和资产页的接口
 */
public interface AssetApi {
    /**
     * Builds an AssetApi proxy from the shared RetrofitFactory and calls the two-argument
     * overload. currentPage is sent as query "number" and isMySelf as query "size" to the v1_1
     * endpoint, and the reply is parsed straight into AssetResult rather than a BaseBean.
     */
    static Observable<AssetResult> getUserAssetDataImpl(int currentPage,int isMySelf){
        // The request runs on the IO scheduler and results arrive on the Android main thread, so
        // subscribers may update views directly.
        return RetrofitFactory.getInstance()
                .createService(AssetApi.class)
                .getUserAssetData(currentPage,isMySelf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //获取用户绿增联资产相关数据
    @GET("fs-user/userAssets/find_grover_account")
    Observable<BaseBean<UserAssetBean>> getUserAssetData(@Query("number") int number);
    //获取用户绿增联资产相关数据
    @GET("fs-user/userAssets/find_grover_account_v1_1")
    Observable<AssetResult> getUserAssetData(@Query("number") int currentPage,@Query("size") int isMySelf);
    //获取绿增联游戏中详细数据
    @GET("fs-user/userAssets/find_user_goods_details")
    Observable<BaseBean<UserForestDetailBean>> getUserForestDetailData(@Query("id") long id, @Query("number") int number);
    //获取绿增联交易记录
    @GET("fs-user/userAssets/find_transaction_record")
    Observable<BaseBean<AssetDealBean>> getAssetDealData(@Query("number") int number);
    //获取绿增联提现记录
    @GET("fs-user/userAssets/get_draw_cash_record")
    Observable<BaseBean<AssetWithdrawBean>> getAssetWithdrawData(@Query("number") int number);
    //获取市场推广收益
    @GET("fs-user/userAssets/find_popular_commission")
    Observable<BaseBean<AssetPromotionBean>> getAssetPromotionData(@Query("number") int number);
    //获取转郴记录
    @GET("fs-user/userAssets/find_transfer_record")
    Observable<BaseBean<AssetPresentBean>> getAssetPresentData(@Query("number") int number);
    /**
     * Takes no query parameters and returns the list wrapped as CanGiveBean.
     */
    @GET("fs-user/userAssets/find_grover_account_can_give")
    Observable<BaseBean<CanGiveBean>> getCanGiveList();

    /**
     * Posts to the same give_tree path as PresentApi.toPresent, sending the caller's RequestBody
     * as it is.
     */
    @POST("fs-user/v1/grover_account/give_tree")
    Observable<BaseBean> doGiveTree(@Body RequestBody body);
}
