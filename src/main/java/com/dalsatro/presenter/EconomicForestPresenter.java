/*
 * Loads one page of goods for a given type and agent code from TimeForstApi.getGoodsData into the
 * view. The request runs on the library's io_main schedulers and passes through
 * RxResultCompat.handleResult. The isFrist flag decides whether a loading dialog opens and closes.
 * The requested page number is compared with the bean's total page count to decide when paging
 * stops.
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
import com.dalsatro.contact.EconomicForestContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Describe：经济林的数据交互
 */
public class EconomicForestPresenter extends BasePresenterImpl<EconomicForestContact.view> implements EconomicForestContact.presenter {
    public EconomicForestPresenter(EconomicForestContact.view view) {
        super(view);
    }

    /**
     * curPage serves both as the request parameter and as the position used to detect the last
     * page. isFrist is unboxed, so it must not be null.
     */
    @Override
    public void getData(int type, int curPage, String agentCode, Boolean isFrist) {
        RetrofitFactory.getInstance().createService(TimeForstApi.class).getGoodsData(type, curPage, agentCode)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<MallBean>handleResult())
                .subscribe(new Observer<MallBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFrist) {
                                view.showLoadingDialog("");
                            }
                        }
                    }

                    @Override
                    public void onNext(MallBean bean) {
                        if (bean != null) {
                            view.setData(bean);
                            // The page is shown first, and then paging stops once the requested
                            // page equals getTotalPage. For example, with curPage 3 and a total of
                            // 3 the view stops loading more, while page 2 of 3 leaves it on.
                            if (curPage == bean.getTotalPage()) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal paths end the load through setLoadComplete and close the
                        // dialog that isFrist opened. Failures are only logged and are not shown
                        // to the user.
                        view.setLoadComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        if (isFrist) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadComplete();
                        if (isFrist) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }
}
