/*
 * Shows the H5 shop in a WebView inside a tab and reloads it whenever a WebRefresh event is
 * posted. It subscribes on EventBus in onActivityCreated and unsubscribes in onDestroy. The
 * WebView itself is destroyed earlier, in onDestroyView.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.event.WebRefresh;
import com.dalsatro.fragment.MVPBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商城页签：在WebView里显示H5商城，切到本页签时(WebRefresh)重新加载
 */
public class ShopWebViewFragment extends MVPBaseFragment {

    private WebView webView;

    public static ShopWebViewFragment newInstance() {
        return new ShopWebViewFragment();
    }

    /**
     * H5商城的地址，在接口服务器的page/下
     */
    public static String getShopUrl() {
        // Plain concatenation: the base URL must end with '/' for page/shop to land under it.
        return RetrofitFactory.getBaseUrl() + "page/shop";
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_shop_web_view;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitleShow(true);
        setTitle("商城");
        setTopBg(1);

        webView = (WebView) getView().findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages open inside the tab, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getShopUrl());
        showContentView();
    }

    @Subscribe
    public void onEventMainThread(WebRefresh event) {
        // The null check covers events posted after onDestroyView, since the subscription lasts
        // until onDestroy.
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulled so that a later WebRefresh skips the view instead of reloading a destroyed
            // WebView.
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
