/*
 * Shows the detail screen for one forest goods item, whose code arrives in an intent extra, and
 * lets the user share it or buy it. onCreate reads the extras in initView, asks the presenter for
 * the detail and share data, then shows a blocking progress dialog. The presenter calls back
 * setData, which fills the text views and banner and loads the item's detail page into an embedded
 * WebView, and setShare, which stores the share data. A buy tap sends guests to login. Otherwise
 * type 0 opens an order confirmation screen, and any other type opens a bottom sheet that submits
 * an order through the presenter, whose toPay callback moves on to online payment.
 */
package com.dalsatro.activity.initial;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.aries.ui.widget.progress.UIProgressDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShareBean;
import com.dalsatro.contact.ForestDetailContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.ForestDetailPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.BottomAnimDialog;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.HtmlService;
import com.dalsatro.utils.SizeUtils;
import com.dalsatro.utils.StringUtils;
import com.dalsatro.utils.load.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view whose presenter comes from initPresenter; the presenter answers its requests through
 * setData, setShare, toPay and onOrderSuccess.
 */
public class ForestDetailActivity extends MVPBaseActivity<ForestDetailContact.presenter> implements ForestDetailContact.view {

    @BindView(R.id.rl_advance)
    RelativeLayout rlAdvance;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_lumber)
    TextView tvLumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yield)
    TextView tvYield;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_advance_price)
    TextView tvAdvancePrice;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Replaced wholesale by the bean's picture list in setData, so the empty list made in initView
     * only matters before data arrives.
     */
    private List<String> bannerImages;
    //请求参数
    private String code;
    /**
     * From EXTRA_FOREST_TYPE, defaulting to 0; 0 selects the have-year field and the confirm-order
     * purchase path, 1 selects harvest time, and any nonzero value selects the bottom-sheet
     * purchase path.
     */
    private int type;
    /**
     * Stays null until setData receives a non-null bean; the buy button does nothing before then,
     * and the bottom sheet and toPay both read it.
     */
    private ForestDetailBean forestData;
    private UIProgressDialog uDialog;
    private String webUrl;
    /**
     * Null until the presenter calls setShare; while null, the share buttons only show a failure
     * toast.
     */
    private ShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarTransColor();
        setContentView(R.layout.activity_forest_detai2l);
        initView();
        initListener();
        // Must come after initView, because code is only read from the intent there.
        presenter.getData(code);
        presenter.getShareData();
        // The dialog is shown after both requests start; page progress 100, a page load error or a
        // null bean in setData dismiss it.
        initProgressDialog();
    }

    @Override
    public ForestDetailPresenter initPresenter() {
        return new ForestDetailPresenter(this);
    }

    /**
     * Kept as a field so the lifecycle methods can switch JavaScript on again after each initView
     * call.
     */
    private WebSettings webSettings;

    @SuppressLint("JavascriptInterface")
    private void initView() {
        initHeaderView();
        bannerImages = new ArrayList<>();
        code = getIntent().getStringExtra("EXTRA_GOODS_CODE");
        type = getIntent().getIntExtra("EXTRA_FOREST_TYPE", 0);
        webSettings = webView.getSettings();
        //Js交互设置
        webSettings.setJavaScriptEnabled(true);

        // Registers MyJavaScript as window.APP, so page scripts can call APP.resize with a height.
        webView.addJavascriptInterface(new MyJavaScript(), "APP");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs script in the loaded page that reports the body's height in CSS pixels back
                // through APP.resize.
                webView.loadUrl("javascript:window.APP.resize(document.body.getBoundingClientRect().height)");
            }
        });

        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setNeedInitialFocus(true);
        // Always fetches the detail page from the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);
        //清除缓存
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        webView.clearCache(true);
        webView.clearHistory();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Opens every navigated link inside this same WebView; returning true tells the
                // WebView the host has handled the navigation.
                webView.loadUrl(s);
                Log.e("TAG","应该走这个的");
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Dismisses the progress dialog before showing the error, so the error is not
                // hidden behind the blocking dialog.
                uDialog.dismiss();
                showErrorDialog("网页加载失败");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 延迟测量内容高度并据此调整WebView高度
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        //测量宽高
                        webView.measure(w, h);

                        int simpleContentHeight = webView.getMeasuredHeight();
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        layoutParams.height = simpleContentHeight;
                        webView.setLayoutParams(layoutParams);
                    }
                },1000);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress dialog stays up until the page reaches 100 percent.
                if (newProgress == 100) {
                    uDialog.dismiss();
                }
            }
        });
        // Placeholder HTML shown until setData supplies the real detail page URL.
        webView.loadData("加载中...", "text/html",  "UTF-8");
    }

    /**
     * Object exposed to page scripts as APP; its annotated methods are called on a WebView
     * background thread, hence the hop to the UI thread before touching views.
     */
    public class MyJavaScript {
        @JavascriptInterface
        public void resize(final float height) {
            Log.e("TAG", "resize: " + height);
            runOnUiThread(() -> {
                // Converts the reported CSS height to device pixels with the display density; for
                // example, a height of 600 at density 3.0 gives a 1800 px tall view. The width is
                // the full screen width, with margins of 8 dp left, 12 dp right and 5 dp top.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getForestActivity().getResources().getDisplayMetrics().widthPixels, (int) (height * getForestActivity().getResources().getDisplayMetrics().density));
                params.leftMargin = SizeUtils.dp2px(getForestActivity(), 8);
                params.rightMargin = SizeUtils.dp2px(getForestActivity(), 12);
                params.topMargin = SizeUtils.dp2px(getForestActivity(), 5);
                getForestActivity().webView.setLayoutParams(params);
            });
        }

        private ForestDetailActivity getForestActivity() {
            return ForestDetailActivity.this;
        }

    }

    /**
     * Both startFunction overloads post their work to the UI thread, because a JavaScript bridge
     * call does not arrive on it.
     */
    @JavascriptInterface
    public void startFunction() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ForestDetailActivity.this, "Toast", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @JavascriptInterface
    public void startFunction(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG", "text-------------" + text);
            }
        });
    }

    /**
     * Makes the banner a square as wide as the window, and pads the header by the status bar
     * height so its content sits below the transparent status bar.
     */
    private void initHeaderView() {
        int windowWidth = super.getWindowWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(windowWidth, windowWidth);
        banner.setLayoutParams(params);
        llHeader.setPadding(0, TitleBarView.getStatusBarHeight(), 0, 0);
    }

    private void initListener() {
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty login token means no signed-in user, so the click goes to SMS login
                // instead of buying.
                if (StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
                    //进入登录页面
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                    overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
                    return;
                }
                // Clicks before the detail data has loaded are ignored.
                if (forestData != null) {
                    // Type 0 hands the whole bean to the confirm-order screen; every other type
                    // uses the in-page bottom sheet.
                    if (type == 0) {
                        //前往确认订单页面
                        ActivitySkipUtil.toConfirmForestOrderActivity(mContext, forestData);
                    } else {
                        showPopupWindow();
                    }
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diallPhone();
            }
        });

        // The share row and the share icon open the same bottom share dialog.
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomShareDialog();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomShareDialog();
            }
        });
    }


    /**
     * Main presenter callback; it fills the screen from the bean and then loads the detail page
     * into the WebView.
     */
    @Override
    public void setData(ForestDetailBean bean) {
        Log.e("TAG", "我是ssetData-----------");
        // With no data, only the progress dialog is dismissed; the screen keeps its placeholder
        // content, and forestData stays null, so buying stays disabled.
        if (bean == null) {
            uDialog.dismiss();
            return;
        }
        this.forestData = bean;
        tvName.setText(bean.getName());
        // Type 0 shows the bean's have-year value and type 1 its harvest time; any other type
        // leaves the view as laid out.
        if (type == 0) {
            tvLumber.setText(bean.getHaveYear());
        } else if (type == 1) {
            tvLumber.setText(bean.getHarvestTime());
        }
        // Advance pricing appears only for type 0 items on advance sale, and only when the user
        // type is 3, 5 or 7, each of which also sets its own label; user type 1 and unlisted types
        // just show the new badge with the normal price.
        if (type == 0) {
            if (bean.isIsAdvanceSale()) {
                tvNew.setVisibility(View.VISIBLE);
                if (TFApplication.getInstance().getUser_2() != null) {
                    switch (TFApplication.getInstance().getUser_2().getUserType()) {
                        case 1:
                            break;
                        case 3:
                            tvType.setText("创客");
                            isAdvance(bean);
                            break;
                        case 5:
                            tvType.setText("创客股东");
                            isAdvance(bean);
                            break;
                        case 7:
                            tvType.setText("服务商");
                            isAdvance(bean);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        tvYield.setText(bean.getPerOutput());
        tvTime.setText(bean.getPlantDate());
        tvAddress.setText(bean.getProduceArea());
        // The bean's price is turned into a double and formatted, then prefixed with the yuan
        // sign.
        tvCurrentPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(bean.getCurrentPrice().doubleValue()));

        bannerImages = bean.getBannerPics();
        // Glide loads the banner images, with a centred circle indicator and four seconds between
        // slides; autoplay is stopped in onStop and restarted in onStart.
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setDelayTime(4000);
        banner.setImages(bannerImages);
        banner.start();
        banner.startAutoPlay();

        // Saved so onResume can reload the same detail page.
        myUrl = bean.getDetailWebUrl();

        loadUrl(bean.getDetailWebUrl());
    }

    /**
     * Progress dialog with 60 percent background dim that a touch outside cannot cancel; it is
     * shown at once.
     */
    private void initProgressDialog() {
        uDialog = new UIProgressDialog.WeBoBuilder(this)
                .setMessage("请稍后...")
                .setCanceledOnTouchOutside(false)
                .create();
        uDialog.setDimAmount(0.6f);
        uDialog.show();
    }

    /**
     * Shows the member price row and demotes the regular price: setFlags replaces the paint flags
     * with strike-through plus anti-aliasing, and the text turns grey at 14 sp.
     */
    private void isAdvance(ForestDetailBean bean) {
        rlAdvance.setVisibility(View.VISIBLE);
        tvCurrentPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvCurrentPrice.setTextColor(getResources().getColor(R.color.black_color_grey));
        tvCurrentPrice.setTextSize(14);
        tvAdvancePrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(bean.getMemberPrice().doubleValue()));
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Builds the payment request from the created order, taking the total, order code and quantity
     * from the order and the display name from forestData, then opens the online payment screen.
     */
    @Override
    public void toPay(String url, int type, OrderBean bean) {
        GotoPayBean payBean = new GotoPayBean();
        // The order price goes through String.valueOf, so it keeps the number's default text form,
        // with no currency formatting.
        payBean.setTotalPrice(String.valueOf(bean.getOrderPrice()));
        payBean.setOrderCode(bean.getOrderCode());
        payBean.setName(forestData.getName());
        payBean.setNumber(bean.getBuyNumber());
        ActivitySkipUtil.toOnlinePayActivity(mContext, payBean, true);
    }

    @Override
    public void setShare(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void onOrderSuccess(MarketOrderBean marketOrderBean) {

    }

    /**
     * Resumes banner autoplay when the screen becomes visible again; the null check protects
     * against a banner that is not bound.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("TAG", "onStart");
        initView();
        webSettings.setJavaScriptEnabled(true);
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * Detail page URL from the last setData, null before any data has arrived.
     */
    String myUrl;

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("TAG", "onPause");
        initView();
        webSettings.setJavaScriptEnabled(true);

    }

    /**
     * Destroys the WebView after the activity's own teardown, releasing its page and bridge.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("TAG", "onRestart");
        initView();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAG", "onStop");
        initView();
        webSettings.setJavaScriptEnabled(true);
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Reloads the saved detail URL each time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        Log.e("TAG","myUrl-------"+myUrl);
        webView.loadUrl(myUrl);

        webSettings.setJavaScriptEnabled(true);

        String myUrl = this.myUrl;
        // Any exception from HtmlService.getHtml is swallowed, so resuming the screen continues
        // regardless.
        try {
            HtmlService.getHtml(myUrl);
        } catch (Exception e) {

        }
    }

    /**
     * Without share data, only a toast is shown; otherwise a bottom dialog opens whose cancel
     * action dismisses it.
     */
    private void showBottomShareDialog() {
        if (shareBean == null) {
            showToast("分享数据请求失败");
            return;
        }
        BottomAnimDialog dialog = new BottomAnimDialog(mContext);
        dialog.setClickListener(new BottomAnimDialog.BottonAnimDialogListener() {
            @Override
            public void onItem1Listener() {
            }

            @Override
            public void onItem2Listener() {
            }

            @Override
            public void onCancleListener() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a new bottom sheet on each call, showing the item summary, a quantity picker and a
     * purchase-agreement checkbox; it is reached only from the buy button, after forestData is
     * set, for nonzero types.
     */
    private void showPopupWindow(){
        final Dialog dialog=new Dialog(this,R.style.dialog);
        View window = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_buy_forest, null);
        ImageView ivDelete = (ImageView) window.findViewById(R.id.iv_delete);
        TextView tvSubmit = window.findViewById(R.id.tv_submit);
        final TextView tvAgreement = window.findViewById(R.id.tv_agreement);
        RelativeLayout rlAgreement = (RelativeLayout) window.findViewById(R.id.rl_agreement);
        final AddAndSubViewInt aasiAmount = (AddAndSubViewInt) window.findViewById(R.id.aasi_amount);
        final CheckBox checkBox = (CheckBox) window.findViewById(R.id.checkbox_agreement);
        // 找到显示的控件

        ImageView ivPhoto = window.findViewById(R.id.iv_photo);
        TextView tvPrice = window.findViewById(R.id.tv_price);
        TextView tvAddress = window.findViewById(R.id.tv_address);
        TextView tvPlantDate = window.findViewById(R.id.tv_plant_date);
        TextView tvYield = window.findViewById(R.id.tv_yield);
        TextView tvForestName = window.findViewById(R.id.tv_forest_name);

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        // The head picture is decoded at 300 by 300 with a rounded transform, its source data is
        // kept in the disk cache, and a placeholder shows until it loads.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5))
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(mContext).load(forestData.getHeadPic())
                .apply(options).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(ivPhoto);

        tvPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(forestData.getCurrentPrice().doubleValue()));
        tvAddress.setText(forestData.getProduceArea());
        tvYield.setText("单棵产量" + forestData.getPerOutput());
        tvPlantDate.setText(forestData.getPlantDate());
        tvForestName.setText(forestData.getName());

        // Tapping anywhere on the agreement row toggles the checkbox, not just the box itself.
        rlAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs both the ticked agreement and a nonzero quantity; for example,
                // a quantity of 3 dismisses the sheet and calls submitOrder with the goods code,
                // "3" and an empty third argument.
                if(checkBox.isChecked()){
                    if(aasiAmount.getValue()==0){
                        showToast("买入数量不能为0");
                    }else{
                        dialog.dismiss();
                        presenter.submitOrder(forestData.getGoodsCode(), String.valueOf(aasiAmount.getValue()), "");
                    }
                }else{
                    showToast("请勾选购买协议");
                }


            }
        });

        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "走了这个");
                // Opens the item's purchase agreement page in a separate web view screen titled
                // with the agreement label.
                ActivitySkipUtil.toWebViewActivityBuy(mContext, "购买协议", forestData.getPurchaseAgreementUrl());
            }
        });

        // 设置弹窗的删除图片
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销毁弹窗
                dialog.dismiss();
            }
        });
        // Unticks the agreement whenever the sheet closes, by submit, the delete icon or
        // otherwise.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                checkBox.setChecked(false);
            }
        });
        dialog.setContentView(window);
        // Anchors the sheet to the bottom of the screen with a slide animation style.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialog.show();
        // 弹窗宽度铺满屏幕
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is changed after show() and written back, so the sheet spans the full screen
        // width.
        params.width = TitleBarView.getScreenWidth();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Adds nothing beyond the superclass handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
