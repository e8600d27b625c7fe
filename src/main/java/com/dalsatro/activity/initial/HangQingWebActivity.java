/*
 * Supplies a fixed layout, title and address to WebViewActivity. The address is the API server's
 * base URL with a fixed relative path appended.
 */
package com.dalsatro.activity.initial;

import com.dalsatro.R;
import com.dalsatro.api.RetrofitFactory;

/**
 * 行情网页。启动时没有带标题和地址，用接口服务器page/下的行情页
 */
public class HangQingWebActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hang_qing_web;
    }

    @Override
    protected String getPageTitle() {
        return "行情";
    }

    @Override
    protected String getPageUrl() {
        return RetrofitFactory.getBaseUrl() + "page/market-quotes";
    }
}
