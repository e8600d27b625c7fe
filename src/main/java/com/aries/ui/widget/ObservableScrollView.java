/*
 * A NestedScrollView that reports every scroll-position change to one optional listener.
 * onScrollChanged lets the parent handle it first, then forwards the new and old horizontal and
 * vertical offsets. Setting a new listener replaces the old one, and passing null stops the
 * callbacks.
 */
package com.aries.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 管理滑动状态的ScrollView, 支持滑动状态监听.
 */
public class ObservableScrollView extends NestedScrollView {

    private OnObservableScrollViewListener mOnObservableScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener onObservableScrollViewListener) {
        mOnObservableScrollViewListener = onObservableScrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnObservableScrollViewListener != null) {
            mOnObservableScrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollViewListener {

        /**
         * The arguments are the new left and top offsets, followed by the previous left and top
         * offsets, in pixels.
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);

    }
}
