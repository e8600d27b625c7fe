package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.sun.baselib.mvpbase.BasePresenter;

/**
 * H5商城网页。启动时没有带标题和地址，用商城页签的地址(ShopWebViewFragment.getShopUrl)
 */
public class ShopH5WebActivity extends MVPBaseActivity<BasePresenter> {

    private ImageView ivBack;
    private TextView tvTitle;
    private WebView webView;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_h5_web);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webView);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面里的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());

        tvTitle.setText("商城");
        webView.loadUrl(ShopWebViewFragment.getShopUrl());
    }
}
