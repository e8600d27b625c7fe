/*
 * Shows a web page whose title and address come as intent extras. onCreate inflates the layout
 * from getLayoutId(), makes the back button call finish(), turns on JavaScript and loads
 * getPageUrl() while showing getPageTitle(). Subclasses change the screen by overriding these
 * three protected methods.
 */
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
 * 网页：显示EXTRA_WEBVIEW_TITLE标题，打开EXTRA_WEBVIEW_URL
 */
public class WebViewActivity extends MVPBaseActivity<BasePresenter> {

    private ImageView ivBack;
    private TextView tvTitle;
    private WebView webView;

    /**
     * Returns null, so this screen has no presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever layout getLayoutId() returns must contain iv_back, tv_title and webView,
        // because they are looked up and cast right after.
        setContentView(getLayoutId());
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

        tvTitle.setText(getPageTitle());
        webView.loadUrl(getPageUrl());
    }

    /**
     * Subclasses override this to use another layout that has the same ids.
     */
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    protected String getPageTitle() {
        return getIntent().getStringExtra("EXTRA_WEBVIEW_TITLE");
    }

    protected String getPageUrl() {
        return getIntent().getStringExtra("EXTRA_WEBVIEW_URL");
    }
}
