/*
 * Loads one page of goods for a type and keyword and feeds it to the list view, marking the end of
 * paging when the requested page is the last one. The loading dialog appears only when isFirst is
 * true, so later pages rely on the list's own load indicator, which setLoadComplete closes on both
 * success and failure.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.bean.MallBean;
import com.dalsatro.contact.TimberForestContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TimberForestPresenter extends BasePresenterImpl<TimberForestContact.view> implements TimberForestContact.presenter {
    public TimberForestPresenter(TimberForestContact.view view) {
        super(view);
    }

    /**
     * isFirst is a boxed Boolean that is unboxed in each check, so it must not be null; number is
     * the page that is compared with the page count.
     */
    @Override
    public void getData(final int type, final int number, String keyword, final Boolean isFirst) {
        RetrofitFactory.getInstance().createService(TimeForstApi.class).getGoodsData(type, number, keyword)
                .compose(RxSchedulerHepler.<MallBean>io_main())
                .compose(RxResultCompat.<MallBean>handleResult())
                .subscribe(new Observer<MallBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            if (isFirst){
                                view.showLoadingDialog("");
                            }
                        }
                    }

                    @Override
                    public void onNext(MallBean mallBean) {
                        if (mallBean != null) {
                            view.setData(mallBean);
                            // Exact match only: with number 3 and getTotalPage() 3 the view is
                            // told there is no more data, while number 4 against 3 pages does not
                            // trigger it.
                            if (number == mallBean.getTotalPage()) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.setLoadComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(throwable));
                        if (isFirst){
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadComplete();
                        if (isFirst){
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }
}
