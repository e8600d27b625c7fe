/*
 * Opens one news item passed as a serializable intent extra. The title goes into the header, and
 * the body is shown in a WebView with JavaScript enabled. A non-empty news URL is loaded directly;
 * otherwise the description string is rendered as HTML with no base URL.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.NewsBean;
import com.sun.baselib.mvpbase.BasePresenter;

/**
 * 资讯详情：显示EXTRA_NEWS_DEATIL这条资讯的标题；有资讯地址就打开它，
 * 没有就把描述当HTML显示
 */
public class NewsDetailActivity extends MVPBaseActivity<BasePresenter> {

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
        setContentView(R.layout.activity_news_detail);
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
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        NewsBean.RecordsBean news = (NewsBean.RecordsBean) getIntent().getExtras().getSerializable("EXTRA_NEWS_DEATIL");
        // With no news object, the screen stays blank apart from the back button.
        if (news == null) {
            return;
        }
        tvTitle.setText(news.getTitle());
        if (!TextUtils.isEmpty(news.getNewsUrl())) {
            webView.loadUrl(news.getNewsUrl());
        } else {
            // With a null base URL, relative links inside the description have nothing to resolve
            // against.
            webView.loadDataWithBaseURL(null, news.getDescription(), "text/html", "UTF-8", null);
        }
    }
}
