/*
 * Fetches one page of asset promotion records and feeds a paged list view. The call runs through
 * io_main and handleResult and registers its subscription with addDisposable. A loading dialog
 * appears only when isFirst is true and is closed on completion or error in that same case. An
 * empty page is treated as the end of the data instead of being handed on, and every terminal path
 * calls setDataComplete.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.AssetApi;
import com.dalsatro.bean.AssetPromotionBean;
import com.dalsatro.contact.NewPromotionContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewPromotionPresent extends BasePresenterImpl<NewPromotionContact.view> implements NewPromotionContact.presenter {


    public NewPromotionPresent(NewPromotionContact.view view) {
        super(view);
    }

    /**
     * isFirst must not be null, since the callbacks unbox it.
     */
    @Override
    public void getAssetPresentData(int page, Boolean isFirst) {
        RetrofitFactory.getInstance().createService(AssetApi.class).getAssetPromotionData(page)
                .compose(RxSchedulerHepler.<AssetPromotionBean>io_main())
                .compose(RxResultCompat.<AssetPromotionBean>handleResult())
                .subscribe(new Observer<AssetPromotionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst) view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(AssetPromotionBean bean) {
                        // A page with 0 records calls setLoadNoMoreData and never
                        // setPromotionData, so the list keeps its earlier rows. A page of 10
                        // records is passed on with no end signal, which comes only from a later
                        // empty page. A null bean or null records reach neither call.
                        if (bean != null && bean.getRecords() != null) {
                            if(bean.getRecords().size() == 0){
                                view.setLoadNoMoreData();
                            }else {
                                view.setPromotionData(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged but not shown to the user; the view only hears that
                        // loading finished.
                        view.setDataComplete();
                        if (isFirst) view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.setDataComplete();
                        if (isFirst) view.dismissLoadingDialog();
                    }
                });
    }

}
