/*
 * Handles two server actions for a present screen: sending a number of a goods item to another
 * user, and fetching a UserForestHoldBean for a product code. toPresent builds its JSON body by
 * hand and reads the raw BaseBean, deciding success itself from isSuccess(). getForestNum goes
 * through RxResultCompat.handleResult() and passes the unwrapped bean straight to the view. Both
 * register their subscription with addDisposable and show a loading dialog on subscribe. RxJava
 * delivers exactly one of onError or onComplete, and either one closes that dialog.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ConsiginApi;
import com.dalsatro.api.service.PresentApi;
import com.dalsatro.bean.UserForestHoldBean;
import com.dalsatro.contact.PresentContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PresentPresenter extends BasePresenterImpl<PresentContact.view> implements PresentContact.presenter {

    public PresentPresenter(PresentContact.view view) {
        super(view);
    }

    @Override
    public void toPresent(String acceptUserId, int number, String goodsCode) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("acceptUserId", Long.valueOf(acceptUserId));
            jsonObject.put("number", number);
            jsonObject.put("goodsCode", goodsCode);
        } catch (JSONException e) {
            // If a put fails, only the stack trace is printed, and the keys added so far are still
            // sent.
            e.printStackTrace();
        }
        // The object is serialised to text and posted with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitFactory.getInstance().createService(PresentApi.class)
                .toPresent(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean forestHoldBean) {
                        // A business failure arrives here as a normal emission, not in onError,
                        // because this chain skips RxResultCompat.handleResult(). The server
                        // message is shown as an error dialog. In both branches the loading dialog
                        // is closed later, in onComplete.
                        if (forestHoldBean.isSuccess()) {
                            view.showMsgDialog("赠送成功");
                            view.submitPresentSuccess();

                        } else {
                            view.showErrorDialog(forestHoldBean.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // ExceptionHelper turns transport and parsing failures into display text,
                        // and that text is shown to the user. getForestNum below only logs it.
                        String errorMsg = ExceptionHelper.handleException(e);
                        view.showErrorDialog(errorMsg);
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });

    }

    @Override
    public void getForestNum(String productCode) {

        RetrofitFactory.getInstance().createService(ConsiginApi.class)
                .getForestNum(productCode)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<UserForestHoldBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(UserForestHoldBean forestHoldBean) {
                        // There is no null check, so whatever the unwrapped response holds is
                        // passed to the view.
                        view.setData(forestHoldBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }
}
