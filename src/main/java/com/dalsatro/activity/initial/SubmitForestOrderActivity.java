/*
 * Shows an order passed in the launching intent and lets the user pay it by Alipay, WeChat or
 * account balance. initView fills the header text and a list of order detail rows, capped at three
 * until the footer is tapped. initListener wires the submit button, the three payment rows and the
 * back confirmation. toPay records the chosen method in type and asks the presenter for payment
 * data, which comes back through setAli, setWeixin or doBalancePay. Alipay reports through
 * mHandler, WeChat results arrive as EventBus events, and a balance payment first collects a
 * number through onActivityResult; each path ends in a success screen, a failure screen or a
 * toast.
 */
package com.dalsatro.activity.initial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.aries.ui.util.CurrencyUtils;
import com.aries.ui.util.StringUtils;
import com.aries.ui.widget.EaseSwitchButton;
import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.lkp.numbercodeview.bottomsheet.BottomSheetNumberCodeViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.OnlinePayForestAdapter;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.WeixinBean;
import com.dalsatro.contact.SubmitForestOrderContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToWeiXinPayEvent;
import com.dalsatro.presenter.SubmitForestOrderPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.wxapi.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * View half of the SubmitForestOrderContact pair; initPresenter supplies the presenter that toPay
 * and onActivityResult call into.
 */
