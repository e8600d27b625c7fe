/*
 * Shows the payment screen for one order with a five-minute countdown, and lets the user pay by
 * Alipay, WeChat or account balance. initView builds the order from the launching Intent and fills
 * the list, total and timer. initListener wires the three method rows and the pay button into
 * toPay, which asks the presenter to start the chosen payment. setAli, setWeixin and doBalancePay
 * are the view callbacks that carry each method forward. Alipay results return through mHandler,
 * WeChat results through a ToWeiXinPayEvent on EventBus, and balance payment first passes through
 * a trade-password keypad that reports back in onActivityResult.
 */
package com.dalsatro.activity.initial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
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
import com.dalsatro.activity.initial.adapter.PayListAdapter;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.WeixinBean;
import com.dalsatro.contact.PayContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToWeiXinPayEvent;
import com.dalsatro.presenter.PayPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;
import com.dalsatro.wxapi.PayResult;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付页面
 */

public class OnlinePayActivity extends MVPBaseActivity<PayContact.presenter> implements PayContact.view{

    /**
     * Tapping a method row only opens that row's switch; toPay reads the switches, not the rows,
     * to decide what to charge.
     */
    @BindView(R.id.rl_ali )
    RelativeLayout rlAli;
    @BindView(R.id.rl_weixin )
    RelativeLayout rlWeixin ;
    @BindView(R.id.rl_balance )
    RelativeLayout rlBalance ;

    @BindView(R.id.esb_ali)
    EaseSwitchButton esbAli ;
    @BindView(R.id.esb_weixin )
    EaseSwitchButton esbWeixin ;
    @BindView(R.id.esb_balance )
    EaseSwitchButton esbBalance ;

    @BindView(R.id.iv_back)
    ImageView ivBack ;
    @BindView(R.id.count_time)
    TextView countTime;

    @BindView(R.id.tv_pay)
    TextView tvPay ;           //去支付
    @BindView(R.id.tv_forest_amount)
    TextView tvForestName ;   //林木名称
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice ;  //林木 总价格
    @BindView(R.id.totalCount)
    TextView totalCount ;  //总价
    @BindView(R.id.order_list)
    RecyclerView orderList ;  //订单列表

