/*
 * Fetches one page of asset deal records from AssetApi and pushes it to a paged list view. The
 * request passes through io_main and handleResult, and its subscription is registered with
 * addDisposable. The isFirst flag decides whether a loading dialog is shown and later dismissed,
 * so follow-up pages load without it. Every terminal path calls setDataComplete, and a page count
 * of zero additionally signals the end of the data.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.AssetApi;
import com.dalsatro.bean.AssetDealBean;
import com.dalsatro.contact.NewAssetDetailContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewAssetDetailPresent  extends BasePresenterImpl<NewAssetDetailContact.view> implements NewAssetDetailContact.presenter {


    public NewAssetDetailPresent(NewAssetDetailContact.view view) {
        super(view);
    }

    /**
     * isFirst must not be null, since each callback unboxes it; page is passed straight to the
     * API.
     */
    @Override
    public void getAssetDealData(int page, Boolean isFirst) {
        RetrofitFactory.getInstance().createService(AssetApi.class).getAssetDealData(page)
                .compose(RxSchedulerHepler.<AssetDealBean>io_main())
                .compose(RxResultCompat.<AssetDealBean>handleResult())
                .subscribe(new Observer<AssetDealBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst)view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(AssetDealBean bean) {
                        // A null bean or null records skip the view, so only onComplete then
                        // reaches it. Otherwise data is delivered first, and when getPageCount()
                        // is 0 setLoadNoMoreData follows. So a bean with an empty records list and
                        // page count 0 still calls setDealData before the end signal.
                        if (bean != null && bean.getRecords() != null) {
                            view.setDealData(bean);
                            if(bean.getPageCount() == 0){
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        // Here errors are also shown in a dialog using the handled message, which
                        // the promotion and withdraw presenters do not do.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        if (isFirst) view.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.setDataComplete();
                        if (isFirst) view.dismissLoadingDialog();
                    }
                });
    }
}
