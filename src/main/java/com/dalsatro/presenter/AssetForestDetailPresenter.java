/*
 * Drives a forest-asset detail screen: it pages a user's holding detail for a volume id, fetches
 * share content, and submits a give transfer of goods to another user. Each call builds its
 * request through RetrofitFactory, composes a scheduler helper and subscribes an anonymous
 * Observer that adds its Disposable to the base presenter and reports to the view. The paged and
 * share calls unwrap results through RxResultCompat.handleResult, while the give call receives the
 * raw BaseBean and checks its success flag itself. The loading dialog opened in onSubscribe is
 * closed in onError or onComplete, whichever ends the stream.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.AssetApi;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.bean.ShareBean;
import com.dalsatro.bean.UserForestDetailBean;
import com.dalsatro.contact.AssetForestDetailContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetForestDetailPresenter extends BasePresenterImpl<AssetForestDetailContact.view> implements AssetForestDetailContact.presenter {

    public AssetForestDetailPresenter(AssetForestDetailContact.view view) {
        super(view);
    }

    /**
     * Loads the given page of detail for userVolumeId; as in the asset list presenters, isFirst
     * decides whether the blocking dialog is used, and setDataComplete runs on both terminal
     * paths.
     */
    @Override
    public void getUserForestDetail(long userVolumeId, int page, final boolean isFirst) {
        RetrofitFactory.getInstance().createService(AssetApi.class).getUserForestDetailData(userVolumeId,page)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<UserForestDetailBean>handleResult())
                .subscribe(new Observer<UserForestDetailBean>() {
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
                    public void onNext(UserForestDetailBean bean) {
                        view.setData(bean);
                        // A page count of exactly 0 tells the view there is nothing more to load;
                        // any other value keeps paging open.
                        if (bean.getPageCount() ==0) {
                            view.setLoadNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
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


    /**
     * Shows the dialog unconditionally, as there is no isFirst flag. The scheduler transformer
     * here comes from the baselib package rather than com.dalsatro.api.
     */
    @Override
    public void getShareData() {
        RetrofitFactory.getInstance().createService(UserInfoApi.class).getShareData()
                .compose(com.sun.baselib.retroft.RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<ShareBean>handleResult())
                .subscribe(new Observer<ShareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }

                    }

                    @Override
                    public void onNext(ShareBean bean) {

                        view.setShare(bean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged here, so the view gets no message when share data
                        // fails to load.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));

                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void doGive(String acceptUserName, String goodsCode, int number,String password) {
        // The body is a JSON object with the recipient name, goods code, count and transaction
        // password; the password goes in as the result of MD5Util.getMD5, not as entered. If a put
        // throws JSONException, the trace is printed and the request still goes out with the keys
        // added so far.
        JSONObject jsonData=new JSONObject();
        try {
            jsonData.put("acceptUserName", acceptUserName);
            jsonData.put("goodsCode", goodsCode);
            jsonData.put("number", number);
            jsonData.put("transactionPassword", MD5Util.getMD5(password));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonData.toString());

        // No handleResult here: the stream stays typed as BaseBean, so a response whose success
        // flag is false reaches onNext and is handled there.
        RetrofitFactory.getInstance().createService(AssetApi.class).doGiveTree(body)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        // Success shows the confirmation and a failure with a message shows that
                        // message; a failure whose message is null shows nothing beyond the dialog
                        // being closed on completion.
                        if (bean.isSuccess()) {
                            view.showPayOk();
                        } else if (bean.getMessage() != null) {
                            view.showPayError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Stream errors close the dialog and show the text from
                        // ExceptionHelper.handleException.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));

                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });

    }
}
