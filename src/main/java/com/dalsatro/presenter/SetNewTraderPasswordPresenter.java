/*
 * Sends a trade-password change to PasswordApi.updateTradePassword and reports the outcome through
 * the view's dialogs. setNewTradePassword hashes the old password and both copies of the new one
 * with MD5Util.getMD5. It packs them with a fixed type into a JSON request body and subscribes an
 * observer. The response arrives as a BaseBean whose isSuccess flag chooses between a fixed
 * success text and the server's message. Transport failures are turned into text by
 * ExceptionHelper.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.PasswordApi;
import com.dalsatro.contact.SetNewTraderPasswordContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNewTraderPasswordPresenter extends BasePresenterImpl<SetNewTraderPasswordContact.view> implements SetNewTraderPasswordContact.presenter {
    public SetNewTraderPasswordPresenter(SetNewTraderPasswordContact.view view) {
        super(view);
    }

    @Override
    public void setNewTradePassword(String oldP, String newPa, String newPb) {
        // The keys oldPassword, newPassworda and newPasswordb carry the MD5 of the three arguments
        // in that order. Both new copies are sent as given, and this method does not compare them.
        // type is always the string "1".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPassword", MD5Util.getMD5(oldP));
            jsonObject.put("newPassworda", MD5Util.getMD5(newPa));
            jsonObject.put("newPasswordb", MD5Util.getMD5(newPb));
            jsonObject.put("type","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the request body with media type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        RetrofitFactory.getInstance().
                createService(PasswordApi.class)
                .updateTradePassword(body)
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
                        // This branch does not close the loading dialog; onComplete does that
                        // afterward. It shows a fixed success text, or the server's getMessage
                        // text when isSuccess is false.
                        if (baseBean.isSuccess()){
                            view.showMsgDialog("设置成功");
                        }else {
                            view.showErrorDialog(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // The converted message is computed once, then both logged and shown in
                        // the error dialog.
                        String errorMsg = ExceptionHelper.handleException(e);
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------"+ errorMsg);
                        view.showErrorDialog(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }
}
