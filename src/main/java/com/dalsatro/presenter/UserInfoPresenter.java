/*
 * Drives the user-profile screen: each public method sends one request through RetrofitFactory and
 * reports the outcome to the view through loading and message dialogs. Profile edits are posted as
 * JSON bodies built with JSONObject. Birthday, sex and head-portrait changes that succeed also
 * post a sticky ToRefreshUserinfoEvent, while a nickname change only shows a message. Image
 * changes go in two stages: files are first uploaded to Qiniu storage with the token kept in
 * qiNiuToken, and only then is the resulting URL sent to the server by updateUserHead or
 * cerIdCard. getQiNiuToken therefore needs to have succeeded before setUserPhoto or
 * setCertification is called, since both read the field as it stands, and getUserInfo also copies
 * the fetched profile into the User cached by TFApplication.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.bean.User;
import com.dalsatro.bean.UserinfoBean;
import com.dalsatro.contact.UserInfoContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.utils.QiNiuUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoContact.view> implements UserInfoContact.presenter {

    /**
     * Upload token shared by setUserPhoto and setCertification; it keeps its initial value until a
     * getQiNiuToken request delivers a token, and each later successful call overwrites it.
     */
    private String qiNiuToken = "";

    public UserInfoPresenter(UserInfoContact.view view) {
        super(view);
    }

    ////////////////////////获取七牛云-Token-网络的请求/////////////////
    @Override
    public void getQiNiuToken() {
        // RxResultCompat.handleResult turns the BaseBean<String> stream into a plain String
        // stream, as its type arguments show, so onNext receives the token itself; no loading
        // dialog is shown for this request.
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .getQiNiuToken()
                .compose(RxSchedulerHepler.<BaseBean<String>>io_main())
                .compose(RxResultCompat.<String>handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is registered with the base presenter only while it is
                        // still live; every observer in this class opens with the same check.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        qiNiuToken = s;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed token request is shown to the user and qiNiuToken keeps its
                        // previous value, so a later upload goes out with that value.
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    ////////////////////////////设置用户的昵称/////////////////
    @Override
    public void setNickname(String nickname) {

        // The body is {"name": nickname}; if put throws, the trace is printed and the request is
        // still sent with whatever the object holds.
        JSONObject object = new JSONObject();
        try {
            object.put("name", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance()
                .createService(UserInfoApi.class)
                .setNickname(requestBody)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            //此处可选择是否要显示Loading
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        // The loading dialog is closed here as well as in onComplete and onError,
                        // so the result message is not left under it; acceptance is decided by
                        // baseBean.isSuccess(), while transport failures arrive in onError
                        // instead.
                        view.dismissLoadingDialog();
                        if (baseBean.isSuccess()) {
                            view.showMsgDialog("修改成功");
                        } else {
                            view.showMsgDialog("修改失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }


    ///////////////获取用户数据/////////////////
    @Override
    public void getUserInfo(String Id) {
        // Loads the profile for the given id; handleResult unwraps BaseBean<UserinfoBean>, so
        // onNext gets the bean directly.
        RetrofitFactory.getInstance()
                .createService(UserInfoApi.class)
                .getUserinfoData(Id)
                .compose(RxSchedulerHepler.<BaseBean<UserinfoBean>>io_main())
                .compose(RxResultCompat.<UserinfoBean>handleResult())
                .subscribe(new Observer<UserinfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull UserinfoBean userinfoBean) {
                        // The view is filled first, then the cached user is updated from the same
                        // bean; no refresh event is posted here.
                        view.setUserinfo(userinfoBean);
                        updateUserInfo(userinfoBean);//更新用户信息
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged under the tag TAG; the user sees no message,
                        // just the loading dialog closing.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }

    //'存储-更新-用户数据'
    private void updateUserInfo(UserinfoBean data) {

        // The User returned by getUser_2 is updated field by field with setters and then handed
        // back to putUser, so the cached profile follows the server copy.
        User user = TFApplication.getInstance().getUser_2();
        user.setName(data.getName());
        // The user type is set to its own current value, so it stays as cached rather than being
        // taken from the server data.
        user.setUserType(user.getUserType());
        user.setHaveTrade(data.getTransactionPasswordType());//交易密码
        user.setHeadPortrait(data.getHeadPortrait());
        // Certification is true only when userStatus is exactly 1; 0 or 2, for example, both give
        // false.
        user.setCertification(1 == data.getUserStatus());
        user.setTradePassword(data.getTransactionPassword());

        TFApplication.getInstance().putUser(user);

    }


    /**
     * Sends {"birthday": birthday}; the string goes out as given, with no format check in this
     * method.
     */
    @Override
    public void setBirthday(String birthday) {

        JSONObject object = new JSONObject();
        try {
            object.put("birthday", birthday);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance()
                .createService(UserInfoApi.class)
                .setBirthday(requestBody)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            //此处可选择是否要显示Loading
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        view.dismissLoadingDialog();
                        if (baseBean.isSuccess()) {
                            // A sticky post stays stored in EventBus, so a subscriber that
                            // registers for sticky events after this point still receives the
                            // refresh request.
                            EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));
                            view.showMsgDialog("修改成功");
                        } else {
                            view.showMsgDialog("修改失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        view.showMsgDialog(ExceptionHelper.handleException(e));

                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends {"sex": sex} the same way as setBirthday; on success it shows the message before
     * posting the sticky refresh event, the reverse of setBirthday's order.
     */
    @Override
    public void setSey(String sex) {
        JSONObject object = new JSONObject();
        try {
            object.put("sex", sex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance()
                .createService(UserInfoApi.class)
                .setSex(requestBody)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            //此处可选择是否要显示Loading
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        view.dismissLoadingDialog();
                        if (baseBean.isSuccess()) {
                            view.showMsgDialog("修改成功");
                            EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));
                        } else {
                            view.showMsgDialog("修改失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        view.showMsgDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Uploads the picture straight to Qiniu with no loading dialog during the upload; the
     * server-side change happens only in updateUserHead after a successful upload.
     */
    @Override
    public void setUserPhoto(File file) {

        UploadManager uploadManager = new UploadManager();

        // key: Android_<timestamp>_<random number>.png
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // nextDouble is in [0, 1), so random runs from 0 to 99999, e.g. 0.123456 gives 12345; it
        // is not zero-padded, so the key length varies.
        int random = (int) Math.floor(new Random().nextDouble() * 100000.0);
        String key = "Android_" + format.format(new Date()) + "_" + random + ".png";

        // The token is whatever qiNiuToken holds at this moment; the last argument passes no
        // upload options.
        uploadManager.put(file, key, qiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Only a successful upload goes on to update the head portrait on the server. A
                // failed one is reported to the user.
                if (info.isOK()) {
                    // The stored URL is the storage host plus the same key that was uploaded.
                    updateUserHead(QiNiuUtils.HOST + key);
                } else {
                    view.showMsgDialog("修改失败");
                }
            }
        }, null);
    }

    /**
     * Both ID images are uploaded first and the certification request is sent only from the
     * success callback, so a failed upload never reaches cerIdCard.
     */
    @Override
    public void setCertification(String name,String idCard,String idNumberFront,String idNumberBack) {

        List<String> params=new ArrayList<>();
        params.add(idNumberFront);
        params.add(idNumberBack);

        QiNiuUtils.putImgs(params, qiNiuToken, new QiNiuUtils.QiNiuCallback() {
            @Override
            public void onSuccess(List<String> response) {
                // Joins the first two returned URLs with a semicolon, e.g. a.png and b.png give
                // a.png;b.png; the list is read by index, so it needs at least two entries.
                String userIdNumberUrl=response.get(0)+";"+response.get(1);
                cerIdCard(name,idCard,userIdNumberUrl);
            }

            @Override
            public void onError(String msg) {
                Log.e("TAG", "ExceptionHelper.handleException(e)------" + msg);
                // An upload failure is logged and shown as an error dialog; no loading dialog has
                // been opened at this stage, so none is closed.
                view.showErrorDialog(msg);
            }
        });
    }

    //'七牛云-回调-上传证件照'
    private void cerIdCard(String name, String userIdNumber, String idNumberUrl) {
        // The idCard argument arrives here as userIdNumber and goes out under that key, next to
        // the joined image URLs under userIdNumberUrl.
        JSONObject object = new JSONObject();
        try {
            object.put("userName", name);
            object.put("userIdNumber", userIdNumber);
            object.put("userIdNumberUrl",idNumberUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance()
                .createService(UserInfoApi.class)
                .certificationData(requestBody)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            //此处可选择是否要显示Loading
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        view.dismissLoadingDialog();
                        if (baseBean.isSuccess()) {
                            view.showMsgDialog("证件上传成功");
                        } else {
                            view.showMsgDialog("认证失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        view.showMsgDialog(ExceptionHelper.handleException(e));

                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }


    /***************************用户头像修改*********************************/
    //'上传-七牛云-成功-更新-头像-地址-获取到回发的url注册信息'
    private void updateUserHead(String url) {

        // Sends {"url": url}, the storage URL built in setUserPhoto's upload callback.
        JSONObject object = new JSONObject();
        try {
            object.put("url",url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance()
                .createService(UserInfoApi.class)
                .setHeadPortrait(requestBody)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            //此处可选择是否要显示Loading
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean registerBean) {
                        // Unlike the other update observers, onNext does not close the loading
                        // dialog; it stays open until onComplete or onError.
                        if (registerBean.isSuccess()) {
                            view.showMsgDialog("修改成功");
                            //'此刻回调数据---需要更新 head'
                            EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));
                        } else {
                            view.showMsgDialog("修改失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
