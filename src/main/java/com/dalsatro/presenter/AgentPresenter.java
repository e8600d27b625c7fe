/*
 * Fetches paged agent data and promotion data from LoginApi and hands each result to the saveData
 * method of an AgentContact.view. Both requests apply RxSchedulerHepler.io_main() and then
 * RxResultCompat.handleResult(), so each Observer receives an AgentBean or an AdvertiseBean
 * directly. A loading dialog is shown on subscribe and closed on completion or error. Errors are
 * only logged under the tag "TAG", and the view shows nothing for them.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.LoginApi;
import com.dalsatro.bean.AdvertiseBean;
import com.dalsatro.bean.AgentBean;
import com.dalsatro.contact.AgentContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPresenter extends BasePresenterImpl<AgentContact.view> implements AgentContact.presenter {
    public AgentPresenter(AgentContact.view view) {
        super(view);
    }

    @Override
    public void getAgentInfo(int pageSize, int pageNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built but not sent; paging goes as call arguments
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The paging values reach getAgentInfo in the order received, pageSize then pageNum.
        // Because both are int, swapping them at a call site would silently swap the page size and
        // the page number.
        RetrofitFactory.getInstance().createService(LoginApi.class).
                getAgentInfo(pageSize, pageNum)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<AgentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }

                    }

                    @Override
                    public void onNext(AgentBean agentBean) {
                        // saveData is called with an AgentBean here and with an AdvertiseBean in
                        // getPromotionInfo, so the view's saveData accepts both types.
                        view.saveData(agentBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // The failure is recorded only in the log. Apart from the closed dialog,
                        // the view is told nothing.
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        // onComplete comes after onNext, so the dialog closes only after saveData
                        // has run.
                        view.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void getPromotionInfo() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(LoginApi.class).
                getPromotionInfo()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<AdvertiseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }

                    }

                    @Override
                    public void onNext(AdvertiseBean advertiseBean) {
                        // The promotion result goes to the same saveData method as the agent data.
                        view.saveData(advertiseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // As in getAgentInfo, an error only closes the dialog and writes the
                        // converted text to the log.
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }
}
