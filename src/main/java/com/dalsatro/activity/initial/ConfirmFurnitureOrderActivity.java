/*
 * Confirms a purchase of one goods item passed in through the intent, letting the user choose a
 * quantity, a delivery address and whether to pay by price or by exchange, where exchange totals
 * are shown in 棵. onCreate fills the views from the detail bean, then asks the presenter for the
 * default address and whether exchange is allowed. The presenter answers through
 * setDefaultAddress, isShowExchagne, setPostage and toPay. An address picked elsewhere arrives as
 * a ToSelectAddressEvent on EventBus. The two switches esbPrice and esbChange pick the mode, and
 * the totals and the buy button follow whichever switch is open.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.aries.ui.widget.EaseSwitchButton;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShoppingAddressBean;
import com.dalsatro.bean.ShoppingAddressListBean;
import com.dalsatro.bean.StockBean;
import com.dalsatro.bean.SubmitOrderBean;
import com.dalsatro.contact.ConfirmFurnitureOrderContact;
import com.dalsatro.event.ToSelectAddressEvent;
import com.dalsatro.presenter.ConfirmFurnitureOrderPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;
import com.dalsatro.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认家居订单
 */

public class ConfirmFurnitureOrderActivity extends MVPBaseActivity<ConfirmFurnitureOrderContact.presenter>
        implements ConfirmFurnitureOrderContact.view {

    @BindView(R.id.rl_change)
    RelativeLayout rlChange;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.esb_price)
    EaseSwitchButton esbPrice;
    @BindView(R.id.esb_change)
    EaseSwitchButton esbChange;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_fur_name)
    TextView tvFurName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.aasi_amount)
    AddAndSubViewInt aasiAmount;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_default)
    TextView tvDdefault;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_detail_area)
    TextView tvDetailArea;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_forest)
    TextView tvTotalForest;
    @BindView(R.id.tv_forest_name)
    TextView tvForestName;
    @BindView(R.id.rl_forest)
    RelativeLayout rlForest;

    /**
     * Set once in initView from the intent extra; the total updaters, the buy button and toPay all
     * read it afterwards.
     */
    private ForestDetailBean forestData;
    /**
     * Last address received through ToSelectAddressEvent; the record type differs from the one the
     * default-address call returns.
     */
    private ShoppingAddressListBean.RecordsBean addressBean;
    /**
     * Stays null until setDefaultAddress or the address event sets it; the buy button refuses to
     * submit while it is empty.
     */
    private String addressId;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_confirm_furniture_order);
        // Registered before any address can be picked so the selection event is delivered;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Must run before the presenter calls below, because isExchange reads the goods code from
        // forestData, which initView assigns.
        initView();
        initListener();
        type = 1;
        // The answer comes back through setDefaultAddress, which also triggers the postage
        // request.
        presenter.getDefaultAddress();
        presenter.isExchange(forestData.getGoodsCode());
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public ConfirmFurnitureOrderPresenter initPresenter() {
        return new ConfirmFurnitureOrderPresenter(this);
    }

    private void initView() {
        // getExtras() must be non-null here, so the activity has to be started with this extra
        // bundle.
        forestData = (ForestDetailBean) getIntent().getExtras().getSerializable("EXTRA_FORESET_DETAIL");
        if (forestData != null) {
            tvFurName.setText(forestData.getName());
            tvPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(forestData.getCurrentPrice().doubleValue()));
            // The promotion title row is hidden when the title is empty and shown otherwise.
            tvActivityTitle.setVisibility(StringUtils.isEmpty(forestData.getActivityTitle()) ? View.GONE : View.VISIBLE);
            tvActivityTitle.setText(forestData.getActivityTitle());
            tvForestName.setText(forestData.getExchangeName());

            RequestOptions requestOptions = new RequestOptions().centerCrop();
            // Rounds the corners with radius 5, scales the image to 300x300 and caches the source
            // data on disk.
            RequestOptions whiteCircleOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).
                    override(300, 300).
                    diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(this).load(forestData.getHeadPic()).apply(whiteCircleOptions).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(ivPhoto);
        }
        // Starting at 1 makes the first total shown equal one unit price.
        aasiAmount.setValue(1);//默认给个1
        aasiAmount.getEdtStepperContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // 以0开头且不是小数时，重置为0
                if (temp.startsWith("0") && temp.trim().length() > 1
                        && !temp.substring(1, 2).equals(".")) {
                    editable.replace(0, editable.length(), "0");
                }
                StringUtils.isEmpty(temp);
                // Recomputes only the total for the mode that is open; if neither switch is open,
                // nothing changes.
                if (esbPrice.isSwitchOpen()) {
                    updateTotalPrice();
                } else if (esbChange.isSwitchOpen()) {
                    updateTotalForest();
                }
            }
        });
        // Shows the cash total for the default quantity when the screen opens.
        updateTotalPrice();
    }

    private void initListener() {
        // Opening one switch and closing the other keeps the two payment modes exclusive; each row
        // then refreshes its own total.
        rlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esbChange.openSwitch();
                esbPrice.closeSwitch();
                updateTotalForest();
            }
        });
        rlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                esbPrice.openSwitch();
                esbChange.closeSwitch();
                updateTotalPrice();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen address comes back through onEventMainThread.
                ActivitySkipUtil.toShoppingAddressActivity(mContext, true);
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity is checked before address, so a zero quantity is reported first.
                if (aasiAmount.getValue() == 0) {
                    showToast("购买数量不能为0");
                    return;
                }
                if (StringUtils.isEmpty(addressId)) {
                    showToast("收货地址信息不能为空");
                    return;
                }
                // Price mode submits through the presenter, which answers with toPay; exchange
                // mode passes the goods, quantity and address on to another screen instead.
                if (esbPrice.isSwitchOpen()) {
                    presenter.submitGoodsOrder(forestData.getGoodsCode(),
                            String.valueOf(aasiAmount.getValue()), edtMessage.getText().toString().trim(), addressId);
                } else if (esbChange.isSwitchOpen()) {
                    ActivitySkipUtil.toChangeGoodsActivity(mContext, forestData, aasiAmount.getValue(), addressId);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(ToSelectAddressEvent event) {
        // A received address hides the empty-address placeholder before filling the fields.
        if (event != null) {
            addressBean = event.getAddressBean();
            rlEmpty.setVisibility(View.GONE);
            setAddressInfo(addressBean);
        }
    }

    /**
     * Mirrors setDefaultAddress for the list-record type: it stores the id, fills the fields, then
     * asks for postage for that address.
     */
    private void setAddressInfo(ShoppingAddressListBean.RecordsBean addressBean) {
        addressId = String.valueOf(addressBean.getId());
        tvName.setText(addressBean.getConsigneeName());
        tvPhone.setText(addressBean.getConsigneePhone());
        tvDdefault.setVisibility(addressBean.isIsDefaultAddress() ? View.VISIBLE : View.GONE);
        tvProvince.setText(addressBean.getProvincialUrbanArea());
        tvDetailArea.setText(addressBean.getConsigneeAddress());
        updatePostage(addressId);
    }

    @Override
    public void submitSuccess(SubmitOrderBean data) {

    }

    @Override
    public void setDefaultAddress(ShoppingAddressBean data) {
        // With no default address the placeholder shows and addressId stays unset, so the buy
        // button stays blocked.
        if (data == null) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            addressId = String.valueOf(data.getId());
            tvName.setText(data.getConsigneeName());
            tvPhone.setText(data.getConsigneePhone());
            tvDdefault.setVisibility(data.isIsDefaultAddress() ? View.VISIBLE : View.GONE);
            tvProvince.setText(data.getProvincialUrbanArea());
            tvDetailArea.setText(data.getConsigneeAddress());
            updatePostage(addressId);
        }
    }


    @Override
    public void setData(ForestDetailBean forestDetailBean) {

    }

    @Override
    public void toPay(String payMethod, int number, OrderBean data) {
        // Price, code and quantity come from the server order and the name from the local goods.
        // finish() means leaving the payment screen does not return here.
        GotoPayBean gotoPayBean = new GotoPayBean();
        gotoPayBean.setTotalPrice(String.valueOf(data.getOrderPrice()));
        gotoPayBean.setOrderCode(data.getOrderCode());
        gotoPayBean.setName(forestData.getName());
        gotoPayBean.setNumber(data.getBuyNumber());
        ActivitySkipUtil.toOnlinePayActivity(mContext, gotoPayBean, false);
        finish();
    }

    @Override
    public void setStockData(List<StockBean> data) {

    }

    @Override
    public void isShowExchagne(boolean isExchange) {
        // The exchange row and the exchange-goods info are shown or hidden together.
        rlChange.setVisibility(isExchange ? View.VISIBLE : View.GONE);
        rlForest.setVisibility(isExchange ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPostage(Double postage) {
        tvPostage.setText("¥ " + CurrencyUtils.formatCurrentDecimal(postage.doubleValue()) + "");
    }

    private void updatePostage(String addressId) {
        // Postage is requested only once an address id exists.
        if (StringUtils.isEmpty(addressId)) {
            return;
        }
        presenter.getPotage(addressId);
    }

    private void updateTotalPrice() {
        // Zero quantity shows a formatted zero and returns early.
        if (aasiAmount.getValue() == 0) {
            tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(0.0));
            return;
        }
        // Quantity times unit price, e.g. 3 × 12.5 = 37.5 shown as "¥ " plus its formatted value;
        // the exchange total is set to "0棵" because this is cash mode.
        tvTotalPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(aasiAmount.getValue() * Double.valueOf(forestData.getCurrentPrice().doubleValue())));
        tvTotalForest.setText("0棵");
    }

    private void updateTotalForest() {
        if (aasiAmount.getValue() == 0) {
            tvTotalForest.setText(CurrencyUtils.formatCurrentDecimal(0.0));
            return;
        }
        // Quantity times the per-item exchange count, e.g. 3 × 2 gives "6棵"; the cash total is set
        // to "¥ 0.00" while exchanging.
        tvTotalForest.setText(aasiAmount.getValue() * forestData.getExchangeNum() + "棵");
        tvTotalPrice.setText("¥ 0.00");
    }


}
