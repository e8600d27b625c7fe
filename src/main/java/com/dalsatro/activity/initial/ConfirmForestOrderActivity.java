/*
 * Confirms a purchase of a forest product. The screen shows the product passed in the intent, asks
 * the presenter for its stock entries, and lets the user pick a price and an amount before
 * submitting. setStockData fills two lists from the reply: the full list drives caps and totals,
 * and a display list of up to three entries feeds the RecyclerView. Text watchers on the price and
 * amount steppers cap the amount by the stock at or below the chosen price, spread it over the
 * entries with update, and recompute the total. For advance-sale products, user types 3, 5 and 7
 * may type a price and buy without a stock cap.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.aries.ui.widget.custom.AddAndSubViewDouble;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.ConfirmWaitAdapter;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.StockBean;
import com.dalsatro.bean.SubmitOrderBean;
import com.dalsatro.bean.User;
import com.dalsatro.contact.ConfirmForestOrderContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.ConfirmForestOrderPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfirmForestOrderActivity extends MVPBaseActivity<ConfirmForestOrderContact.presenter> implements ConfirmForestOrderContact.view {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreemnet;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.aasd_price)
    AddAndSubViewDouble aasdPrice;
    @BindView(R.id.aasi_amount)
    AddAndSubViewInt aasiAmount;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_forest_price)
    TextView tvForestPrice;
    @BindView(R.id.tv_forest_name)
    TextView tvForestName;
    @BindView(R.id.iv_forest_photo)
    ImageView ivForestPhoto;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_lumber)
    TextView tvLumber;
    @BindView(R.id.tv_yield)
    TextView tvYield;
    @BindView(R.id.tv_agreement)
    TextView tvAgreemnet;
    @BindView(R.id.tv_new)
    TextView tvNew;

    private ConfirmWaitAdapter confirmWaitAdapter;
    private ForestDetailBean forestData;
    /**
     * Up to three sorted stock entries shown by confirmWaitAdapter. They are the same objects as
     * the head of totalStockList, so buy amounts set through one list show in the other.
     */
    private List<StockBean> stockBeanList;
    /**
     * Every stock entry from setStockData. Caps, buy amounts and the total all read this list.
     */
    private List<StockBean> totalStockList;
    private User user;
    /**
     * Last total computed by updateTotalPrice, compared with the order cap on submit.
     */
    private double localTotalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_confirm_forest_order);
        user = TFApplication.getInstance().getUser_2();
        if (user == null) {
            return;
        }
        initView();
        initListener();
        presenter.getStock(forestData.getGoodsCode());
        // Both steppers start at zero; setStockData sets the price to the first sorted entry's
        // price.
        aasiAmount.setValue(0);
        aasdPrice.setValue(0.0);
    }

    /**
     * Sum of getNumber over all stock entries, recomputed on each setStockData call.
     */
    private int totalStock;

    private void initView() {
        // The product arrives as a serialized ForestDetailBean extra; getExtras() must not be null
        // here.
        forestData = (ForestDetailBean) getIntent().getExtras().getSerializable("EXTRA_FORESET_DETAIL");
        stockBeanList = new ArrayList<>();
        totalStockList=new ArrayList<>();
        confirmWaitAdapter = new ConfirmWaitAdapter(R.layout.item_confim_wait, stockBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(confirmWaitAdapter);
        if (forestData != null) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
            // Loads the head picture through GlideRoundTransform, resized to 300 by 300 and with
            // source data cached on disk, showing a placeholder until it loads.
            Glide.with(mContext).load(forestData.getHeadPic()).apply(requestOptions).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(ivForestPhoto);
            tvForestPrice.setText("¥" + " " + forestData.getCurrentPrice());
            tvForestName.setText(forestData.getName());
            tvAddress.setText(forestData.getProduceArea());
            tvLumber.setText(forestData.getHaveYear());
            tvYield.setText("单棵产量" + forestData.getPerOutput());
            // Advance-sale products show tvNew, and user types 3, 5 and 7 can also type the price.
            // Type 1 and all other types keep the plain stepper.
            if (forestData.isIsAdvanceSale()) {
                tvNew.setVisibility(View.VISIBLE);
                int userType = user.getUserType();
                switch (userType) {
                    case 1:
                        break;
                    case 3:
                    case 5:
                    case 7:
                        aasdPrice.setEnableInput();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public ConfirmForestOrderPresenter initPresenter() {
        return new ConfirmForestOrderPresenter(this);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "");
                // Checks run in order: price, then amount, then the agreement, then the total's
                // cap. Each failure shows a toast and stops the submit.
                if (0 == aasdPrice.getValue()) {
                    showToast("输入价格不能为0或空");
                    return;
                }
                if (0 == aasiAmount.getValue()) {
                    showToast("输入数量不能为0或空");
                    return;
                }
                if (!cbCheck.isChecked()) {
                    showToast("请勾选购买协议");
                    return;
                }
                Log.e("TAG", "数量" + aasiAmount.getValue());
                Log.e("TAG", "forestData.getGoodsCode()----" + forestData.getGoodsCode());

                Log.e("TAG", "forestData.getGoodsCode()--55--" + aasdPrice.getValue());
                Log.e("TAG", "forestData.getGoodsCode()--66--" + aasiAmount.getValue());
                // localTotalPrice is the sum over stock entries from updateTotalPrice, not price
                // times amount; any total above 100000 is refused.
                if (localTotalPrice > 100000) {
                    Toast.makeText(ConfirmForestOrderActivity.this, "单笔订单总金额不能大于十万，有疑问请联系客服", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the goods code with the price and amount as the steppers hold them.
                presenter.submitCommercialForestOrder(forestData.getGoodsCode(), aasdPrice.getValue(), aasiAmount.getValue());


            }
        });
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toWaitSaleActivity(mContext, forestData.getGoodsCode(), forestData);
            }
        });
        rlAgreemnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the agreement row toggles the checkbox that submit requires.
                cbCheck.setChecked(!cbCheck.isChecked());
            }
        });
        aasdPrice.getEdtStepperContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty price text or a lone "." counts as 0.
                String newPriceStr = editable.toString();
                if (StringUtils.isEmpty(newPriceStr) || ".".equals(newPriceStr)) {
                    newPriceStr = "0";
                }
                Log.i("ApiUrl","输入价格："+newPriceStr);
                // Example: with entries priced 10, 12 and 15 holding 5, 3 and 4 units and a price
                // of 12, the limit is 8, so an amount of 9 is cut to 8.
                Double newValue=Double.valueOf(newPriceStr);
                int limitCount=getCurrrentMaxStock(newValue,totalStockList);
                Log.i("ApiUrl","当前限制数量"+getCurrrentMaxStock(Double.valueOf(newPriceStr),totalStockList));
                if(aasiAmount.getValue()>getCurrrentMaxStock(newValue,totalStockList)){
                    aasiAmount.setValue(limitCount);
                }
                // This watcher does not call update itself, so the total is built from the buy
                // amounts already on the entries.
                updateTotalPrice();
            }
        });
        aasiAmount.getEdtStepperContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newStockStr = editable.toString();
                // Text with a leading zero followed by a digit, such as "07", is replaced by "0",
                // while "0." is kept. Replacing the Editable runs this watcher again.
                if (newStockStr.startsWith("0") && newStockStr.trim().length() > 1) {
                    String sub = newStockStr.substring(1, 2);
                    if (!sub.equals(".")) {
                        editable.replace(0, editable.length(), "0");
                    }
                }
                if (StringUtils.isEmpty(newStockStr)) {
                    newStockStr = "0";
                }
                int newStock;
                // Text that is not an int, including a number too long for one, becomes
                // Integer.MAX_VALUE, so the cap check below clamps it.
                try {
                    newStock = Integer.valueOf(newStockStr);
                } catch (NumberFormatException e) {
                    newStock = Integer.MAX_VALUE;
                }
                // The cap is the stock priced at or below the current price. For advance sale,
                // user types 3, 5 and 7 get no cap.
                int currentMaxStock = getCurrrentMaxStock(aasdPrice.getValue(), totalStockList);
                if (forestData.isIsAdvanceSale()) {
                    int userType = user.getUserType();
                    switch (userType) {
                        case 1:
                            break;
                        case 3:
                        case 5:
                        case 7:
                            currentMaxStock = Integer.MAX_VALUE;
                            break;
                        default:
                            break;
                    }
                }
                // Above the cap, the stepper is reset to the cap and both lists get the capped
                // amount; otherwise they get the typed amount.
                if (newStock > currentMaxStock) {
                    aasiAmount.setValue(currentMaxStock);
                    showToast("买入数量不能高于当前价格的库存量");
                    update(currentMaxStock, stockBeanList);
                    update(currentMaxStock, totalStockList);
                } else {//也是每个需要修改
                    update(newStock, stockBeanList);
                    update(newStock, totalStockList);
                }
                // Refreshes the rows after their buy amounts change.
                confirmWaitAdapter.notifyDataSetChanged();
                updateTotalPrice();
            }
        });
        tvAgreemnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "forestData.getPurchaseAgreementUrl()--购买协议------" + forestData.getPurchaseAgreementUrl());
                ActivitySkipUtil.toCommonWebActivity(mContext, "购买协议", forestData.getPurchaseAgreementUrl());
            }
        });
    }

    @Override
    public void setData(ForestDetailBean data) {

    }

    /**
     * Presenter callback with the product's stock. Entries are sorted by StockBean's own ordering,
     * and the first sorted entry's price becomes both the price value and its minimum. Null data
     * leaves the lists untouched and totalStock at 0.
     */
    @Override
    public void setStockData(List<StockBean> data) {
        totalStock = 0;
        if (data != null) {
            Collections.sort(data);
            for (StockBean stockBean : data) {
                totalStock += stockBean.getNumber();
            }
            // Only the first three entries are shown, while totalStockList keeps all of them.
            if (data.size() > 3) {
                stockBeanList.add(data.get(0));
                stockBeanList.add(data.get(1));
                stockBeanList.add(data.get(2));
            } else {
                stockBeanList.addAll(data);
            }

            totalStockList.addAll(data);
            if (data.size() > 0) {
                aasdPrice.setValue(data.get(0).getPrice());
                aasdPrice.setMinValue(data.get(0).getPrice());
            }
        }
        confirmWaitAdapter.notifyDataSetChanged();
        // For advance sale, user types 3, 5 and 7 can type the price, and the amount stepper's
        // maximum is lifted to Integer.MAX_VALUE.
        if (forestData.isIsAdvanceSale()) {
            int userType=user.getUserType();
            switch (userType) {
                case 1:
                break;
                case 3:
                case 5:
                case 7:
                    aasdPrice.setEnableInput();
                    aasiAmount.setMaxValue(Integer.MAX_VALUE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setNoCount() {
        Toast.makeText(ConfirmForestOrderActivity.this, "此商品库存不足", Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    @Override
    public void submitSuccess(SubmitOrderBean data) {
    }

    @Override
    public void toPay(String orderType, int payType, OrderBean orderBean) {
        ActivitySkipUtil.toSubmitForestOrderActivity(mContext, orderBean);
        finish();
    }

    /**
     * Sums getNumber over every entry whose price is at or below the given price. An empty list,
     * or a price below every entry, gives 0. Example: entries priced 10, 12 and 15 with 5, 3 and 4
     * units and a price of 12.5 give 5 + 3 = 8.
     */
    private int getCurrrentMaxStock(double price, List<StockBean> totalStockList) {
        int maxStock = 0;
        for (int i = 0; i < totalStockList.size(); i++) {
            if (price >= totalStockList.get(i).getPrice()) {
                maxStock += totalStockList.get(i).getNumber();
            }
        }
        return maxStock;
    }

    // Spreads the amount over the stock entries in order; for advance sale user types 3, 5 and 7 the first entry, whose price they pay, gets the full amount
    private void update(int num, List<StockBean> targetList) {
        // Advance-sale products whose user type is not 1, 3, 5 or 7 leave the buy amounts as they
        // were.
        if (forestData.isIsAdvanceSale()) {
            int userType = user.getUserType();
            switch (userType) {
                case 1:
                    for (StockBean stockBean : targetList) {
                        if (num >= stockBean.getNumber()) {
                            stockBean.setBuyAmount(stockBean.getNumber());
                            num -= stockBean.getNumber();
                        } else {
                            stockBean.setBuyAmount(num);
                            num = 0;
                        }
                    }
                    break;
                case 3:
                case 5:
                case 7:
                    // After the first entry, num is 0, so every later entry gets 0.
                    for (StockBean stockBean : targetList) {
                        stockBean.setBuyAmount(num);
                        num = 0;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Example: num 7 over entries of 5, 3 and 4 units sets buy amounts 5, 2 and 0. Once
            // num runs out, later entries get 0.
            for (StockBean stockBean : targetList) {
                if (num >= stockBean.getNumber()) {
                    stockBean.setBuyAmount(stockBean.getNumber());
                    num -= stockBean.getNumber();
                } else {
                    stockBean.setBuyAmount(num);
                    num = 0;
                }
            }
        }

    }

    /**
     * The total is each stock entry's price times its buy amount, summed, so it uses the entries'
     * prices rather than the entered one. A zero price or amount shows 0.0 and returns early.
     * Example: buy amounts 5 and 2 at prices 10 and 12 give 74.0.
     */
    private void updateTotalPrice() {
        double price = aasdPrice.getValue();
        double totalNum = aasiAmount.getValue();
        double finalPrice = 0;
        if (0 == price || 0 == totalNum) {
            tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(0.0));
            return;
        }
        for (StockBean stockBean : totalStockList) {
            finalPrice += stockBean.getPrice()*stockBean.getBuyAmount();
        }
        localTotalPrice = finalPrice;
        tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(finalPrice)+"元");
    }
}
