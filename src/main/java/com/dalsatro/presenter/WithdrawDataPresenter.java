/*
 * Loads the list of withdrawal accounts and unbinds one account by id, passing each outcome to the
 * view. Both methods build a PayAccountApi service from RetrofitFactory, run the request off the
 * main thread and deliver results on it through RxSchedulerHepler.io_main, and register the
 * subscription with the base presenter. The list request also passes through
 * RxResultCompat.handleResult, so onNext receives the list itself. The unbind request gets the raw
 * BaseBean and checks isSuccess on its own.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.PayAccountApi;
import com.dalsatro.bean.WithdrawDataBean;
import com.dalsatro.contact.WithdrawDataContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDataPresenter extends BasePresenterImpl<WithdrawDataContact.view> implements WithdrawDataContact.presenter {
    public WithdrawDataPresenter(WithdrawDataContact.view view) {
        super(view);
    }

    @Override
    public void getAllWithdrawData() {
        RetrofitFactory.getInstance().createService(PayAccountApi.class).getAllWithdrawData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<List<WithdrawDataBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable is handed to the base presenter so it can be disposed
                        // later; one that is already disposed is not added.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }

                        view.showLoadingDialog("");

                    }

                    @Override
                    public void onNext(@NonNull List<WithdrawDataBean> baseBean) {

                        // The loading dialog stays open here; it is closed by onComplete or
                        // onError.
                        view.setWithdrawData(baseBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG","ExceptionHelper.handleException(e)-----"+ ExceptionHelper.handleException(e));
                        // Only an error whose message equals this fixed text makes the view clear
                        // its data, so no stale list is left on screen; any other error is only
                        // logged.
                        if ("未添加账号".equals(e.getMessage())){
                            view.clearData();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void doUnBind(int  id) {
        // 转义 键值对 。
        JSONObject root = new JSONObject();
        try {
            // For id 5 the body becomes {"id":5}; if put throws, the trace is printed and the
            // empty object {} is sent anyway.
            root.put("id", id );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 转化为RequestBody
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                root.toString());
        RetrofitFactory.getInstance().createService(PayAccountApi.class).doUnBind(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                        }

                        view.showLoadingDialog("");
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        // Without handleResult in this chain, the dialog is closed here and the
                        // success flag is checked by hand.
                        view.dismissLoadingDialog();
                        // The view gets code 0 with empty text on success, or code 1 with the
                        // server message on failure; a failure whose message is null produces no
                        // callback at all.
                        if (baseBean.isSuccess()){
                            view.onUnBindCallBack(0,"");
                        }else if (baseBean.getMessage() != null) {
                            view.onUnBindCallBack(1,baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // The view gets no unbind callback on a network or parse error; the error
                        // is only logged.
                        view.dismissLoadingDialog();
                        Log.e("TAG","ExceptionHelper.handleException(e)-----"+ ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }
}
