/*
 * Loads account-screen data: the registration agreement text, promoter data, user info and
 * promotion info, each passed to its own view callback. getUserInfo also copies the returned
 * fields into the User cached by TFApplication and then starts getPromotionInfo, so one user
 * refresh issues two requests in sequence. Agreement and promoter requests show a loading dialog;
 * user info and promotion requests do not, and user info ends the view's refresh state instead.
 * Every subscription's Disposable is registered with addDisposable.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.LoginApi;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.bean.AdvertiseBean;
import com.dalsatro.bean.ForestMarketTypeBean;
import com.dalsatro.bean.PopularizerBean;
import com.dalsatro.bean.User;
import com.dalsatro.bean.UserinfoBean;
import com.dalsatro.contact.UserAccountContact;
import com.dalsatro.core.TFApplication;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Keeps no state of its own; every method starts an independent request and reports through the
 * inherited view.
 */
public class UserAccountPresenter extends BasePresenterImpl<UserAccountContact.view> implements UserAccountContact.presenter {
    public UserAccountPresenter(UserAccountContact.view view) {
        super(view);
    }

    @Override
    public void getAgreement() {
        // The agreement arrives as a plain String after handleResult and is handed to toAgreement
        // with an empty first argument.
        RetrofitFactory.getInstance().createService(LoginApi.class).getRegisterAgreement()
                .compose(RxSchedulerHepler.<String>io_main())
                .compose(RxResultCompat.<String>handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only a live subscription is registered and opens the loading dialog,
                        // which onError or onComplete closes.
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        view.toAgreement("", s);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getPopularizerData() {
        RetrofitFactory.getInstance().createService(LoginApi.class).getPopularizerData()
                .compose(RxSchedulerHepler.<PopularizerBean>io_main())
                .compose(RxResultCompat.<PopularizerBean>handleResult())
                .subscribe(new Observer<PopularizerBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull PopularizerBean popularizerBean) {
                        // The bean is passed on as received, with no null check.
                        view.setPopularizerData(popularizerBean);
                    }

                    // Failures only close the dialog; nothing is logged or shown for this request.
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getUserInfo(String token) {
        // token is passed through to getUserinfoData as given; no dialog is shown, and
        // refreshComplete marks the end in both onError and onComplete.
        RetrofitFactory.getInstance().createService(UserInfoApi.class).getUserinfoData(token)
                .compose(RxSchedulerHepler.<UserinfoBean>io_main())
                .compose(RxResultCompat.<UserinfoBean>handleResult())
                .subscribe(new Observer<UserinfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                        }
                    }

                    // The view is updated before the cached user, and updateUserInfo then triggers
                    // getPromotionInfo, so the promotion request starts only after user info has
                    // arrived.
                    @Override
                    public void onNext(UserinfoBean userinfoBean) {
                        view.setUserinfo(userinfoBean);
                        updateUserInfo(userinfoBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.refreshComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                        view.refreshComplete();
                    }
                });
    }

    //更新userInfo
    private void updateUserInfo(UserinfoBean userinfoBean) {
        // getUser_2 must return a user, because its fields are set without a null check; the same
        // object is then saved back with putUser.
        User userData = TFApplication.getInstance().getUser_2();
        userData.setName(userinfoBean.getName());
        userData.setUserType(userinfoBean.getUserType());
        userData.setHaveTrade(userinfoBean.getTransactionPasswordType());
        // Certification is true only when userStatus is exactly 1; any other value, such as 0 or
        // 2, sets it false.
        userData.setCertification(userinfoBean.getUserStatus() == 1);
        userData.setHeadPortrait(userinfoBean.getHeadPortrait());
        userData.setTradePassword(userinfoBean.getTransactionPassword());
        TFApplication.getInstance().putUser(userData);

        //查询推广信息
        getPromotionInfo();
    }

    @Override
    public void test() {
        RetrofitFactory.getInstance().createService(LoginApi.class).getTypes()
                .compose(RxSchedulerHepler.<ForestMarketTypeBean>io_main())
                .compose(RxResultCompat.<ForestMarketTypeBean>handleResult())
                .subscribe(new Observer<ForestMarketTypeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull ForestMarketTypeBean bean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Public so the view can call it directly; it is also called from updateUserInfo after each
     * successful user info load.
     */
    @Override
    public void getPromotionInfo() {
        // No loading dialog is shown; the promotion info goes straight to setPromotionInfo.
        RetrofitFactory.getInstance().createService(LoginApi.class).getPromotionInfo()
                .compose(RxSchedulerHepler.<AdvertiseBean>io_main())
                .compose(RxResultCompat.<AdvertiseBean>handleResult())
                .subscribe(new Observer<AdvertiseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(AdvertiseBean bean) {
                        view.setPromotionInfo(bean);
                    }

                    // Unlike the other requests here, a failure reaches the user: the message from
                    // ExceptionHelper.handleException is logged and also shown in an error dialog.
                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(throwable));
                        view.showErrorDialog(ExceptionHelper.handleException(throwable));
                    }

                    // There is nothing to close on completion, since this request opens neither a
                    // dialog nor a refresh state.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
