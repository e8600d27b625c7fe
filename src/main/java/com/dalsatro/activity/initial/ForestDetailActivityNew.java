/*
 * Shows the detail page for one forest product and lets the user buy it. onCreate sets up the
 * views and click handlers, reads a goods code and a type flag from the launching intent, and asks
 * the presenter for the detail and share data. The presenter answers through setData, setShare and
 * toPay. setData keeps the bean in forestData and fills the text views, the banner and the web
 * view; the buy handler and the purchase dialog read that stored bean later. The type flag chooses
 * both which date is shown and whether buying opens the confirm-order screen or the in-page
 * quantity dialog.
 */
package com.dalsatro.activity.initial;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.aries.ui.widget.progress.UIProgressDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShareBean;
import com.dalsatro.contact.ForestDetailContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.ForestDetailPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.StringUtils;
import com.dalsatro.utils.load.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks of ForestDetailContact; initPresenter returns the
 * ForestDetailPresenter that receives getData, getShareData and submitOrder.
 */
public class ForestDetailActivityNew extends MVPBaseActivity<ForestDetailContact.presenter> implements ForestDetailContact.view {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Not injected by annotation: initView looks it up by id, and initWeb creates one if the
     * layout has no web_view.
     */
    private WebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lumber)
    TextView tvLumber;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_yield)
    TextView tvYield;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    /**
     * Assigned only in initProgressDialog.
     */
    private UIProgressDialog uDialog;
    /**
     * Goods code from the intent extra; getData sends it to the presenter to load the detail.
     */
    private String code;
    /**
     * Defaults to 0 when the extra is absent. 0 shows the holding years and opens the
     * confirm-order screen; any other value opens the quantity dialog, and 1 also shows the
     * harvest time.
     */
    private int type;


    private String myUrl;

    private List<String> bannerImages;
    /**
     * Null until setData runs; the buy click returns early while it is still null.
     */
    private ForestDetailBean forestData;  //林木详情数据
    private ShareBean shareBean;
    private LinearLayout webContainer;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forest_detail_new);
        initView();
        initListener();
        // The extras must be read before getData, which needs code, and before setData arrives,
        // which branches on type.
        getIntentExtra();
        presenter.getData(code);
        presenter.getShareData();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diallPhone();
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means there is no logged-in session, so the user is sent to SMS
                // login instead of the purchase flow.
                if (StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                    overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
                } else {
                    // The detail may not have arrived yet; both purchase paths below read fields
                    // of this bean.
                    if (forestData == null) {
                        return;
                    }
                    if (type == 0) {
                        ActivitySkipUtil.toConfirmForestOrderActivity(mContext, forestData);
                    } else {
                        showPopupWindow();
                    }
                }

            }
        });

    }


    /**
     * Builds a progress dialog that ignores touches outside it, dims the background to 60% and
     * shows it at once.
     */
    private void initProgressDialog() {
        uDialog = new UIProgressDialog.WeBoBuilder(this)
                .setMessage("请稍后...")
                .setCanceledOnTouchOutside(false)
                .create();
        uDialog.setDimAmount(0.6f);
        uDialog.show();
    }

    private void getIntentExtra() {
        code = getIntent().getStringExtra("EXTRA_GOODS_CODE");
        type = getIntent().getIntExtra("EXTRA_FOREST_TYPE", 0);
    }

    private void initView() {
        webView = findViewById(R.id.web_view);
        webContainer = findViewById(R.id.web_container);
        initWeb();

    }


    private void initWeb() {
        // Falls back to a new WebView when the layout has no web_view, so the settings below and
        // setData still have a view to use.
        if (webView == null) {
            webView = new WebView(this);
        }

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // JavaScript is enabled for the detail page, and the compatibility mixed-content mode lets
        // an HTTPS page load some HTTP resources.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void onOrderSuccess(MarketOrderBean orderBean) {

    }

    @Override
    public ForestDetailPresenter initPresenter() {
        return new ForestDetailPresenter(this);
    }

    @Override
    public void setData(ForestDetailBean data) {
        Log.e("TAG","我是ssetData-----------");
        // Stored so the buy click, the purchase dialog and the web URL load below can use it.
        this.forestData = data;
        tvName.setText(data.getName());
        // Type 0 shows the holding years and type 1 the harvest time; any other type leaves this
        // field as laid out.
        if (type == 0) {
            tvLumber.setText(data.getHaveYear());
        } else if (type == 1) {
            tvLumber.setText(data.getHarvestTime());
        }
        //判断是否预售
        if (type == 0 && data.isIsAdvanceSale()) {
            tvNew.setVisibility(View.VISIBLE);
            // Only the three user types matched below get a label and the member price row; other
            // types see just the presale marker.
            if (TFApplication.getInstance().getUser_2() != null) {
                switch (TFApplication.getInstance().getUser_2().getUserType()) {
                    case 7:
                        tvType.setText("服务商");
                        isAdvance(data);
                        break;
                    case 3:
                        tvType.setText("创客");
                        isAdvance(data);
                        break;
                    case 5:
                        tvType.setText("创客股东");
                        isAdvance(data);
                        break;
                    default:
                        break;
                }
            }
        }

        tvYield.setText(data.getPerOutput());
        tvTime.setText(data.getPlantDate());
        tvAddress.setText(data.getProduceArea());
        // getCurrentPrice must not be null; the value is converted to double and shown after a
        // yuan sign, for example "¥ " plus the formatted amount.
        tvCurrentPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(data.getCurrentPrice().doubleValue()));

        setBannerData(data.getBannerPics());

        // The page is loaded from the bean's detail URL, then the web view is added to the
        // container and the container is redrawn.
        webView.loadUrl(forestData.getDetailWebUrl());
        webContainer.addView(webView);
        webContainer.invalidate();
    }


    /**
     * Rebuilds the image list for each call. Entries without "|" are used as they are. Entries
     * with "|" use only their third field, split on commas. For example "a|b|x.jpg,y.exe" yields
     * x.jpg and drops y.exe. Empty entries are skipped. A "|" entry with fewer than three fields
     * adds nothing. Any URL ending in ".exe" is always left out.
     */
    private void setBannerData(List<String> bannerPics) {
        bannerImages = new ArrayList<>();
        String item;
        for (int i = 0; i < bannerPics.size(); i++) {
            item = bannerPics.get(i);
            if (!TextUtils.isEmpty(item)) {
                if (item.contains("|")) {
                    String[] split = item.split("\\|");
                    if (split.length > 2) {
                        String[] split1 = split[2].split(",");
                        for (int j = 0; j < split1.length; j++) {
                            if (!split1[j].endsWith(".exe")) {
                                bannerImages.add(split1[j]);
                            }
                        }
                    }
                } else {
                    if (!item.endsWith(".exe")) {
                        bannerImages.add(item);
                    }
                }
            }
        }
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(1);
        //指示器位置
        banner.setIndicatorGravity(6);
        //设置轮播间隔时间
        banner.setDelayTime(4000);
        //设置图片集合
        banner.setImages(bannerImages);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // Auto-play is started only after start(), so the images cycle with the 4000 ms delay set
        // above.
        banner.startAutoPlay();
    }

    @Override
    public void setShare(ShareBean data) {
        // Keeps the share data the presenter delivers.
        this.shareBean = data;
    }

    @Override
    public void toPay(String code, int PAY, OrderBean orderBean) {
        ActivitySkipUtil.toSubmitForestOrderActivity(mContext, orderBean);
    }

    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_advance)
    RelativeLayout rlAdvance;
    @BindView(R.id.tv_advance_price)
    TextView tvAdvancePrice;
    /**
     * Shows the advance-sale row with the member price. It strikes through the regular price and
     * greys it, and shrinks it to 14 sp so the member price stands out.
     */
    private void isAdvance(ForestDetailBean data) {
        rlAdvance.setVisibility(View.VISIBLE);
        tvCurrentPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvCurrentPrice.setTextColor(getResources().getColor(R.color.black_color_grey));
        tvCurrentPrice.setTextSize(14);
        tvAdvancePrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(data.getMemberPrice().doubleValue()));
    }

    /**
     * Builds a bottom sheet dialog from pop_buy_forest, filled from forestData. The agreement must
     * be checked and the quantity must be non-zero before an order is submitted. A new dialog and
     * view are inflated on each call.
     */
    private void showPopupWindow() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.pop_buy_forest, null);
        ImageView ivDelete = (ImageView) popView.findViewById(R.id.iv_delete);
        TextView tvSubmit = ((TextView) popView.findViewById(R.id.tv_submit));
        TextView tvAgreement = popView.findViewById(R.id.tv_agreement);

        final AddAndSubViewInt aasiAmount = popView.findViewById(R.id.aasi_amount);
        final CheckBox checkBox = popView.findViewById(R.id.checkbox_agreement);

        ImageView ivPhoto = popView.findViewById(R.id.iv_photo);
        TextView tvPrice = popView.findViewById(R.id.tv_price);
        TextView tvPopAddress = popView.findViewById(R.id.tv_address);
        TextView tvPlantDate = popView.findViewById(R.id.tv_plant_date);
        TextView tvPopYield = popView.findViewById(R.id.tv_yield);
        TextView tvForestName = popView.findViewById(R.id.tv_forest_name);

        RequestOptions centerCrops = new RequestOptions().centerCrop();
        // The head picture is rounded with radius 5, decoded at 300 by 300, and its source data is
        // cached on disk.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(mContext)
                .load(forestData.getHeadPic())
                .apply(requestOptions)
                .apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo))
                .into(ivPhoto);
        tvPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(forestData.getCurrentPrice().doubleValue()));

        tvPopAddress.setText(forestData.getProduceArea());
        tvPopYield.setText("单棵产量" + forestData.getPerOutput());
        tvPlantDate.setText(forestData.getPlantDate());
        tvForestName.setText(forestData.getName());

        // Tapping anywhere on the agreement row flips the checkbox, not only the box itself.
        popView.findViewById(R.id.rl_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the agreement first, then the quantity; only when both pass is the dialog
                // closed and the order sent.
                if (checkBox.isChecked()) {
                    if (aasiAmount.getValue() == 0) {
                        showToast("买入数量不能为0");
                    } else {
                        dialog.dismiss();
                        // The quantity is sent as a decimal string, with an empty string as the
                        // last argument; the result comes back through toPay.
                        presenter.submitOrder(forestData.getGoodsCode(), String.valueOf(aasiAmount.getValue()), "");
                    }
                } else {
                    showToast("请勾选购买协议");
                }
            }
        });

        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG","走了这个");
                ActivitySkipUtil.toWebViewActivityBuy(mContext, "购买协议", forestData.getPurchaseAgreementUrl());
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Unchecks the agreement on every dismissal, whether by the close icon, by submitting or
        // by the system.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                checkBox.setChecked(false);
            }
        });
        dialog.setContentView(popView);
        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet to the bottom of the screen with the action-sheet slide animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialog.show();
        // After show(), the window width is set to the full screen width so the sheet spans edge
        // to edge.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = TitleBarView.getScreenWidth();
        dialog.getWindow().setAttributes(layoutParams);
    }

}
