/*
 * Cancels one consignment sale, identified by its sell code, and shows the server's reply to the
 * user. cancleConsignData wraps the code in a JSON object and sends it as an application/json body
 * to ConsiginApi.deleteConsignData on the io_main schedulers. The Observer opens a loading dialog
 * on subscribe and closes it on whichever terminal event arrives. The raw BaseBean is observed
 * without RxResultCompat, so this class reads the success flag itself.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.ConsiginApi;
import com.dalsatro.contact.ConsignDetailContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：委托销售表的详情
 */
public class ConsignDetailPresenter extends BasePresenterImpl<ConsignDetailContact.view> implements ConsignDetailContact.presenter {
    public ConsignDetailPresenter(ConsignDetailContact.view view) {
        super(view);
    }

    @Override
    public void cancleConsignData(String sellCode) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever the object
        // holds at that point.
        try {
            jsonObject.put("sellCode", sellCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(ConsiginApi.class).deleteConsignData(body)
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
                    public void onNext(BaseBean bean) {
                        // Both outcomes show bean.getMessage() in the message dialog, so the
                        // server's text is what tells the user whether the cancel went through.
                        if(bean.isSuccess()){
                            view.showMsgDialog(bean.getMessage());
                        }else {
                            view.showMsgDialog(bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures end here instead of in onComplete, so the dialog has to be
                        // closed on this path as well. The text from
                        // ExceptionHelper.handleException is both logged and shown in the error
                        // dialog.
                        view.dismissLoadingDialog();
                        String errorMsg = ExceptionHelper.handleException(e);
                        Log.e("TAG", "ExceptionHelper.handleException(e)------" + errorMsg);
                        view.showErrorDialog(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
