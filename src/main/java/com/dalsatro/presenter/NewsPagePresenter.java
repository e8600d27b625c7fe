/*
 * Fetches one page of news of a given type and feeds a paged list. The request goes through
 * io_main and handleResult and is registered with addDisposable. isFirst limits the loading dialog
 * to the first load. The last page is detected by comparing the bean's page number with its total
 * page count. Completion and failure both call setLoadComplete, and failures are also shown in an
 * error dialog.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.NewsApi;
import com.dalsatro.bean.NewsBean;
import com.dalsatro.contact.NewsPageContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsPagePresenter extends BasePresenterImpl<NewsPageContact.view> implements NewsPageContact.presenter {

    public NewsPagePresenter(NewsPageContact.view view) {
        super(view);
    }

    /**
     * newsType and page go straight to the API; isFirst must be non-null because the callbacks
     * unbox it.
     */
    @Override
    public void getNewsData(int newsType, int page, Boolean isFirst) {
        RetrofitFactory.getInstance().createService(NewsApi.class).getNewsDataByType(newsType, page)
                .compose(RxSchedulerHepler.<NewsBean>io_main())
                .compose(RxResultCompat.<NewsBean>handleResult())
                .subscribe(new Observer<NewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst) view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(NewsBean bean) {
                        if (bean != null && bean.getRecords() != null) {

                            // Example: with pageNum 3 and totalPage 3 the data is set and then
                            // setLoadNoMoreData is called. With pageNum 2 of 3 only the data is
                            // set. Both branches call setNewsData, so the records always reach the
                            // view when present.
                            if(bean.getPageNum() == bean.getTotalPage()){
                                view.setNewsData(bean);
                                view.setLoadNoMoreData();
                            }else {
                                view.setNewsData(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadComplete();
                        if (isFirst) view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        // The handled exception text is logged and then shown in a dialog after
                        // the loading state and dialog are closed.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadComplete();
                        if (isFirst) view.dismissLoadingDialog();
                    }
                });

    }
}
