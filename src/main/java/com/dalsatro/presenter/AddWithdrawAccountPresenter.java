/*
 * Registers a withdrawal account, either an Alipay account or a bank card, by posting JSON to
 * PayAccountApi and reporting to an AddWithdrawAccountContact.view. Both methods build a
 * JSONObject from their arguments and send it as a JSON RequestBody through the RetrofitFactory
 * service with RxSchedulerHepler.io_main(), then subscribe an Observer<BaseBean>. onNext leaves
 * the loading dialog open, and onComplete or onError closes it. A failed result shows the BaseBean
 * message. A request error is logged under the tag "TAG" and shown with showErrorDialog rather
 * than showMsgDialog.
 */
package com.dalsatro.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.PayAccountApi;
import com.dalsatro.contact.AddWithdrawAccountContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWithdrawAccountPresenter extends BasePresenterImpl<AddWithdrawAccountContact.view> implements AddWithdrawAccountContact.presenter {
    public AddWithdrawAccountPresenter(AddWithdrawAccountContact.view view) {
        super(view);
    }

    @Override
    public void addAliAccount(String alipayAccount, String cardholder) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject drops a key whose value is null, so a null cardholder leaves
            // only alipayAccount in the body.
            jsonObject.put("alipayAccount", alipayAccount);
            jsonObject.put("cardholder", cardholder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(PayAccountApi.class).
                addAliAccount(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A subscription that is already disposed is not registered and shows no
                        // dialog.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // onNext does not call dismissLoadingDialog. The dialog stays up until
                        // onComplete, which follows onNext when the request completes.
                        if (bean.isSuccess()){
                            view.showMsgDialog("添加成功");
                        }else {
                            // TextUtils.isEmpty is true for both null and "", so only a non-empty
                            // message replaces the fixed failure text.
                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                view.showMsgDialog(bean.getMessage());
                            } else {
                                view.showMsgDialog("添加失败");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // The converted error text is written to the log before the error dialog
                        // shows it; handleException is called once for each.
                        Log.e("TAG", "ExceptionHelper.handleException(e)----123--------" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void addBankAccount(String bankName, String accountOpeningBranch, String bankAccount, String retryBankAccount, String cardholder, String phoneNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankName", bankName);
            jsonObject.put("accountOpeningBranch", accountOpeningBranch);
            jsonObject.put("bankAccount", bankAccount);
            // The account number and its repeat are both sent exactly as passed, and this method
            // does not compare them.
            jsonObject.put("retryBankAccount", retryBankAccount);
            jsonObject.put("cardholder", cardholder);
            jsonObject.put("phoneNumber", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(PayAccountApi.class).
                addBankAccount(requestBody)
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
                        if (bean.isSuccess()){
                            view.showMsgDialog("添加成功");
                        }else {
                            // Unlike addAliAccount, this branch has no fallback text. A null or
                            // empty message is passed straight to showMsgDialog.
                            view.showMsgDialog(bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport or parse error, the dialog is closed, the text is logged
                        // and shown in the error dialog.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }
}
