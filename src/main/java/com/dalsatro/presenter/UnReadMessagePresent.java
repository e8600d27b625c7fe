package com.dalsatro.presenter;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.ApiSubcriber;
import com.dalsatro.api.ListResult;
import com.dalsatro.api.Result;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.MessageApi;
import com.dalsatro.bean.UnReadMessageData;
import com.dalsatro.contact.UnReadMessageContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UnReadMessagePresent extends BasePresenterImpl<UnReadMessageContact.view> implements UnReadMessageContact.presenter {

    public UnReadMessagePresent(UnReadMessageContact.view view) {
        super(view);
    }

    @Override
    public void getMessageData(int page, Boolean first) {

        MessageApi.getUnMessageImpl(0, page).subscribe(new ApiSubcriber<ListResult<UnReadMessageData>>() {
            @Override
            public void onResult(ListResult<UnReadMessageData> message) {
                super.onResult(message);
                List<UnReadMessageData> data = message.data;
                view.setMessageData(data);
            }

            @Override
            public void onFailed(Result result) {
                super.onFailed(result);
            }
        });
    }


    @Override
    public void getReadMessage(int page, Boolean first) {

        MessageApi.getUnMessageImpl(1, page).subscribe(new ApiSubcriber<ListResult<UnReadMessageData>>() {
            @Override
            public void onResult(ListResult<UnReadMessageData> message) {
                super.onResult(message);
                List<UnReadMessageData> data = message.data;
                view.setMessageData(data);
            }

            @Override
            public void onFailed(Result result) {
                super.onFailed(result);
            }
        });
    }


    @Override
    public void setReadMessage(long id) {
        RetrofitFactory.getInstance().createService(MessageApi.class).doReadMessage(id)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        view.readCallBack();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        view.showErrorDialog(ExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
