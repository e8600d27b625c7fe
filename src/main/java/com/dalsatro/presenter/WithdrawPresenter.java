/*
 * Fetches the account balance and submits a withdrawal request, passing results to the view.
 * getBalance passes through RxResultCompat.handleResult, so onNext receives the balance as a
 * Double; it shows no loading dialog and only logs errors. doWithdraw sends the amount, the bank
 * id and an MD5 hash of the transaction password as a JSON body. It then reports the outcome
 * through message or error dialogs, closing the loading dialog when the stream ends.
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
import com.dalsatro.contact.WithdrawContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawPresenter extends BasePresenterImpl<WithdrawContact.view> implements WithdrawContact.presenter {

    public WithdrawPresenter(WithdrawContact.view view) {
        super(view);
    }



    @Override
    public void getBalance() {

        RetrofitFactory.getInstance().createService(PayAccountApi.class).getBalance()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<Double>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike doWithdraw, this call shows no loading dialog, so it has nothing
                        // to dismiss in onError or onComplete.
                        if (!d.isDisposed()){
                            addDisposable(d);
                        }



                    }

                    @Override
                    public void onNext(Double balance) {

                        view.setBalance(balance);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed balance request leaves the view showing whatever balance it had
                        // before.
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void doWithdraw(double price, String bankId,String transactionPassword) {

        // 转义 键值对 。
        JSONObject root = new JSONObject();
        try {
            root.put("price", price);
            root.put("bankId",bankId );
            // The password is sent only as MD5Util's hash; for price 100.5 and bankId "3" the body
            // is {"price":100.5,"bankId":"3","transactionPassword":<hash>}.
            root.put("transactionPassword", MD5Util.getMD5(transactionPassword));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 转化为RequestBody
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                root.toString());

        Log.e("TAG","requestBody------------"+requestBody);
        RetrofitFactory.getInstance().createService(PayAccountApi.class).doWithdraw(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        if (!d.isDisposed()){
                            addDisposable(d);
                        }
                        // The dialog shown here is closed in onComplete after onNext, or in
                        // onError.
                        view.showLoadingDialog("");

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success a fixed confirmation text is shown and then
                        // setWithDrawCallBack runs; otherwise the server message goes to the error
                        // dialog.
                        if (baseBean.isSuccess()){
                            view.showMsgDialog("已发起提现申请，请耐心等待");

                            view.setWithDrawCallBack();
                        }else {
                            view.showErrorDialog(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ ExceptionHelper.handleException(e));
                        // The text passed to the error dialog comes from the same handler call as
                        // the logged text.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });



    }


}
