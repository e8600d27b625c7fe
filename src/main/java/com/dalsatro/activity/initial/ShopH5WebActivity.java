/*
 * Supplies WebViewActivity with its own layout, a fixed title and the shop tab's URL, so both
 * screens open the same page.
 */
package com.dalsatro.activity.initial;

import com.dalsatro.R;

/**
 * H5商城网页。启动时没有带标题和地址，用商城页签的地址(ShopWebViewFragment.getShopUrl)
 */
public class ShopH5WebActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_h5_web;
    }

    @Override
    protected String getPageTitle() {
        return "商城";
    }

    @Override
    protected String getPageUrl() {
        return ShopWebViewFragment.getShopUrl();
    }
}
