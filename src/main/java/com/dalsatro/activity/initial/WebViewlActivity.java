/*
 * Same page as WebViewActivity, inflated from a different layout resource.
 */
package com.dalsatro.activity.initial;

import com.dalsatro.R;

/**
 * 购买协议等网页：显示EXTRA_WEBVIEW_TITLE标题，打开EXTRA_WEBVIEW_URL
 */
public class WebViewlActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_viewl;
    }
}
