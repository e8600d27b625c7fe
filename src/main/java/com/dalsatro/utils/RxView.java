package com.dalsatro.utils;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Click throttling: a view's clicks reach the action at most once a second, so a quick double tap
 * opens a screen only once.
 */
public class RxView {
    private static final long THROTTLE_SECONDS = 1;

    /**
     * Sets each view's click listener; the first click of every one-second window goes to
     * action.onMyClick with the clicked view.
     */
    public static void setOnClickListeners(final Action1<View> action, View... views) {
        for (View view : views) {
            clicks(view).throttleFirst(THROTTLE_SECONDS, TimeUnit.SECONDS)
                    .subscribe(new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            action.onMyClick(v);
                        }
                    });
        }
    }

    private static Observable<View> clicks(final View view) {
        return Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(v);
                        }
                    }
                });
            }
        });
    }

    public interface Action1<T> {
        void onMyClick(T t);
    }
}
