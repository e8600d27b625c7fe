/*
 * Base presenter that keeps its screen and collects request subscriptions in one
 * CompositeDisposable, so that detach can cancel them all together.
 */
package com.sun.baselib.mvpbase.baseImpl;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 持有页面，并收集请求的Disposable，页面销毁时一并取消
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void detach() {
        // clear disposes the current entries but leaves the container usable, so later
        // addDisposable calls keep working.
        disposables.clear();
    }
}