    private Boolean isForest ;
    private Boolean isGift ;
    /**
     * The order being paid. initView sets it from either Intent extra, and every later step reads
     * its code and price from it.
     */
    private MarketOrderBean marketOrderBean ;
    /**
     * Only set when the Intent carries a GotoPayBean instead of a MarketOrderBean; null otherwise.
     */
    private GotoPayBean payBean ;
    /**
     * Countdown subscription, disposed in onDestroy so ticks stop updating countTime once the
     * screen is gone.
     */
    private Disposable mdDisposable;
    /**
     * Message.what tag that marks an Alipay result posted from the payment thread to mHandler.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Method last started by toPay: 0 Alipay, 1 WeChat, 2 balance. It is sent as EXTRA_PAY_TYPE so
     * PaySuccessActivity can label the method.
     */
    private int type ;
    private String unit ;
    /**
     * Rows shown by the order list: the order's own detail rows plus the one extra row appended in
     * initView.
     */
    private List<MarketOrderBean.ShowOrderDetailDtosBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_pay);

        // Registered here and unregistered in onDestroy, so ToWeiXinPayEvent results reach this
        // activity only between those two calls.
        EventBus.getDefault().register(this);
        initView();
        initListener();
    }

    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter(this);
    }

    private void initView(){
        Bundle bundle = getIntent().getExtras() ;
        listData.clear();
        // The launching Intent carries a MarketOrderBean under EXTRA_ORDER_PAY_NEW, or a GotoPayBean
        // under EXTRA_ORDER_PAY (toOnlinePayActivity), which is turned into a one-order bean here.
        marketOrderBean = (MarketOrderBean) bundle.getSerializable("EXTRA_ORDER_PAY_NEW") ;
        // In the fallback case the GotoPayBean must be present and its total price a numeric
        // string, or parsing throws. The unit price is total divided by quantity, so "30.0" with
        // number 3 gives 10.0; the detail list starts empty and the name line reads like "name
        // x3".
        if (marketOrderBean == null) {
            payBean = (GotoPayBean) bundle.getSerializable("EXTRA_ORDER_PAY");
            marketOrderBean = new MarketOrderBean();
            marketOrderBean.setOrderCode(payBean.getOrderCode());
            marketOrderBean.setOrderPrice(Double.parseDouble(payBean.getTotalPrice()));
            marketOrderBean.setUnitPrice(marketOrderBean.getOrderPrice() / payBean.getNumber());
            marketOrderBean.setShowOrderDetailDtos(new ArrayList<MarketOrderBean.ShowOrderDetailDtosBean>());
            tvForestName.setText(payBean.getName() + " x" + payBean.getNumber());
        }

        // Detail rows come first; the row built next is always appended last, with a buy number of
        // -10 and the order's unit price.
        listData.addAll(marketOrderBean.getShowOrderDetailDtos());
        MarketOrderBean.ShowOrderDetailDtosBean showOrderDetailDtosBean = new MarketOrderBean.ShowOrderDetailDtosBean() ;
        showOrderDetailDtosBean.setBuyNumber(-10);
        showOrderDetailDtosBean.setPrice(marketOrderBean.getUnitPrice());
        listData.add(showOrderDetailDtosBean) ;

        PayListAdapter recordAdapter = new PayListAdapter(R.layout.pay_list_item, listData);
        // With vertical scrolling disabled, the list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };

        manager.setOrientation(LinearLayoutManager.VERTICAL);
        orderList.setLayoutManager(manager);
        orderList.setAdapter(recordAdapter);
        orderList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.record_divider));


        // Concatenation uses Double.toString, so an order price of 30 shows as "30.0".
        totalCount.setText(marketOrderBean.getOrderPrice()+"");

        // 5 分钟支付倒计时
        mdDisposable = Flowable.intervalRange(1, 301, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // intervalRange emits ticks 1 to 301, the first at once and then one per
                        // second, on the main thread. The remaining time is 301000 ms minus one
                        // second per tick, so tick 1 shows 05:00 and tick 301 shows 00:00, after
                        // which the stream completes.
                        long count = 301000 - tick*1000 ;
                        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
                        // GMT keeps the device's zone offset out of the result, so a Date of
                        // 300000 ms formats as 05:00 rather than a local clock time.
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        String result = formatter.format(new Date(count));
                        countTime.setText(result);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe();
    }


    private void initListener(){
        // The back arrow and the back key both go through showDialog, so leaving always needs
        // confirmation.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showDialog();
            }
        });

        // Each row closes all three switches before opening its own, so selecting through the rows
        // leaves one method open.
        rlAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The switches are read at click time; if none is open, toPay starts nothing.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPay(marketOrderBean.getOrderCode());
            }
        });

    }

    public void  resetClose(){
        esbAli.closeSwitch();
        esbWeixin.closeSwitch();
        esbBalance.closeSwitch();
    }

    /**
     * Each switch is checked on its own, so if several were open, each would start and type would
     * end as the last one. The Alipay and WeChat branches hand the order code straight to the
     * presenter.
     */
    public void toPay(String orderCode){
        if (esbAli.isSwitchOpen()){
            type = 0 ;
            presenter.payAli(orderCode);
        }
        if (esbWeixin.isSwitchOpen()){
            type = 1 ;
            Log.e("TAG", "orderCode-----"+orderCode);
            presenter.payWeixin(orderCode);
        }

        if (esbBalance.isSwitchOpen()){
            type = 2 ;
            // Balance payment does nothing when getUser_2 is null. With a trade password set, it
            // opens the number keypad, whose entry comes back to onActivityResult; otherwise it
            // opens the screen for setting one and pays nothing now.
            if(TFApplication.getInstance().getUser_2()!=null){
                if(TFApplication.getInstance().getUser_2().getHaveTrade() ){
                    BottomSheetNumberCodeViewActivity.show(this,true);
                }else{
                    ActivitySkipUtil.toSetTraderPasswordActivity(mContext,TFApplication.getInstance().getUser_2().getId());
                }
            }
        }
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted to mHandler to be handled on the main thread.
     */
    @Override
    public void setAli(final String url) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OnlinePayActivity.this);
                // The second argument asks the Alipay SDK to show its own loading UI while paying.
                Map<String, String> result = alipay.payV2(url, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付宝
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created along with the activity on the main thread, so handleMessage runs there and may
     * start activities and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("TAG" ,  "支付宝支付信息："+resultInfo);
                    Log.i("TAG" ,  "支付宝支付状态码："+resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (StringUtils.equals(resultStatus, "9000")) {
                        // Success passes the price as a string, the method and the order code,
                        // which PaySuccessActivity parses, labels and later posts.
                        startActivity(new Intent(mContext,PaySuccessActivity.class)
                                .putExtra("EXTRA_ORDER_PRICE",marketOrderBean.getOrderPrice()+"")
                                .putExtra("EXTRA_PAY_TYPE",type)
                                .putExtra("EXTRA_PAY_ORDER",marketOrderBean.getOrderCode())
                        );
                    } else if (StringUtils.equals(resultStatus, "6001")) {
                        // 6001 代表用户取消支付
                        showToast("取消支付");
                    }else{
                        // Any status other than success or cancel closes the loading dialog and
                        // opens PayFailActivity with the SDK's result text as the reason.
                        dismissLoadingDialog();
                        startActivity(new Intent(mContext,PayFailActivity.class).putExtra("EXTRA_PAY_MESSAGE",resultInfo));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Builds a WeChat PayReq from the server fields in weixinBean, with packageValue fixed to
     * "Sign=WXPay", and hands it to the WeChat app. The outcome is handled later in
     * onEventMainThread, not here.
     */
    @Override
    public void setWeixin(WeixinBean weixinBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext,"WECHAT_APP_ID_PLACEHOLDER",true);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        PayReq req = new PayReq();
        req.appId = weixinBean.getAppid();
        req.partnerId = weixinBean.getPartnerid();
        req.prepayId = weixinBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = weixinBean.getNoncestr();
        req.timeStamp = weixinBean.getTimestamp();
        req.sign = weixinBean.getSign();
        api.sendReq(req);
    }

    /**
     * Outcome of balance payment. Failure closes the loading dialog and shows the given message on
     * PayFailActivity; success opens the same success screen as the other methods.
     */
    @Override
    public void doBalancePay(Boolean isSuccess, String message) {
        if(isSuccess){
            startActivity(new Intent(mContext , PaySuccessActivity.class)
                    .putExtra("EXTRA_ORDER_PRICE",marketOrderBean.getOrderPrice()+"")
                    .putExtra("EXTRA_PAY_TYPE",type)
                    .putExtra("EXTRA_PAY_ORDER",marketOrderBean.getOrderCode())
            );
        }else{
            dismissLoadingDialog();
            startActivity(new Intent(mContext , PayFailActivity.class).putExtra("EXTRA_PAY_MESSAGE",message));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown; the null check covers a destroy that happens before initView
        // assigned it.
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is set, so EventBus calls this on the thread that posts the event. Codes
     * other than 0, -1 and -2 are ignored, and failure sends no EXTRA_PAY_MESSAGE, so
     * PayFailActivity keeps its layout text.
     */
    @Subscribe
    public void onEventMainThread(ToWeiXinPayEvent event) {
        if (event!=null) {
            switch (event.getCode()) {
                case 0:
                    startActivity(new Intent(mContext,PaySuccessActivity.class)
                            .putExtra("EXTRA_ORDER_PRICE",marketOrderBean.getOrderPrice()+"")
                            .putExtra("EXTRA_PAY_TYPE",type)
                            .putExtra("EXTRA_PAY_ORDER",marketOrderBean.getOrderCode())
                    );
                    break;
                case -1:
                    // "支付失败"
                    startActivity(new Intent(mContext,PayFailActivity.class));
                    break;
                case -2:
                    //取消支付
                    showToast("取消支付");
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 密码键盘返回交易密码后进行余额支付
        if (resultCode ==RESULT_OK && requestCode == 1001) {
            String number = data.getStringExtra("KeyDataNumber");
            presenter.checkAndPay(marketOrderBean.getOrderCode(),number);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any loading dialog once another screen comes to the front.
        dismissLoadingDialog();
    }

    /**
     * The back key does not finish directly; it asks for confirmation like the back arrow.
     */
    @Override
    public void onBackPressed() {
       showDialog();
    }

    /**
     * setCancelable(false) means only the buttons close the dialog. Confirming finishes this
     * activity; cancelling only dismisses the dialog.
     */
    private void showDialog(){
        new CanDialog.Builder(this)
                .setIconType(13)
                .setTitle("提示")
                .setMessage("确定要离开支付页面吗？")
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which, CharSequence text, boolean[] checkedItems) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("取消", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which, CharSequence text, boolean[] checkedItems) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

}
