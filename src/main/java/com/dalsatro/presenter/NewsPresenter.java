/*
 * Loads the news screen's banner and paged news list from the NewsApi Retrofit service and pushes
 * each result into the view. Each request comes from RetrofitFactory's NewsApi service and goes
 * through the scheduler and result-handling transformers. An anonymous Observer consumes it and
 * hands its disposable to the base presenter. getAllData merges the banner and list requests into
 * one stream so a single call fills both. It shows and hides the loading dialog only when isFirst
 * is set.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.NewsApi;
import com.dalsatro.bean.NewsBannerBean;
import com.dalsatro.bean.NewsBean;
import com.dalsatro.contact.NewsContact;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsPresenter extends BasePresenterImpl<NewsContact.view> implements NewsContact.presenter {
    public NewsPresenter(NewsContact.view mView) {
        super(mView);
    }

    //获取新闻banner轮播图
    @Override
    public void getBannerData(int size) {
        RetrofitFactory.getInstance().createService(NewsApi.class)
                .getNewsBannerData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<NewsBannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only a subscription that is still live is registered with the base
                        // presenter through addDisposable.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(NewsBannerBean value) {
                        view.setData(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The error is passed through ExceptionHelper only for logging; the view
                        // gets no message, only the dialog dismissal that onComplete also
                        // performs.
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }


    //获取新闻列表 分页
    @Override
    public void getNewsData(int number, int size) {
        RetrofitFactory.getInstance().createService(NewsApi.class)
                .getNewsData(number,size)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<NewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(NewsBean value) {
                        view.setNewsData(value);
                        // number is the requested page, so reaching the total page count ends
                        // paging. For example, page 3 with getTotalPage() 3 calls
                        // setLoadNoMoreData, while page 2 of 3 does not. The null check guards the
                        // getTotalPage call.
                        if (value!=null&&number == value.getTotalPage()) {
                            view.setLoadNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // setLoadComplete runs on both terminal events, so the view leaves its
                        // loading state whether or not the page arrived.
                        view.setLoadComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadComplete();
                    }
                });

    }

    @Override
    public void getAllData(int type,int number, int size,boolean isFirst) {
        // The raw Observable type lets this list stream be merged with the banner stream below and
        // arrive as Object in onNext.
        Observable newsDataBeanObservable = RetrofitFactory.getInstance().createService(NewsApi.class)
                .getNewsData(number,size)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult());


        // mergeArray emits items from both requests in arrival order, completes after both
        // complete, and errors as soon as either fails. The outer mergeArray has a single source
        // and just relays the inner merge.
        Observable.mergeArray(Observable.mergeArray(new ObservableSource[]{RetrofitFactory.getInstance()
                .createService(NewsApi.class)
                .getNewsBannerData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult()), newsDataBeanObservable}))
                .subscribe(new Observer<Object>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            // When isFirst is false no dialog is shown, and onError and onComplete
                            // check the same flag so show and dismiss stay paired.
                            if (isFirst) {
                                view.showLoadingDialog("");
                            }
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        // Items reach this observer untyped, so each is dispatched by its runtime
                        // class; anything that is neither bean is ignored.
                        if (value instanceof NewsBannerBean){
                            NewsBannerBean bannerBean = (NewsBannerBean) value;
                            if (bannerBean != null) {
                                view.setData(bannerBean);
                            }

                        }else if (value instanceof NewsBean){

                            NewsBean newsDataBean = (NewsBean) value;
                            if (newsDataBean != null) {
                                // The last-page check runs before the data is handed over. For
                                // example, number 5 with totalPage 5 marks the list finished, then
                                // sets page 5's items.
                                if ( number == newsDataBean.getTotalPage()) {
                                    view.setLoadNoMoreData();
                                }
                                view.setNewsData(newsDataBean);
                            }else {
                                view.setLoadNoMoreData();
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setRefreshComplete();
                        // One failed request ends the merged stream, so the other request's result
                        // may never be delivered; the user sees the ExceptionHelper message.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setRefreshComplete();
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }
                    }
                });


    }




}
