/*
 * Shows a gift package page. On creation it asks the presenter for the page address, which comes
 * back through setGiftUrl and is loaded into the WebView. The buy button reads the logged-in
 * user's type from the application singleton. Only type 1 asks the presenter for an order; types
 * 3, 5 and 7 get a toast, and other types do nothing. When the order comes back through
 * toSuccessPay, its price, code, first goods name and quantity go into a GotoPayBean marked as a
 * gift, the online pay screen opens and this page closes.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.MakerGiftBean;
import com.dalsatro.contact.MakerGiftContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.MakerGiftPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

/**
 * 礼包页面
 */

public class MakerGiftActivity extends MVPBaseActivity<MakerGiftContact.presenter> implements MakerGiftContact.view {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_maker)
    Button btnMaker;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public MakerGiftPresenter initPresenter() {
        return new MakerGiftPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_maker_gift);
        initView();
        initListener();
        // Runs last in onCreate, after the layout and the click listeners are set up.
        presenter.getMakerGiftUrl();

    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnMaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no user object, a click does nothing at all.
                if (TFApplication.getInstance().getUser_2() != null) {
                    int userType = TFApplication.getInstance().getUser_2().getUserType();
                    // There is no default branch, so user types other than 1, 3, 5 and 7 fall
                    // through without any message.
                    switch (userType) {
                        case 1:
                            presenter.getMakerGiftOrder();
                            break;
                        case 3:
                        case 5:
                        case 7:
                            showToast("此礼包仅普通用户购买");
                    }
                }
            }
        });
    }

    @Override
    public void toSuccessPay(MakerGiftBean makerGiftBean) {
        GotoPayBean gotoPayBean = new GotoPayBean();
        gotoPayBean.setTotalPrice(makerGiftBean.getOrderPrice());
        gotoPayBean.setOrderCode(makerGiftBean.getOrderCode());
        // The name comes from the first order detail only, so an empty detail list throws
        // IndexOutOfBoundsException here.
        gotoPayBean.setName(makerGiftBean.getShowOrderDetailDtos().get(0).getGoodsName());
        gotoPayBean.setNumber(makerGiftBean.getBuyNumber());
        gotoPayBean.setGift(true);

        ActivitySkipUtil.toOnlinePayActivity(mContext, gotoPayBean, false);
        // finish() takes the gift page off the back stack, so leaving the payment screen does not
        // return here.
        finish();
    }


    private void initView() {

    }

    @Override
    public void setGiftUrl(String url) {
        webView.loadUrl(url);
    }
}
