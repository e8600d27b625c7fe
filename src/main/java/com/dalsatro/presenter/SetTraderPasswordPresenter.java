/*
 * Sets a trade password through PasswordApi.saveTradePassword without sending an old one, and
 * reports the outcome in the view's dialogs. setTradePassword hashes both entries of the new
 * password with MD5Util.getMD5 and posts them as a JSON body. Its observer shows a loading dialog
 * and maps the BaseBean's isSuccess flag to a fixed success text or the server's message. Failures
 * are converted with ExceptionHelper.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.PasswordApi;
import com.dalsatro.contact.SetTraderPasswordContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetTraderPasswordPresenter extends BasePresenterImpl<SetTraderPasswordContact.view> implements SetTraderPasswordContact.presenter{
    public SetTraderPasswordPresenter(SetTraderPasswordContact.view view) {
        super(view);
    }

    @Override
    public void setTradePassword(String newPa, String newPb) {
        // Only newPassworda and newPasswordb are sent, each the MD5 of its argument, with no type
        // field. A mismatched pair is passed through unchanged for the server to judge.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newPassworda", MD5Util.getMD5(newPa));
            jsonObject.put("newPasswordb", MD5Util.getMD5(newPb));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        RetrofitFactory.getInstance().
                createService(PasswordApi.class)
                .saveTradePassword(body)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()){
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The loading dialog stays open through this branch; onComplete closes it
                        // after the message is shown.
                        if (baseBean.isSuccess()){
                            view.showMsgDialog("设置成功");
                        }else {
                            view.showErrorDialog(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // handleException runs on the same throwable twice, once for the log text
                        // and once for the error dialog.
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
