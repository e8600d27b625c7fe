/*
 * Supplies a transformer for compose that runs the upstream work on the io scheduler and delivers
 * its results on the Android main thread.
 */
package com.sun.baselib.retroft;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在io线程执行，结果回到主线程。返回原始类型的ObservableTransformer，
 * 调用处写的类型参数（BannerBean或BaseBean<BannerBean>）都可以用
 */
public class RxSchedulerHepler {

    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn starts the subscription, and so the request, on an io thread, while
                // observeOn moves every item, error and completion to the main thread so that
                // callbacks can touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
