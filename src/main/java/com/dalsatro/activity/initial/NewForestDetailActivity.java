/*
 * Shows one goods item's name, unit price, a swipeable picture banner with a position counter, and
 * an optional web page, and lets a logged-in user open a purchase dialog. onCreate builds the
 * views and listeners, reads the goods code from the intent, then asks the presenter for data. The
 * presenter answers through setData, which fills forestData, and the buy button depends on that
 * field. When the dialog confirms, doBuy passes price and count to the presenter, and
 * onOrderSuccess opens the payment screen. The WebView is made once in initWeb, attached only when
 * a detail URL exists, and destroyed in onDestroy.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.TradeBannerAdapter;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShareBean;
import com.dalsatro.contact.ForestDetailContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.ForestDetailPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.StringUtils;
import com.dalsatro.view.ForestDetailDlg;

import java.util.ArrayList;
import java.util.List;

public class NewForestDetailActivity extends MVPBaseActivity<ForestDetailContact.presenter>
    implements ForestDetailContact.view, ForestDetailDlg.OnBuyClickListener {
    @BindView(R.id.video_banner)
    RecyclerView  mRecyclerView;
    @BindView(R.id.tree_name)
    TextView      treeName;
    @BindView(R.id.tv_price)
    TextView      treePrice;
    @BindView(R.id.indicator)
    TextView      indicator;
    @BindView(R.id.action_bar_title_time_forest)
    TextView      title;
    @BindView(R.id.web_container)
    LinearLayout  webContainer;
    @BindView(R.id.iv_back)
    ImageView     backView;
    @BindView(R.id.kefu)
    ImageView     kefu;
    @BindView(R.id.button_buy)
    Button        buttonBuy;
    /**
     * This is the same list object the adapter holds, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<String>      bannerList = new ArrayList<>();
    private TradeBannerAdapter   tradeBannerAdapter;
    private String            code;
    private int               type;
    private String name;
    /**
     * Zero-based position of the last visible banner item. The counter shows it plus one.
     */
    private int               currentIndex;
    private WebView           webView;
    /**
     * Stays null until setData runs, so before then the buy button does nothing for a logged-in
     * user.
     */
    private ForestDetailBean  forestData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_detail);
        initView();
        initListener();
        getIntentExtra();
        // The request comes after initView so the adapter and WebView exist when setData answers,
        // and after getIntentExtra so code is set. code is null if the extra is absent.
        presenter.getData(code);
    }

    private void getIntentExtra() {
        code = getIntent().getStringExtra("EXTRA_GOODS_CODE");
        type = getIntent().getIntExtra("EXTRA_FOREST_TYPE", 0);
        name = getIntent().getStringExtra("EXTRA_FOREST_NAME");
        title.setText(name);
    }

    private void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diallPhone();
            }
        });
        buttonBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token counts as logged out. The user is sent to SMS login with a slide
                // transition instead of seeing the dialog.
                if (StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                    overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
                }
                else {
                    if (forestData != null) {
                        ForestDetailDlg forestDetailDlg = new ForestDetailDlg();
                        // The dialog gets the current price, the whole bean and the agreement URL.
                        // Its buy callback comes back to doBuy on this activity.
                        forestDetailDlg.setData(forestData.getCurrentPrice(), forestData, forestData.getPurchaseAgreementUrl());
                        forestDetailDlg.show(getSupportFragmentManager(), "ForestDetailDlg");
                        forestDetailDlg.setOnBuyClickListener(NewForestDetailActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void diallPhone() {
        // Requests CALL_PHONE at runtime. If granted, it opens the dialer with the support number
        // filled in; if denied, it shows a toast asking for the permission.
        AndPermission.with(mContext)
                     .runtime()
                     .permission("android.permission.CALL_PHONE")
                     .onGranted(new Action<List<String>>() {
                         @Override
                         public void onAction(List<String> data) {
                             // ACTION_DIAL only fills in the dialer; the user still has to press
                             // call.
                             Intent intent = new Intent(Intent.ACTION_DIAL);
                             Uri    data1  = Uri.parse("tel:" + "10000000000");
                             intent.setData(data1);
                             startActivity(intent);
                         }
                     })
                     .onDenied(new Action<List<String>>() {
                         @Override
                         public void onAction(List<String> data) {
                             showToast("请授予元林数字打电话权限以联系客服");
                         }
                     }).start();
    }


    private void initView() {
        initWeb();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tradeBannerAdapter = new TradeBannerAdapter(R.layout.trade_banner_item, bannerList);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(tradeBannerAdapter);
        // The snap helper settles one picture at a time, so the last visible position matches the
        // page being shown.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times per swipe, so the text changes only when the last
                // visible position changes. For example, swiping from the first to the second of 3
                // pictures moves it from 0 to 1 and the text from "1/3" to "2/3".
                LinearLayoutManager layoutManager    = (LinearLayoutManager) recyclerView.getLayoutManager();
                int                 lastChildPosition = layoutManager.findLastVisibleItemPosition();
                if (lastChildPosition != currentIndex) {
                    currentIndex = lastChildPosition;
                    indicator.setText((currentIndex + 1) + "/" + bannerList.size());
                }
            }
        });
    }

    private void initWeb() {
        // An existing WebView is reused and only has its settings applied again.
        if (webView == null) {
            webView = new WebView(this);
        }
        // A wide viewport combined with the single-column layout fits the page content to the
        // screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings()
               .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings()
               .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy, and the field is nulled so
        // nothing touches it afterwards.
        if (webView != null) {
            webContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public ForestDetailContact.presenter initPresenter() {
        return new ForestDetailPresenter(this);
    }

    @Override
    public void setData(ForestDetailBean data) {
        forestData = data;
        treeName.setText(data.getName());
        // The price is formatted by CurrencyUtils and followed by the per-tree unit character.
        treePrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(data.getCurrentPrice().doubleValue()) + "棵");
        setBannerData(data.getBannerPics());
        // currentIndex starts at 0, so the first load shows "1/n". With no pictures it shows
        // "1/0".
        indicator.setText((currentIndex + 1) + "/" + bannerList.size());
        // An empty or null URL hides the container but keeps its space, because INVISIBLE is used
        // rather than GONE.
        if (TextUtils.isEmpty(data.getDetailWebUrl())) {
            webContainer.setVisibility(View.INVISIBLE);
        } else {
            webContainer.setVisibility(View.VISIBLE);
            webView.loadUrl(data.getDetailWebUrl());
            webContainer.addView(webView);
            webContainer.invalidate();
        }
    }

    private void setBannerData(List<String> bannerPics) {
        // Each entry is either a plain URL or a pipe-separated record whose third field holds
        // comma-separated URLs. Example: "a|b|x.jpg,y.mp4" adds x.jpg and y.mp4, while "a|b" adds
        // nothing because it has fewer than three parts. Empty entries are skipped, as are URLs
        // ending in ".exe".
        for (int i = 0; i < bannerPics.size(); i++) {
            String str = bannerPics.get(i);
            if (!TextUtils.isEmpty(str)) {
                if (str.contains("|")) {
                    // split takes a regular expression, so the pipe has to be escaped.
                    String[] pics = str.split("\\|");
                    if (pics.length > 2) {
                        String[] ss = pics[2].split(",");
                        for (int j = 0; j < ss.length; j++) {
                            if (!ss[j].endsWith(".exe")) {
                                bannerList.add(ss[j]);
                            }
                        }
                    }
                }
                else {
                    if (!str.endsWith(".exe"))
                        bannerList.add(str);
                }
            }
        }
        // Called once after the whole loop, so the adapter redraws once per load.
        tradeBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setShare(ShareBean shareBean) {

    }

    @Override
    public void onOrderSuccess(MarketOrderBean marketOrderBean) {
        // A placed order goes straight to the online payment screen with the returned order and
        // the flag false.
        ActivitySkipUtil.toOnlinePayActivity2(mContext, marketOrderBean, false);
    }

    @Override
    public void doBuy(String currentPrice, int number) {
        // Called from the purchase dialog; the chosen price string and count go to the presenter
        // unchanged.
        presenter.doOrder(currentPrice, number);
    }

    @Override
    public void toPay(String info, int type, OrderBean orderBean) {

    }
}
