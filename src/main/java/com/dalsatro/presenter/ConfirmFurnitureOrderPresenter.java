/*
 * Backs the furniture and goods order confirmation screen, combining the detail, stock, submit and
 * cancel requests also used for forest orders with default-address, postage and exchange lookups.
 * Each method builds one request via RetrofitFactory, registers its subscription with
 * addDisposable, and passes results to the view. Most methods also show a loading dialog on
 * subscribe that onError or onComplete closes; isExchange and getPotage never touch the dialog.
 * Submissions send the count as a JSON string, which onNext parses back to an int for view.toPay.
 * Most failures here are only logged rather than shown.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.AddressApi;
import com.dalsatro.api.service.ExchangeApi;
import com.dalsatro.api.service.OrderApi;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShoppingAddressBean;
import com.dalsatro.bean.StockBean;
import com.dalsatro.contact.ConfirmFurnitureOrderContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmFurnitureOrderPresenter extends BasePresenterImpl<ConfirmFurnitureOrderContact.view> implements ConfirmFurnitureOrderContact.presenter {

    public ConfirmFurnitureOrderPresenter(ConfirmFurnitureOrderContact.view view) {
        super(view);
    }

    @Override
    public void getData(String goodCode) {
        // Uses the forest-detail endpoint for the given goods code; handleResult makes onNext
        // receive a ForestDetailBean, which goes straight to the view.
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .getForestDetailData(goodCode)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ForestDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(ForestDetailBean forestDetailBean) {
                        view.setData(forestDetailBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in this lookup are only logged after the dialog closes.
                        // Unlike the forest presenter, no error dialog is shown to the user.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getStock(String goodsCode) {
        // Loads the stock list for a goods code. On failure the view gets no call besides the
        // dialog dismissal, and unlike the forest presenter there is no setNoCount here.
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .getStock(goodsCode)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<List<StockBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(List<StockBean> stockBeans) {
                        view.setStockData(stockBeans);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void submitOrder(String goodsCode, String number, String stayMessage) {
        // The count travels as a JSON string, e.g.
        // {"goodsCode":"G1","number":"2","stayMessage":"..."}. If put throws, the request is still
        // sent with whatever keys were added before the failure.
        JSONObject root = new JSONObject();
        try {
            root.put("goodsCode",goodsCode);
            root.put("number",number);
            root.put("stayMessage",stayMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), root.toString());
        // Posts to the same submitOrder endpoint as submitGoodsOrder; the two bodies differ only
        // by the addressId key.
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .submitOrder(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // On success the loading dialog is shown again with a success text rather
                        // than closed; it stays up until onComplete dismisses it.
                        view.showLoadingDialog("家具订单提交成功！");

                        // Integer.valueOf parses the same string that was sent, so number must
                        // hold a decimal integer: "2" becomes 2 for toPay.
                        view.toPay(orderBean.getOrderCode(),Integer.valueOf(number),orderBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void submitGoodsOrder(String goodsCode,String number,String stayMessage,String addressId) {

        // Same body shape as submitOrder plus addressId, e.g.
        // {"goodsCode":"G1","number":"1","stayMessage":"","addressId":"A7"}, sent to the same
        // endpoint and followed by the same success text and toPay call.
        JSONObject root = new JSONObject();
        try {
            root.put("goodsCode",goodsCode);
            root.put("number",number);
            root.put("stayMessage",stayMessage);
            root.put("addressId",addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), root.toString());
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .submitOrder(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        view.showLoadingDialog("家具订单提交成功！");
                        // As in submitOrder, the count handed to toPay is re-parsed from the
                        // string argument, not read from the returned OrderBean.
                        view.toPay(orderBean.getOrderCode(),Integer.valueOf(number),orderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 商用林产品下单
     * @param goodsCode  产品代码
     * @param number
     * @param price
     */
    @Override
    public void submitCommercialForestOrder(String goodsCode, String price, String number) {
        // Here price and number are both strings and go into the JSON as strings, e.g.
        // "price":"9.5", while the forest presenter sends a Double and an int; the body goes to
        // the forest submit endpoint.
        JSONObject root = new JSONObject();
        try {
            root.put("goodsCode",goodsCode);
            root.put("number",number);
            root.put("price",price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "root.toString()-----"+root.toString() );
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), root.toString());
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .submitForestOrder(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // The order code and whole bean go to toPay, and the count is again parsed
                        // from the number string, so "3" becomes 3.
                        view.toPay(orderBean.getOrderCode(),Integer.valueOf(number),orderBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike submitOrder, a failed forest submission shows no error dialog:
                        // the dialog closes and the error is only logged.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getDefaultAddress() {
        // Skips handleResult, so onNext gets the raw BaseBean and decides success itself from
        // isSuccess.
        RetrofitFactory.getInstance()
                .createService(AddressApi.class)
                .getDefaultAddress()
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()){
                            // The data payload is cast to ShoppingAddressBean before it reaches
                            // the view; when isSuccess is false the server's message goes to an
                            // error dialog instead and setDefaultAddress is not called.
                            ShoppingAddressBean shoppingAddressBean = (ShoppingAddressBean) baseBean.getData();
                            view.setDefaultAddress(shoppingAddressBean);
                        }else {
                            view.showErrorDialog(baseBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are only logged, so the view receives no address and
                        // no error dialog.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 取消订单
     * @param orderCode
     */
    @Override
    public void cancleOrder(String orderCode) {
        JSONObject root = new JSONObject();
        try {
            root.put("orderCode",orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), root.toString());
        // Cancels by order code with a body like {"orderCode":"O1"}; success shows a fixed message
        // and otherwise the server's message is shown, both before onComplete closes the dialog.
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .canaleOrder(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()){
                            view.showMsgDialog("取消订单成功");
                        }else {
                            view.showErrorDialog(baseBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the forest presenter's cancel, a failure here is logged without
                        // any dialog for the user.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }

    /**
     * 判断是否显示兑换区
     * @param goodsCode
     */
    @Override
    public void isExchange(String goodsCode) {
        // No loading dialog is raised for this lookup. The response's isSuccess flag is itself the
        // answer, so a false flag hides the exchange area rather than being reported as an error.
        RetrofitFactory.getInstance()
                .createService(ExchangeApi.class)
                .isExchange(goodsCode)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        view.isShowExchagne(baseBean.isSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport failure isShowExchagne is not called at all, so the view
                        // is left without an answer from this request.
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getPotage(String addressId) {

        // Sends {"addressId":"..."} for the chosen address; handleResult turns the reply into the
        // Double that onNext passes to setPostage.
        JSONObject root = new JSONObject();
        try {
            root.put("addressId",addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), root.toString());
        RetrofitFactory.getInstance()
                .createService(AddressApi.class)
                .getPostage(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<Double>() {
                    // Like isExchange, this request runs without a loading dialog, so only the
                    // disposable is registered here.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(Double price) {
                        view.setPostage(price);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed postage lookup is only logged; setPostage is not called, so the
                        // view keeps whatever postage it already had.
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
