/*
 * Fetches one page of asset gift records from AssetApi into a paged view. The request goes through
 * io_main and handleResult and is registered via addDisposable. The loading dialog is shown and
 * closed only when isFirst is true. Data is always handed to the view when records exist, and the
 * end of paging is judged from the page count, not from the record count.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.AssetApi;
import com.dalsatro.bean.AssetPresentBean;
import com.dalsatro.contact.NewPresentContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewZsPresent extends BasePresenterImpl<NewPresentContact.view> implements NewPresentContact.presenter {


    public NewZsPresent(NewPresentContact.view view) {
        super(view);
    }

    /**
     * isFirst must not be null, as each callback unboxes it.
     */
    @Override
    public void getAssetPresentData(int page, Boolean isFirst) {
        RetrofitFactory.getInstance().createService(AssetApi.class).getAssetPresentData(page)
                .compose(RxSchedulerHepler.<AssetPresentBean>io_main())
                .compose(RxResultCompat.<AssetPresentBean>handleResult())
                .subscribe(new Observer<AssetPresentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst) view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(AssetPresentBean bean) {
                        // Records are passed on first; setLoadNoMoreData follows only when
                        // getPageCount() returns 0. So a non-empty page with a positive page count
                        // leaves paging open. A null bean or null records skip both calls.
                        if (bean != null && bean.getRecords() != null) {
                            view.setPresentData(bean);
                            if(bean.getPageCount() == 0){
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged only; setDataComplete ends the list's loading state
                        // either way.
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
