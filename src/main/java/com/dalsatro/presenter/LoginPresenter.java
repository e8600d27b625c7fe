/*
 * Drives the login screen's network calls. It builds JSON request bodies from a mobile number plus
 * a code, a hashed password or the app version, posts them through RetrofitFactory services, and
 * reports back through the LoginContact view. Each request hands its Disposable to addDisposable,
 * shows the loading dialog in onSubscribe and dismisses it in a terminal callback. A successful
 * password or SMS login runs savaUserinfo before view.saveData, so the User is stored in
 * TFApplication and a sticky refresh event is posted. savaUserinfo then calls saveInfo, which
 * reports the app's version name.
 */
package com.dalsatro.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.LoginApi;
import com.dalsatro.api.service.UpdateVersionApi;
import com.dalsatro.bean.LoginBean;
import com.dalsatro.bean.User;
import com.dalsatro.contact.LoginContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.utils.MD5Util;
import com.dalsatro.utils.XPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenterImpl<LoginContact.view> implements LoginContact.presenter {

    public LoginPresenter(LoginContact.view view) {
        super(view);
    }

    @Override
    public void sendVerify(String mobile,int type) {

        // Android's org.json put removes a key when its value is null, so a null mobile leaves
        // "mobile" out of the body; the type is sent as a string, so 2 becomes "2".
        JSONObject json = new JSONObject();
        // Keys are literals and values are strings, so put meets no NaN or infinite number to
        // reject and this catch is not expected to run.
        try {
            json.put("mobile", mobile);   //账号
            json.put("type", String.valueOf(type));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitFactory.getInstance().createService(LoginApi.class).sendRegisterVerify(body)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any other callback, so the dialog is up before a
                        // result can arrive; a Disposable that is already disposed is neither
                        // tracked nor announced with a dialog.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The success flag is checked by hand because this stream stays as raw
                        // BaseBean; on failure the server message goes to the error dialog, and
                        // onComplete still closes the loading dialog afterwards.
                        if (baseBean.isSuccess()) {
                            view.showMsgDialog("验证码发送成功");
                            view.sendSuccess();
                        } else {
                            view.showErrorDialog(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava, onError and onComplete are mutually exclusive terminal
                        // events, so each request closes the loading dialog once, on whichever
                        // path ends it.
                        view.dismissLoadingDialog();
                        // handleException is called twice, once for the log and once for the
                        // dialog, each time yielding the text for the same Throwable.
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void loginPassword(String mobile, String pwd) {
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mobile);   //账号
            // Only MD5Util.getMD5(pwd) goes into the body; the password as typed is never put into
            // the JSON.
            json.put("password", MD5Util.getMD5(pwd));   //密码

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // This observer has no isSuccess check; RxResultCompat.handleResult turns the stream into
        // LoginBean items, so onNext receives the login payload itself.
        RetrofitFactory.getInstance().createService(LoginApi.class).loginPassword(body)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<LoginBean>handleResult())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");

                        }
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // savaUserinfo runs before view.saveData, so the User is already stored
                        // and the refresh event posted when the view continues.
                        savaUserinfo(loginBean);
                        view.saveData(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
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


    @Override
    public void loginSMS(String mobile, String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mobile);   //账号
            json.put("code", code);   //验证码

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // Same flow as loginPassword, but the body carries the SMS code as typed instead of a
        // password digest; the onError log text names loginSMS to tell the two apart.
        RetrofitFactory.getInstance().createService(LoginApi.class).loginSMS(body)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<LoginBean>handleResult())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        savaUserinfo(loginBean);
                        view.saveData(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)---loginSMS---------" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }





    @Override
    public void saveInfo() {
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        // osVersion receives the app's versionName from getLocalVersionName; it is the only field
        // put into the body, under versionNumber.
        String osVersion=getLocalVersionName(TFApplication.getInstance().getApplicationContext());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("versionNumber",osVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Runs without any dialog, and the response or error is only logged, so the login flow
        // that triggers it through savaUserinfo neither waits on nor reacts to this request.
        RetrofitFactory.getInstance().createService(UpdateVersionApi.class).saveInfo(body)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed())
                            addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean resultBean) {
                        Log.e("TAG", "跟新成功的bean----" + new Gson().toJson(resultBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "跟新错误" + e);

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }


    /**
     * Copies the login response into a new User and stores it. bean.getUser() is dereferenced on
     * every line, so a response without a user object throws here. The numeric id becomes a string
     * by concatenation, so 42 is stored as "42".
     */
    public void savaUserinfo(LoginBean bean) {
        User user = new User();
        user.setHaveTrade(bean.getUser().getTransactionPasswordType());
        user.setToken(bean.getToken());
        user.setName(bean.getUser().getName());
        user.setId(bean.getUser().getId() + "");
        user.setUserType(bean.getUser().getUserType());
        user.setHeadPortrait(bean.getUser().getHeadPortrait());
        // Certification is true only when userStatus equals 1; any other status, such as 0 or 2,
        // stores false.
        user.setCertification(bean.getUser().getUserStatus() == 1);
        user.setTradePassword(bean.getUser().getTransactionPassword());
        TFApplication.getInstance().putUser(user);
        // postSticky keeps the latest event, so subscribers that register after this point still
        // receive it.
        EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));
        XPreferencesUtils.put("IS_FIREST_KEY", true);
        // Every successful login therefore also reports the app version through saveInfo.
        saveInfo();
    }

    /**
     * Reads versionName for this app's own package. On NameNotFoundException the initial empty
     * string is returned, and the log line prints whatever value was read.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            Log.e("TAG", "本软件的版本号。。" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
