/*
 * Lists assets that can be given away and submits a gift of some quantity of goods to another
 * user. getUserAssetData fetches the list through io_main and handleResult. doGive posts a JSON
 * body whose transaction password is hashed with MD5Util. Because doGive skips handleResult, it
 * reads the success flag and message from the returned BaseBean itself. Both methods register
 * their subscription with addDisposable and keep a loading dialog open while the call runs.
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
import com.dalsatro.bean.CanGiveBean;
import com.dalsatro.contact.NewPresentListContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPresentListPresent extends BasePresenterImpl<NewPresentListContact.view> implements NewPresentListContact.presenter {

    public NewPresentListPresent(NewPresentListContact.view view) {
        super(view);
    }
    @Override
    public void getUserAssetData(int page, Boolean isFirst) {
        RetrofitFactory.getInstance().createService(AssetApi.class).getCanGiveList()
                .compose(RxSchedulerHepler.<CanGiveBean>io_main())
                .compose(RxResultCompat.<CanGiveBean>handleResult())
                .subscribe(new Observer<CanGiveBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull CanGiveBean bean) {
                        // The bean goes to the view without a null or empty check in this method.
                        view.setAssetListData(bean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the dialog closes and the error is logged, but nothing is
                        // shown to the user. setDataComplete is reached only through onComplete.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        view.setDataComplete();
                    }
                });
    }

    @Override
    public void doGive(String memberId, String goodsCode,int number, String password) {
        // Body keys are acceptUserName (filled from memberId), goodsCode, number and
        // transactionPassword. The password is stored as MD5Util.getMD5 of the input rather than
        // the raw string.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("acceptUserName", memberId);
            jsonObj.put("goodsCode", goodsCode);
            jsonObj.put("number", number);
            jsonObj.put("transactionPassword", MD5Util.getMD5(password));
        } catch (JSONException e) {
            // An exception from put is only printed, and the request still goes out with the
            // fields added before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObj.toString());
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
                        // The dialog is dismissed here before the outcome is shown, and dismissed
                        // again in onComplete.
                        view.dismissLoadingDialog();
                        // Success shows the paid state. A failure with a null message shows
                        // nothing beyond the dialog closing.
                        if (bean.isSuccess()) {
                            view.showPayOk();
                        } else if (bean.getMessage() != null) {
                            view.showPayError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                        // Network or parsing failures land here instead of in showPayError, and
                        // the user sees the handled exception text.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