public class SubmitForestOrderActivity extends MVPBaseActivity<SubmitForestOrderContact.presenter>
        implements SubmitForestOrderContact.view {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_desc0)
    TextView tvDesc0;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.esb_ali)
    EaseSwitchButton esbAli;
    @BindView(R.id.esb_weixin)
    EaseSwitchButton esbWeixin;
    @BindView(R.id.esb_balance)
    EaseSwitchButton esbBalance;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Footer row under the list; tapping it expands the list, and it is removed once the full list
     * shows or when there are three or fewer entries.
     */
    private View footerView;
    /**
     * Rows the adapter displays: either the first three entries of totalList or all of them.
     */
    private List<OrderBean.OrderDetailDtosBean> forestPayBeanList;
    private OnlinePayForestAdapter onlinePayForestAdapter;
    private OrderBean orderBean;
    /**
     * Every detail entry of the order, kept so the footer click can show them all.
     */
    private List<OrderBean.OrderDetailDtosBean> totalList;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Set in toPay before a payment starts and passed as EXTRA_PAY_TYPE to the success screen by
     * all three payment paths.
     */
    private int type;// 0 zhifubao  1 weixin  2 balance

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_submit_forest_order);
        // Must be registered before a WeChat payment so onEventMainThread can receive its result;
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initListener();
    }

    @Override
    public SubmitForestOrderPresenter initPresenter() {
        return new SubmitForestOrderPresenter(this);
    }

    private void initView() {
        // May be null if the launching intent lacks the extra.
        orderBean = (OrderBean) getIntent().getSerializableExtra("EXTRA_ORDER_DETAIL");
        footerView = View.inflate(this, R.layout.layout_footer_fores_pay, null);
        forestPayBeanList = new ArrayList<>();
        onlinePayForestAdapter = new OnlinePayForestAdapter(R.layout.item_forest_sale_pay, forestPayBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_line_gray));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(onlinePayForestAdapter);
        // The footer is added up front and taken off again below when the list is short enough to
        // show in full.
        onlinePayForestAdapter.addFooterView(footerView);
        if (orderBean != null) {
            totalList = orderBean.getShowTimberOrderDetailDtos();
            // With 5 entries, rows 0 to 2 are shown and the footer stays; with 3 entries all three
            // are shown and the footer is removed.
            if (totalList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    forestPayBeanList.add(totalList.get(i));
                }
            } else {
                forestPayBeanList.addAll(totalList);
                onlinePayForestAdapter.removeFooterView(footerView);
            }
            onlinePayForestAdapter.notifyDataSetChanged();
        }
        // Name comes from the first detail entry, so the order needs at least one.
        tvName.setText(orderBean.getShowTimberOrderDetailDtos().get(0).getGoodsName());
        tvNumber.setText("（" + orderBean.getBuyNumber() + "棵）");
        tvTotalPrice.setText(orderBean.getOrderPrice() + "元");
        // Unit price goes through CurrencyUtils formatting, while the total price is shown as
        // returned with a currency suffix.
        tvUnitPrice.setText(CurrencyUtils.formatCurrentDecimal(orderBean.getUnitPrice()));
        tvDesc0.setText("你已成功抢购" + orderBean.getBuyNumber() + "棵" + orderBean.getShowTimberOrderDetailDtos()
                .get(0).getGoodsName() + "，请在");
    }

    private void initListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays with whichever switch is open at the moment of the click.
                toPay(orderBean.getOrderCode());
            }
        });
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the three-row preview with the full list and drops the footer so it
                // cannot be tapped again.
                forestPayBeanList.clear();
                forestPayBeanList.addAll(totalList);
                onlinePayForestAdapter.notifyDataSetChanged();
                onlinePayForestAdapter.removeFooterView(footerView);
            }
        });
        rlAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing all three first leaves only the tapped row's switch on.
                resetClose();
                esbAli.openSwitch();
            }
        });
        rlWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClose();
                esbWeixin.openSwitch();
            }
        });
        rlBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetClose();
                esbBalance.openSwitch();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    public void resetClose() {
        esbAli.closeSwitch();
        esbWeixin.closeSwitch();
        esbBalance.closeSwitch();
    }

    /**
     * Each open switch is checked in its own if, so the method acts for every one that is open and
     * does nothing when none is.
     */
    public void toPay(String orderCode) {
        if (esbAli.isSwitchOpen()) {
            type = 0;
            presenter.payAli(orderCode);
        }
        if (esbWeixin.isSwitchOpen()) {
            type = 1;
            presenter.payWeixin(orderCode);
        }
        if (esbBalance.isSwitchOpen()) {
            type = 2;
            // With no user from getUser_2 the balance branch does nothing; with a trade password
            // set it shows the number-code sheet, otherwise it opens the screen to set one.
            if (TFApplication.getInstance().getUser_2() != null) {
                if (TFApplication.getInstance().getUser_2().getHaveTrade()) {
                    BottomSheetNumberCodeViewActivity.show(this, true);
                } else {
                    ActivitySkipUtil.toSetTraderPasswordActivity(mContext, TFApplication.getInstance().getUser_2().getId());
                }
            }
        }
    }

    /**
     * Message code shared by payRunnable and mHandler to mark an Alipay result.
     */
    private final int SDK_PAY_FLAG = 1;

    @Override
    public void setAli(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler as a message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SubmitForestOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("TAG", "支付宝支付信息：" + resultInfo);
                    Log.i("TAG", "支付宝支付状态码：" + resultStatus);
                    // Status "9000" opens the success screen with the order price and type, "6001"
                    // only shows a toast, and any other status opens the failure screen with the
                    // result text.
                    if (StringUtils.equals(resultStatus, "9000")) {
                        startActivity(new Intent(mContext, PaySuccessActivity.class).putExtra("EXTRA_ORDER_PRICE", String.valueOf(orderBean.getOrderPrice())).putExtra("EXTRA_PAY_TYPE", type));
                    } else if (StringUtils.equals(resultStatus, "6001")) {
                        showToast("取消支付");
                    } else {
                        startActivity(new Intent(mContext, PayFailActivity.class).putExtra("EXTRA_PAY_MESSAGE", resultInfo));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setWeixin(WeixinBean bean) {
        // Builds a PayReq from the server-signed fields in bean, with a fixed package value, and
        // hands it to WeChat; the outcome comes back later as a ToWeiXinPayEvent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    @Override
    public void doBalancePay(Boolean success, String message) {
        if (success) {
            startActivity(new Intent(mContext, PaySuccessActivity.class).putExtra("EXTRA_ORDER_PRICE", String.valueOf(orderBean.getOrderPrice())).putExtra("EXTRA_PAY_TYPE", type));
        } else {
            startActivity(new Intent(mContext,PayFailActivity.class).putExtra("EXTRA_PAY_MESSAGE",message));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ToWeiXinPayEvent event) {
        if (event != null) {
            switch (event.getCode()) {
                case 0:
                    startActivity(new Intent(mContext, PaySuccessActivity.class).putExtra("EXTRA_ORDER_PRICE", String.valueOf(orderBean.getOrderPrice())).putExtra("EXTRA_PAY_TYPE", type));
                    break;
                case -1:
                    startActivity(new Intent(mContext, PayFailActivity.class));
                    break;
                case -2:
                    showToast("取消支付");
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 1001 proceeds; the entered number is read from
        // "KeyDataNumber" and sent with the order code to checkAndPay.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String number = data.getStringExtra("KeyDataNumber");
            presenter.checkAndPay(orderBean.getOrderCode(), number);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any loading dialog whenever another screen takes over, such as a payment app or a
        // result screen.
        dismissLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the back icon instead of finishing at once.
        showDialog();
    }

    /**
     * Confirm dismisses and finishes the activity, cancel only dismisses; setCancelable(false)
     * means the user must pick one of the two.
     */
    private void showDialog() {
        new CanDialog.Builder(this)
                .setIconType(13)
                .setTitle("提示")
                .setMessage("确定要离开支付页面吗？")
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which, CharSequence name, boolean[] checked) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("取消", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which, CharSequence name, boolean[] checked) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }
}
