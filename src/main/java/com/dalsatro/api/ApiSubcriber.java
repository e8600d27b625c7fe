/*
 * An RxJava observer base for API calls that return a Result. onNext sends a successful result to
 * onResult and an unsuccessful one to onFailed. onError logs the error and, by default, shows a
 * fixed connection message as a toast. Both paths end by calling onComplete, so subclasses can put
 * end-of-request work there.
 */
package com.dalsatro.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToLogoutEvent;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

public class ApiSubcriber<T extends Result> extends DisposableObserver<T> {

    protected static String  ERROR = "服务器连接失败，请检查网络后重试";

    /**
     * Controls the error toast in onError. It starts true, and no code here changes it.
     */
    private boolean isAutoShowErrorTip = true;

    @Override
    public void onError(Throwable e) {
        Log.d("asaset", String.valueOf(e.getMessage()));
        e.printStackTrace();
        if (isAutoShowErrorTip) {
            // Posting to the main looper lets the toast show even when the error arrives on a
            // background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TFApplication.getInstance(), ERROR, Toast.LENGTH_SHORT).show();
                }
            });
        }
        onComplete();
    }

    @Override
    public void onNext(final T result) {
        // A null result skips both callbacks but still reaches onComplete.
        if (result != null ) {
            if (result.success) {
                // Exceptions thrown by a subclass's onResult are logged and swallowed here, so
                // they never reach onError.
                try {
                    onResult(result);
                } catch (Exception ex) {
                    Log.d("asaset", String.valueOf(ex.getMessage()));
                    ex.printStackTrace();
                }
            } else {
                onFailed(result);
            }
        }
        onComplete();
    }

    public void onResult(T result) {

    }

    public void onFailed(final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // If the message equals the invalid-token string, a sticky ToLogoutEvent is posted
                // instead of a toast, so a subscriber that registers later still receives it.
                if("无效token".equals(result.message)){
                    EventBus.getDefault().postSticky(new ToLogoutEvent(true));
                }else {
                    Toast.makeText(TFApplication.getInstance(), result.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onComplete() {

    }
}
