/*
 * Reads a goods code from the intent and asks ConfirmFurnitureOrderPresenter for the goods detail.
 * setData then fills in the name, price, activity title, photo and detail page. The screen reuses
 * the order-confirmation contract, so the other view callbacks are implemented empty. The buy
 * button depends on the detail stored by setData: without a login token it routes to SMS login,
 * and with one it passes the stored detail to the order confirmation screen.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.ui.util.CurrencyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShoppingAddressBean;
import com.dalsatro.bean.StockBean;
import com.dalsatro.bean.SubmitOrderBean;
import com.dalsatro.contact.ConfirmFurnitureOrderContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.ConfirmFurnitureOrderPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.StringUtils;

import java.util.List;

/**
 * 家居商品详情：按EXTRA_GOODS_CODE取商品详情，购买时带着详情去确认家居订单
 */
public class FurnitureDetailActivity extends MVPBaseActivity<ConfirmFurnitureOrderContact.presenter> implements ConfirmFurnitureOrderContact.view {

    private ImageView ivBack;
    private ImageView ivPhoto;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvActivityTitle;
    private WebView webView;
    private Button btnBuy;

    private String goodsCode;
    /**
     * Null until setData receives non-null data. While it is null, the buy button does nothing for
     * a logged-in user.
     */
    private ForestDetailBean furnitureData;

    @Override
    public ConfirmFurnitureOrderPresenter initPresenter() {
        return new ConfirmFurnitureOrderPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_furniture_detail);
        initView();
        initListener();
        goodsCode = getIntent().getStringExtra("EXTRA_GOODS_CODE");
        // Views and listeners are set up before the request, so they exist when setData arrives.
        presenter.getData(goodsCode);
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvActivityTitle = (TextView) findViewById(R.id.tv_activity_title);
        webView = (WebView) findViewById(R.id.webView);
        btnBuy = (Button) findViewById(R.id.btn_buy);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未登录先去登录；详情还没到时不动
                if (StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                } else if (furnitureData != null) {
                    // The whole detail object is handed on, not just the goods code.
                    ActivitySkipUtil.toConfirmFurnitureOrderActivity(mContext, furnitureData);
                }
            }
        });
    }

    @Override
    public void setData(ForestDetailBean data) {
        // Null data leaves the displayed content and furnitureData unchanged.
        if (data == null) {
            return;
        }
        furnitureData = data;
        tvName.setText(data.getName());
        // With a null price, tvPrice keeps the text it had before.
        if (data.getCurrentPrice() != null) {
            tvPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(data.getCurrentPrice().doubleValue()));
        }
        // An empty activity title hides the view. The text is set either way.
        tvActivityTitle.setVisibility(StringUtils.isEmpty(data.getActivityTitle()) ? View.GONE : View.VISIBLE);
        tvActivityTitle.setText(data.getActivityTitle());
        Glide.with(this).load(data.getHeadPic())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_empty_photo))
                .into(ivPhoto);
        // With an empty URL no page is loaded, and the WebView keeps what it showed.
        if (!TextUtils.isEmpty(data.getDetailWebUrl())) {
            webView.loadUrl(data.getDetailWebUrl());
        }
    }

    /**
     * This screen only displays the goods. The submit, stock, payment, postage, address and
     * exchange callbacks from the shared contract do nothing here.
     */
    @Override
    public void submitSuccess(SubmitOrderBean data) {

    }

    @Override
    public void setStockData(List<StockBean> data) {

    }

    @Override
    public void toPay(String msg, int code, OrderBean data) {

    }

    @Override
    public void setPostage(Double price) {

    }

    @Override
    public void setDefaultAddress(ShoppingAddressBean data) {

    }

    @Override
    public void isShowExchagne(boolean isShow) {

    }
}
