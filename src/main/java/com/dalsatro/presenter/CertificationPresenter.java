/*
 * Holds the upload token between calls: getQiNiuToken stores the token string in qiNiuToken, and
 * setCertification later reads it to upload the two ID images through QiNiuUtils before cerIdCard
 * posts the name, number and joined image URLs. Because the token is only written in onNext,
 * setCertification has to run after getQiNiuToken has delivered, or the upload uses the field's
 * initial value. getConcealAgreement is independent and loads an agreement text for display. All
 * network calls here use the baselib RxSchedulerHepler and add their Disposable to the base
 * presenter.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.LoginApi;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.contact.CertificationContact;
import com.dalsatro.utils.QiNiuUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证业务实现类<br>
 *     1、从服务器获取七牛云存储的TOKEN。<br>
 *     2、将身份证照片上传到七牛云存储。<br>
 *     3、将上传成功的照片URL及相关信息提交到服务器，由服务器进行相关验证。<br>
 */
public class CertificationPresenter extends BasePresenterImpl<CertificationContact.view> implements CertificationContact.presenter {

    /**
     * Written only by getQiNiuToken's onNext and read only by setCertification, so it holds the
     * last token delivered.
     */
    private String qiNiuToken = "";

    public CertificationPresenter(CertificationContact.view view) {
        super(view);
    }

    @Override
    public void getQiNiuToken() {
        // No loading dialog is shown for the token request; a failure surfaces through
        // showMsgDialog and leaves qiNiuToken unchanged.
        RetrofitFactory.getInstance().createService(TimeForstApi.class).getQiNiuToken()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<String>handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(String str) {
                        qiNiuToken = str;
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCertification(final String name,final String idcard,String imgZheng,String imgFan) {
        // The list is built front image first, back image second, and onSuccess joins entries 0
        // and 1 in that order.
        List<String> path = new ArrayList<String>();
        path.add(imgZheng);
        path.add(imgFan);
        QiNiuUtils.clearPath();
        QiNiuUtils.putImgs(path, qiNiuToken, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(List<String> path) {
                // The two URLs are joined with a semicolon into one field, e.g. front URL a and
                // back URL b become a;b, which cerIdCard sends as userIdNumberUrl.
                String imgUrl = path.get(0) + ";" + path.get(1);
                cerIdCard(name, idcard, imgUrl);
            }
            @Override
            public void onError(String err) {
                // An upload failure shows the error and never reaches cerIdCard, so nothing is
                // submitted to the server.
                view.showErrorDialog(err);
            }
        });
    }

    @Override
    public void getConcealAgreement() {
        // The dialog wraps the request; each onNext passes the loaded text to toAgreement along
        // with a fixed title string.
        RetrofitFactory.getInstance().createService(LoginApi.class).getConcealAgreement()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<String>handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        view.toAgreement("隐私协议",data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    private void cerIdCard( String userName,  String userIdNumber,  String userIdNumberUrl) {
        // Builds the certification JSON; a JSONException only prints its trace, and the request is
        // still sent with the keys added before it.
        JSONObject jsonData = new JSONObject();
        try {

            jsonData.put("userName",userName);
            jsonData.put("userIdNumber",userIdNumber);
            jsonData.put("userIdNumberUrl",userIdNumberUrl);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonData.toString());

        // Without handleResult the raw BaseBean reaches onNext, where success calls
        // cerResult(true) and any other result shows the server message; cerResult is never called
        // with false here.
        RetrofitFactory.getInstance().createService(UserInfoApi.class).certificationData(body)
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
                    public void onNext(BaseBean msg) {
                        if (msg.isSuccess()) {
                            view.cerResult(true);
                        } else {
                            view.showErrorDialog(msg.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // Stream errors use showMsgDialog, not the showErrorDialog used for a
                        // rejected result.
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
