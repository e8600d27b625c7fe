/*
 * Pages the current user's asset data from AssetApi into the asset view, using the same subscribe
 * pattern as the other presenters: register the Disposable, show a dialog only on the first load,
 * forward each bean, and end with setDataComplete on success or failure.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.AssetApi;
import com.dalsatro.bean.UserAssetBean;
import com.dalsatro.contact.AssetContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AssetPresent  extends BasePresenterImpl<AssetContact.view> implements AssetContact.presenter {
    public AssetPresent(AssetContact.view view) {
        super(view);
    }



    /**
     * The dialog opened for isFirst is closed on whichever terminal callback ends the stream, so a
     * later page with isFirst false never touches it.
     */
    @Override
    public void getUserAssetData(int page, final boolean isFirst) {
        RetrofitFactory.getInstance().createService(AssetApi.class).getUserAssetData(page)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<UserAssetBean>handleResult())
                .subscribe(new Observer<UserAssetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst) {

                                    view.showLoadingDialog("");

                            }
                        }
                    }

                    @Override
                    public void onNext(UserAssetBean  bean) {
                        // One bean feeds two view calls, setAssetData then setAssetListData.
                        // Unlike the detail presenter, only the bean is checked, not a record
                        // list. A page count of exactly 0 then marks the last page.
                        if (bean!=null) {
                            view.setAssetData(bean);
                            view.setAssetListData(bean);
                            if (bean.getPageCount() == 0) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-------" + ExceptionHelper.handleException(e));
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setDataComplete();
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }
}
