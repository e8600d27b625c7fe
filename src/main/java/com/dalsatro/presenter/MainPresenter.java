/*
 * Handles requests made from the main screen. It fetches version info for a given type and hands
 * it to the MainContact view, and it claims the registration gift. Static helpers read the
 * installed app's versionName and compare dotted version strings segment by segment.
 */
package com.dalsatro.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.dalsatro.bean.VersionBean;
import com.dalsatro.contact.MainContact;
import com.dalsatro.core.TFApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenterImpl<MainContact.view> implements MainContact.presenter {

    public MainPresenter(MainContact.view view) {
        super(view);
    }


    @Override
    public void update(int type) {
        // The version check shows no loading dialog and onError only logs, so a failed check
        // leaves the screen unchanged; on success the VersionBean passes through checkUpdate and
        // then to view.setData.
        RetrofitFactory.getInstance().createService(UpdateVersionApi.class).updateVersion(type)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<VersionBean>handleResult())
                .subscribe(new Observer<VersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed())
                            addDisposable(d);
                    }

                    @Override
                    public void onNext(VersionBean resultBean) {
                         getLocalVersionName(TFApplication.getInstance().getApplicationContext());
                         checkUpdate(resultBean);
                         view.setData(resultBean);

                        Log.e("TAG", "更新接口-----" + new Gson().toJson(resultBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }




    /**
     * 比较版本号
     * @param data
     */
    private void checkUpdate(VersionBean data){
        // A null response ends the check before any version string is read.
        if(data==null)
            return;

        //比较版本号：版本号为 大版本号.小版本号,如:1.7最大版本号就是1
        compareVersion(data.getVersion(),getLocalVersionName(TFApplication.getInstance().getApplicationContext()));

    }


    /**获取本地软件版本号名称*/
    public static String getLocalVersionName(Context ctx) {
        // Same lookup as in LoginPresenter: the installed versionName, or the initial empty string
        // when the package lookup fails.
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    /**
     * 比较版本号的大小 eg：1111.2.3>2
     * @param version1
     * @param version2
     * @return 大于返回1，等于返回0，小于返回-1
     */
    public static int compareVersion(String version1, String version2) {
        // Equal strings return 0 at once, before any parsing, so two identical non-numeric strings
        // still compare as equal; a null version1 throws NullPointerException here.
        if (version1.equals(version2)) {
            return 0;
        }
        // split drops trailing empty parts, so "1.2." gives [1, 2]. Every remaining part must
        // parse as an int, or Integer.parseInt throws NumberFormatException, as the empty middle
        // part of "1..2" would.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int minLen, diff = 0;
        minLen = Math.min(version1Array.length, version2Array.length);
        int i = 0;
        // 取最小长度值
        for (i = 0; i < minLen; i++) {
            // Segments are compared as numbers, and the first unequal pair decides. For "1.7"
            // against "1.10", i = 1 gives 7 - 10 = -3, so the result is -1.
            diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }
        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        } else {
            // Reached only when the shared prefix is equal, with i at minLen, and extra segments
            // count only if above zero. "1.2.1" against "1.2" returns 1, while "1.2.0" against
            // "1.2" passes both loops and returns 0. When version1 is longer, i ends past
            // version2's length, so the second loop does not run.
            for (i = i; i < version1Array.length; i++) {
                if(Integer.parseInt(version1Array[i]) > 0){
                    return 1;
                }
            }
            for (i = i; i < version2Array.length; i++) {
                if(Integer.parseInt(version2Array[i]) > 0){
                    return -1;
                }
            }
            return 0;
        }
    }

    @Override
    public void getRegistGift() {
        // The body is an empty string sent as application/json, and the result is checked by hand
        // on the raw BaseBean.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "");
        RetrofitFactory.getInstance().createService(LoginApi.class).getRegistGift(body)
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
                    public void onNext(BaseBean resultBean) {
                        if(resultBean.isSuccess()){
                            view.receiveGiftSuccess();
                        }else{
                            // A failed response with a null message shows nothing; the loading
                            // dialog is still closed in onComplete.
                            if(resultBean.getMessage()!=null)
                                view.showErrorDialog(resultBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and log a fixed text only; the exception itself
                        // is neither logged nor shown.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----getRegistGift-------");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

}
