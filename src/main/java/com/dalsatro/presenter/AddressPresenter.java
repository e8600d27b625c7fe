/*
 * Loads every shipping address and sends delete, add and update requests through AddressApi,
 * reporting to an AddressContact.view. The list load composes RxResultCompat.handleResult() after
 * RxSchedulerHepler.io_main(), so its Observer receives a ShoppingAddressListBean and passes it to
 * SetAddressListData. The three write methods post a JSON RequestBody and choose a fixed text from
 * BaseBean.isSuccess(), with the same fields and texts as AddAddressPresenter. Each request shows
 * a loading dialog when subscribed and closes it on completion or error.
 */
package com.dalsatro.presenter;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.AddressApi;
import com.dalsatro.bean.ShoppingAddressListBean;
import com.dalsatro.contact.AddressContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressPresenter extends BasePresenterImpl<AddressContact.view> implements AddressContact.presenter {
    public AddressPresenter(AddressContact.view view) {
        super(view);
    }

    @Override
    public void getAllAddressData() {
        // The list request takes no arguments and sends no body. handleResult is composed after
        // io_main, and its output type decides what the observer receives.
        RetrofitFactory.getInstance().createService(AddressApi.class).getAllAddressData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ShoppingAddressListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // An already disposed subscription gets neither registration nor a loading
                        // dialog.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(ShoppingAddressListBean shoppingAddressListBean) {
                        // The dialog is not closed here; onComplete closes it after the list has
                        // been handed to the view. If the stream ends in an error without an
                        // onNext, SetAddressListData is not called at all.
                        view.SetAddressListData(shoppingAddressListBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // The error text from ExceptionHelper is shown in the same message dialog
                        // that the write methods use for their results.
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void findAddressById(String id) {

    }

    @Override
    public void deleteAddressData(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null id is removed from the JSONObject rather than stored, so the body becomes {}.
            // An id of "7" gives {"id":"7"}.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            // A failed put is only printed, and the delete request is still sent with the object
            // as it stands.
            e.printStackTrace();
        }
        // No charset is named, so OkHttp writes the JSON text as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(AddressApi.class).
                deleteAddress(requestBody)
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
                        // The dialog closes before the result text appears. onComplete then calls
                        // dismissLoadingDialog once more.
                        view.dismissLoadingDialog();
                        // Only the success flag is read. Any message inside the BaseBean is not
                        // shown, so every failed delete shows the same fixed text.
                        if (bean.isSuccess()) {
                            view.showMsgDialog("删除成功");

                        } else {
                            view.showMsgDialog("删除失败");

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
    public void addNewAddressData(String consigneeName, String consigneePhone, String provincialUrbanArea, String consigneeAddress, int isDefaultAddress) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("consigneeName", consigneeName);
            jsonObject.put("consigneePhone", consigneePhone);
            jsonObject.put("provincialUrbanArea", provincialUrbanArea);
            jsonObject.put("consigneeAddress", consigneeAddress);
            // The flag is sent as a JSON number, so 0 gives "isDefaultAddress":0 in the body.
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
                        // An error ends the stream without onNext or onComplete, so this call is
                        // the only thing that closes the dialog when an add request fails in
                        // transport or parsing.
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
            // The id names the record to change and goes with the same five fields as an add. A
            // null id drops out of the body.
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
