/*
 * Fetches one page of asset withdrawal records for a paged list. Scheduling and result unwrapping
 * come from io_main and handleResult, and the subscription is kept through addDisposable. The
 * isFirst flag limits the loading dialog to the first load. A page without records marks the end
 * of the data, and completion or failure both end with setDataComplete.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.AssetApi;
import com.dalsatro.bean.AssetWithdrawBean;
import com.dalsatro.contact.NewWithdrawContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewWithdrawPresent extends BasePresenterImpl<NewWithdrawContact.view> implements NewWithdrawContact.presenter {


    public NewWithdrawPresent(NewWithdrawContact.view view) {
        super(view);
    }

    /**
     * isFirst is unboxed in three callbacks and must be non-null.
     */
    @Override
    public void getAssetWithdrawDData(int page, Boolean isFirst) {
        RetrofitFactory.getInstance().createService(AssetApi.class).getAssetWithdrawData(page)
                .compose(RxSchedulerHepler.<AssetWithdrawBean>io_main())
                .compose(RxResultCompat.<AssetWithdrawBean>handleResult())
                .subscribe(new Observer<AssetWithdrawBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst) view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(AssetWithdrawBean bean) {
                        // Example: a second page returning 0 records triggers setLoadNoMoreData
                        // alone, while 5 records go to setWithdrawData with no end signal. A null
                        // bean or null records update nothing until onComplete.
                        if (bean != null && bean.getRecords() != null) {
                            if(bean.getRecords().size() == 0){
                                view.setLoadNoMoreData();
                            }else {
                                view.setWithdrawData(bean);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Failures stop the list's loading state and dialog and are only logged,
                        // so the user receives no message.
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
