package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.api.Contact;
import com.sun.baselib.mvpbase.BasePresenter;

/**
 * 行情网页。启动时没有带标题和地址，用这里的行情地址
 */
public class HangQingWebActivity extends MVPBaseActivity<BasePresenter> {

    /**
     * 行情页的地址，在接口服务器的page/下；设置了系统属性dalsatro.base_url时用它，同RetrofitFactory。
     */
    private static String getHangQingUrl() {
        String baseUrl = System.getProperty("dalsatro.base_url");
        return (baseUrl != null ? baseUrl : Contact.getSwitchBaseAddress()) + "page/market-quotes";
    }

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
        setContentView(R.layout.activity_hang_qing_web);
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

        tvTitle.setText("行情");
        webView.loadUrl(getHangQingUrl());
    }
}
