/*
 * Cart screen: onCreate sets the status bar style through the base class, inflates the cart layout
 * and runs two setup hooks that do nothing yet.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Cart screen: only sets the status bar and the layout.
 */
public class ShoppingCartActivity extends MVPBaseActivity {
    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter; no code in this class calls one.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBarWhiteColor();
        setContentView(R.layout.activity_shopping_cart);
        initView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {
    }
}
