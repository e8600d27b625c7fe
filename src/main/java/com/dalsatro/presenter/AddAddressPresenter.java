/*
 * Sends delete, add and update requests for a shipping address to AddressApi and reports each
 * outcome to an AddAddressContact.view. Every method follows the same path: it puts its arguments
 * into a JSONObject, wraps that text as a JSON RequestBody, gets the service from the
 * RetrofitFactory instance, applies RxSchedulerHepler.io_main() and subscribes an anonymous
 * Observer<BaseBean>. The observer registers its Disposable with the base presenter and shows a
 * loading dialog. It then closes the dialog and shows a fixed text chosen by BaseBean.isSuccess(),
 * or the text ExceptionHelper builds from an error. The view passed to the constructor is the only
 * state the three methods share.
 */
package com.dalsatro.presenter;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.AddressApi;
import com.dalsatro.contact.AddAddressContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressPresenter extends BasePresenterImpl<AddAddressContact.view> implements AddAddressContact.presenter {
    /**
     * The base class keeps this view, and every callback below reports to it through the inherited
     * view field.
     */
    public AddAddressPresenter(AddAddressContact.view view) {
        super(view);
    }

    @Override
    public void deleteAddressData(String id) {
        // Android's JSONObject removes a key whose value is null. So id "42" sends {"id":"42"},
        // while a null id sends the empty object {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            // If a put fails, the exception is only printed. The request below still goes out with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
        // The media type names no charset, so OkHttp encodes the JSON text as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(AddressApi.class).
                deleteAddress(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A subscription that is already disposed is neither registered nor given
                        // a loading dialog.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // After a successful onNext, onComplete follows and calls
                        // dismissLoadingDialog a second time.
                        view.dismissLoadingDialog();
                        // Only isSuccess() picks the text. Any message carried in the BaseBean is
                        // ignored here, so every failed result shows the same fixed failure text.
                        if (bean.isSuccess()) {
                            view.showMsgDialog("删除成功");

                        } else {
                            view.showMsgDialog("删除失败");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // A transport or parse error arrives here instead of onNext and
                        // onComplete. On that path this is the only call that closes the dialog,
                        // and it shows the converted error text in the same message dialog used
                        // for results.
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void addNewAddressData(String consigneeName, String consigneePhone, String provincialUrbanArea, String consigneeAddress, int isDefaultAddress) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("consigneeName", consigneeName);
            jsonObject.put("consigneePhone", consigneePhone);
            jsonObject.put("provincialUrbanArea", provincialUrbanArea);
            jsonObject.put("consigneeAddress", consigneeAddress);
            // The int goes into the body as a JSON number, so 1 gives "isDefaultAddress":1 rather
            // than a string or a boolean.
            jsonObject.put("isDefaultAddress", isDefaultAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(AddressApi.class).
                addAddress(requestBody)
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
                        view.dismissLoadingDialog();
                        if (bean.isSuccess()) {
                            view.showMsgDialog("添加成功");

                        } else {
                            view.showMsgDialog("添加失败");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void updateAddressData(String id, String consigneeName, String consigneePhone, String provincialUrbanArea, String consigneeAddress, int isDefaultAddress) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The same fields as addNewAddressData are sent, plus the id of the record to change.
            // A null id is dropped from the body just as a null string field would be.
            jsonObject.put("id", id);
            jsonObject.put("consigneeName", consigneeName);
            jsonObject.put("consigneePhone", consigneePhone);
            jsonObject.put("provincialUrbanArea", provincialUrbanArea);
            jsonObject.put("consigneeAddress", consigneeAddress);
            jsonObject.put("isDefaultAddress", isDefaultAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(AddressApi.class).
                updateAddress(requestBody)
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
                        view.dismissLoadingDialog();
                        if (bean.isSuccess()) {
                            view.showMsgDialog("修改成功");

                        } else {
                            view.showMsgDialog("修改失败");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }
}
