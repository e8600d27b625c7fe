/*
 * Returns a transformer for compose(): each upstream BaseBean is flatMapped into an error, into
 * nothing, or into one data item.
 */
package com.dalsatro.api;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 把BaseBean拆成data：成功时发出data，失败时以message作为错误
 */
public class RxResultCompat {

    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                return upstream.flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseBean<T> bean) {
                        // The message becomes the exception text, so an error handler can show it;
                        // as in any RxJava stream, the error ends the stream.
                        if (!bean.isSuccess()) {
                            return Observable.error(new Exception(bean.getMessage()));
                        }
                        // Success with null data emits nothing for that bean, so subscribers get
                        // no onNext for it.
                        return bean.getData() == null ? Observable.<T>empty() : Observable.just(bean.getData());
                    }
                });
            }
        };
    }
}
