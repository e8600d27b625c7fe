/*
 * Backs a sign-in screen: it loads sign-in status, performs the sign-in, reads a points-service
 * value, pages through score goods and exchanges a good, each through TimeForstApi. Every method
 * builds the service from RetrofitFactory, composes RxSchedulerHepler.io_main(), registers its
 * Disposable with the base presenter and pushes the result to a matching view setter. Only
 * getSignInData, doSignIn and doExchangeGoods show and dismiss a loading dialog; the others update
 * the view silently and surface only errors. All methods except doExchangeGoods also apply
 * RxResultCompat.handleResult(), so their observers receive typed payloads rather than a BaseBean.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.bean.ScoreGoodsBean;
import com.dalsatro.bean.SignInBean;
import com.dalsatro.contact.SignInContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInPresent extends BasePresenterImpl<SignInContact.view> implements SignInContact.presenter {
    public SignInPresent(SignInContact.view view) {
        super(view);
    }

    /**
     * Loads the sign-in details behind a loading dialog, passes the result to setSignInData, and
     * closes the dialog in onError or onComplete.
     */
    @Override
    public void getSignInData() {
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .getSignDetail()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<SignInBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registration and the dialog happen only while the subscription is live,
                        // so an already disposed subscription shows nothing.
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull SignInBean signInBean) {
                        view.setSignInData(signInBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Performs the sign-in. The String produced after handleResult goes unchanged to
     * setSignInCallBack, which is the only way the view learns the call succeeded; failures arrive
     * as a message dialog.
     */
    @Override
    public void doSignIn() {
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .makeSignIn()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull String result) {
                        view.setSignInCallBack(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Uses the same request and the same setSignInData setter as getSignInData, but shows no
     * loading dialog. Errors still appear in a message dialog, and onComplete does nothing.
     */
    @Override
    public void getSignDataNoRefresh() {
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .getSignDetail()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<SignInBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull SignInBean signInBean) {
                        view.setSignInData(signInBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads a single String from getPointService and hands it to setPointService, with no loading
     * dialog.
     */
    @Override
    public void findPointService() {
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .getPointService()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull String point) {
                        view.setPointService(point);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The parameters are pageSize then pageNum, the reverse of ScoreListPresent's page-first
     * order, and they reach queryScoreGoods in that order. For example, getScoreGoods(10, 2)
     * requests size 10, page 2. No loading dialog is shown.
     */
    @Override
    public void getScoreGoods(int pageSize, int pageNum) {
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .queryScoreGoods(pageSize, pageNum)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ScoreGoodsBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull ScoreGoodsBean scoreGoodsBeans) {
                        view.setScoreGoods(scoreGoodsBeans);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void doExchangeGoods(String goodsCode) {
        // The good is identified only by goodsCode, sent as a one-field JSON body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsCode", goodsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // No handleResult step is composed here. The observer receives the BaseBean itself and
        // checks isSuccess, so a server-side refusal arrives in onNext, not in onError.
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .exchangeGoods(body)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success, the message dialog is shown before setExchangeCallBack is
                        // called. A refusal shows the server's getMessage text in an error dialog
                        // and skips the callback. In both branches the loading dialog is left for
                        // onComplete to close.
                        if (baseBean.isSuccess()) {
                            view.showMsgDialog("兑换成功");
                            view.setExchangeCallBack();
                        } else {
                            view.showErrorDialog(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // The throwable is converted twice, once for the log and once for the
                        // message dialog.
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
