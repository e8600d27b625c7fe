/*
 * Backs the goods exchange screen: getExchagneData loads exchange details for a goods code and
 * address, and doExchagne posts the order. Both subscribe an Observer that adds its Disposable to
 * the base presenter, opens the loading dialog in onSubscribe and closes it in the terminal
 * callback. The detail load unwraps through RxResultCompat.handleResult, while the order call
 * reads the raw BaseBean itself.
 */
package com.dalsatro.presenter;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.ExchangeApi;
import com.dalsatro.bean.ExchangeBean;
import com.dalsatro.contact.ChangeGoodsContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeGoodsPresenter extends BasePresenterImpl<ChangeGoodsContact.view> implements ChangeGoodsContact.presenter {

    public ChangeGoodsPresenter(ChangeGoodsContact.view view) {
        super(view);
    }

    /**
     * The address id is an int here, while the order call takes it as a String; the detail bean
     * goes straight to setData without a null check.
     */
    @Override
    public void getExchagneData(String goodsCode, int addressId) {
        RetrofitFactory.getInstance().createService(ExchangeApi.class).getExchangeDetail(goodsCode,addressId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<ExchangeBean>handleResult())
                .subscribe(new Observer<ExchangeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                           addDisposable(d);
                           view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(ExchangeBean bean) {
                        view.setData(bean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and are shown.
                        view.dismissLoadingDialog();
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void doExchagne(String goodsCode, int quantity, String addressId) {

        // The JSON body carries goodsCode, number and addressId; a JSONException only prints its
        // trace, and the request goes out with the keys added so far.
        JSONObject jsData=new JSONObject();
        try {
            jsData.put("goodsCode", goodsCode);
            jsData.put("number", quantity);
            jsData.put("addressId", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsData.toString());

        RetrofitFactory.getInstance().createService(ExchangeApi.class).doExchange(body)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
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
                        // Success and failure both go through setExchagneResult with the server's
                        // flag and message, so the view decides how to present each.
                        view.setExchagneResult(bean.isSuccess(),bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // A stream error is reported through the same callback as a rejected
                        // order, with false and the text from ExceptionHelper, so the view has one
                        // place to handle both.
                        view.setExchagneResult(false, ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
