/*
 * Starts a countdown on a send-code view. It disables the view, shows the seconds left each second
 * on the main thread, and re-enables the view with its default text at the end.
 */
package com.dalsatro.utils;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 验证码发送成功后的60秒倒计时：按钮不可点，显示剩余秒数，结束后恢复“获取验证码”
 */
public class CodeCountDown {

    /**
     * The caller keeps the returned Disposable; disposing it early stops the ticks before
     * doOnComplete runs, which leaves the view disabled.
     */
    public static Disposable start(final TextView tvSend) {
        tvSend.setEnabled(false);
        // intervalRange(0, 61, 0, 1 s) emits 0 to 60, the first value at once, so the text runs
        // from (60) at aLong 0 down to (0) at aLong 60, and completion follows about 60 s later.
        return Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSend.setText("重新获取(" + (60 - aLong) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvSend.setEnabled(true);
                        tvSend.setText("获取验证码");
                    }
                }).subscribe();
    }
}
