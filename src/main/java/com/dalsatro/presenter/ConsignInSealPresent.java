/*
 * Drives the screen of consignments still in progress. getInSealData pages through them, and
 * cancelConsignData revokes one of them by its sell code. The paging call follows the list
 * pattern, with a loading dialog only on the first load and an empty or last-page signal taken
 * from the bean. The cancel call posts a JSON body and, on success, calls view.setCancel before it
 * shows a fixed confirmation. Both calls register their subscription through addDisposable, and
 * each closes its dialog on either terminal event.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.ConsiginApi;
import com.dalsatro.api.service.ConsignApi;
import com.dalsatro.bean.ConsignInSealBean;
import com.dalsatro.contact.ConsignInSealContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：委托在途
 */
public class ConsignInSealPresent extends BasePresenterImpl<ConsignInSealContact.view> implements ConsignInSealContact.presenter {
    public ConsignInSealPresent(ConsignInSealContact.view view) {
        super(view);
    }


    /**
     * pageIndex goes to ConsignApi.getInSealData unchanged. isFirst is unboxed in every callback,
     * so it must not be null.
     */
    @Override
    public void getInSealData(int pageIndex, Boolean isFirst) {
        RetrofitFactory.getInstance().createService(ConsignApi.class).getInSealData(pageIndex)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<ConsignInSealBean>handleResult())
                .subscribe(new Observer<ConsignInSealBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst) {
                                view.showLoadingDialog("");
                            }

                        }
                    }

                    @Override
                    public void onNext(ConsignInSealBean bean) {
                        if (bean != null) {
                            // A null record list switches the view to its empty state through
                            // setEmpty. A non-null list is shown, and a pageCount of 0 then stops
                            // further paging. A null bean changes nothing.
                            if (bean.getRecords() != null) {
                                view.setInSealData(bean);
                                if (bean.getPageCount() == 0) {
                                    view.setLoadNoMoreData();
                                }
                            } else {
                                view.setEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the refresh state ends and the dialog from the first load
                        // closes. The message from ExceptionHelper.handleException is also shown
                        // to the user, and it is computed once for the log and once for the
                        // dialog.
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }

                    }

                    @Override
                    public void onComplete() {
                        view.setDataComplete();
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }

                    }
                });

    }

    /**
     * Sends {"sellCode": sellCode} as application/json. The file imports the app's
     * RxSchedulerHepler under the same simple name, so the library's scheduler helper has to be
     * written out with its full package name.
     */
    @Override
    public void cancelConsignData(String sellCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sellCode", sellCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(ConsiginApi.class).deleteConsignData(body)
                .compose(com.sun.baselib.retroft.RxSchedulerHepler.io_main())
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
                        // setCancel runs only when the server reports success, so the view updates
                        // its list only for a cancel that worked. A failure shows only the
                        // server's message.
                        if (bean.isSuccess()) {
                            view.setCancel();
                            view.showMsgDialog("撤销成功");
                        } else {
                            view.showMsgDialog(bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the terminal failure path, so the dialog opened in onSubscribe
                        // has to be closed here before the error dialog is shown.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
