/*
 * Submits a new nickname to UserInfoApi.setNickname and reports the result in the view's message
 * dialog. setNickname wraps the name in a one-field JSON body and subscribes to the call, showing
 * a loading dialog while it runs. It maps the BaseBean's isSuccess flag to one of two fixed
 * messages. Network or conversion errors are turned into text by ExceptionHelper and shown in the
 * same dialog.
 */
package com.dalsatro.presenter;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.contact.SetNicknameContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNicknamePresenter extends BasePresenterImpl<SetNicknameContact.view> implements SetNicknameContact.presenter{
    public SetNicknamePresenter(SetNicknameContact.view view) {
        super(view);
    }

    @Override
    public void setNickname(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The name is sent exactly as passed; this method does no trimming, empty check or
            // length check.
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No RxResultCompat step is composed here, so the raw BaseBean reaches onNext and success
        // is judged from isSuccess.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        RetrofitFactory.getInstance().createService(UserInfoApi.class)
                .setNickname(body)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (!disposable.isDisposed()) {
                    addDisposable(disposable);
                    view.showLoadingDialog("");
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The loading dialog is closed before either message is shown, and onComplete then
                // calls dismiss a second time.
                view.dismissLoadingDialog();
                if (baseBean.isSuccess()){
                    view.showMsgDialog("修改成功");
                }else {
                    // A failed response shows a fixed failure text, not the server's message.
                    view.showMsgDialog("修改失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                // Errors also go to showMsgDialog, not an error dialog, using the text
                // ExceptionHelper derives from the throwable.
                view.showMsgDialog(ExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
                view.dismissLoadingDialog();
            }
        });



    }
}
