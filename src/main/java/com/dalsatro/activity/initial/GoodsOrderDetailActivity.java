/*
 * Shows one goods order, loaded by its order code, and lets the user act on it according to its
 * status. onCreate reads the intent extras, wires the back button and the two action buttons, then
 * asks the presenter for the order. setData receives the order, stores it, fills every view, sets
 * the labels and visibility of the two action buttons, and for an unpaid order starts a 30-minute
 * countdown. The stored order decides what each button click does. takeSuccess and cancleSuccess
 * post a sticky list-refresh event and close the screen once a confirmation dialog is dismissed.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.OrderDtailBean;
import com.dalsatro.contact.GoodsOrderDetailContact;
import com.dalsatro.event.ToRefreOrderListEvent;
import com.dalsatro.presenter.GoodsOrderDetailPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;

public class GoodsOrderDetailActivity extends MVPBaseActivity<GoodsOrderDetailContact.presenter> implements GoodsOrderDetailContact.view {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Order code taken from the launching intent; it is sent with every presenter call and put
     * into the payment bean.
     */
    private String orderCode;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_right0)
    TextView tvRight0;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_detail_area)
    TextView tvDetailArea;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    /**
     * Countdown for an unpaid order; setData creates it and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * List type from the intent, 0 when the extra is absent; it is carried in every
     * ToRefreOrderListEvent this screen posts.
     */
    private int type;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Last order passed to setData; it stays null until the first result arrives, and both button
     * handlers ignore clicks until then.
     */
    private OrderDtailBean orderDtailBean;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_goods_order_detail);
        // initView must run before the fetch because it reads orderCode from the intent; fetching
        // first would send a null code.
        initView();
        initListener();
        presenter.getOrderDeatilData(orderCode);

    }

    @Override
    public GoodsOrderDetailPresenter initPresenter() {
        return new GoodsOrderDetailPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from firing after the screen is gone, which would fetch the
        // order again and post a refresh event.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // If the extras are missing, the code is null and the type is 0.
        orderCode = getIntent().getStringExtra("EXTRA_ORDER_CODE");
        type = getIntent().getIntExtra("EXTRA_ORDER_TYPE", 0);
        // The address row is disabled and its arrow hidden, so the address is only displayed here.
        llAddress.setEnabled(false);
        ivArrow.setVisibility(View.INVISIBLE);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (orderDtailBean == null) {
                    return;
                }
                // Right button: status 0 (awaiting payment) cancels the order through the
                // presenter, statuses 1 to 4 call diallPhone, and any other status does nothing.
                switch (orderDtailBean.getOrderStatus()) {
                    //待支付
                    case 0:
                        presenter.cancleOrder(orderCode);
                        break;
                    case 1:
                        diallPhone();
                        break;
                    case 2:
                        diallPhone();
                        break;
                    case 3:
                        diallPhone();
                        break;
                    case 4:
                        diallPhone();
                        break;
                }

            }
        });
        tvRight0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderDtailBean == null) {
                    return;
                }
                // Left button: status 2 confirms receipt through doTake, and status 0 opens the
                // payment screen below; no other status reaches either action.
                switch (orderDtailBean.getOrderStatus()) {
                    //收货
                    case 2:
                        presenter.doTake(orderCode);
                        break;
                }
                if (orderDtailBean.getOrderStatus() == 0) {
                    //待支付跳转支付
                    GotoPayBean bean = new GotoPayBean();
                    bean.setNumber(orderDtailBean.getNum());
                    bean.setName(orderDtailBean.getGoodsDtos().get(0).getName());
                    bean.setOrderCode(orderCode);
                    bean.setTotalPrice(String.valueOf(orderDtailBean.getAmount()));
                    ActivitySkipUtil.toOnlinePayActivity(mContext, bean,false);
                }
            }
        });
    }

    @Override
    public void setData(OrderDtailBean data) {
        this.orderDtailBean = data;
        // Status 0 shows the countdown with the cancel and pay buttons, status 2 shows contact
        // service and confirm receipt, and statuses 1, 3 and 4 hide the left button and show only
        // contact service.
        switch (data.getOrderStatus()) {
            //待支付
            case 0:
                tvCountDown.setVisibility(View.VISIBLE);
                tvRight1.setText("取消订单");
                tvRight0.setText("立即支付");
                // getCountDownTime is compared in seconds against 30 * 60 = 1800; above that only
                // a toast is shown and no timer starts.
                if (data.getCountDownTime() > 30 * 60) {
                    showToast("30分钟已过，后台未自动取消订单");
                    break;
                }
                // For example, a countdown time of 600 gives (1800 - 600) * 1000 = 1,200,000 ms, a
                // 20-minute timer that ticks each second.
                int countDown = (int) ((30 * 60 - data.getCountDownTime()) * 1000);
                timer = new CountDownTimer(countDown, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Trace: 125,000 ms left gives 125 s, so hour 0, minute 2 and second 5,
                        // padded to "02" and "05". The hour is computed but not displayed; with at
                        // most 1800 seconds it is always 0.
                        long temp = millisUntilFinished / 1000;//总秒数
                        String sh;//小时
                        String sm;//分钟
                        String ss;//秒钟
                        long hour = 0;
                        long minute = 0;
                        long second = 0;
                        hour = temp / 3600;
                        if (hour > 9) {
                            sh = hour + "";
                        } else {
                            sh = "0" + hour;
                        }
                        temp = temp % 3600;
                        minute = temp / 60;
                        if (minute > 9) {
                            sm = minute + "";
                        } else {
                            sm = "0" + minute;
                        }
                        temp = temp % 60;
                        second = temp;
                        if (second > 9) {
                            ss = second + "";
                        } else {
                            ss = "0" + second;
                        }
                        tvCountDown.setText(sm + "分钟" + ss + "秒后订单将关闭");
                    }

                    @Override
                    public void onFinish() {
                        // When the time runs out, the order is fetched again and a sticky refresh
                        // event is posted.
                        presenter.getOrderDeatilData(orderCode);
                        EventBus.getDefault().postSticky(new ToRefreOrderListEvent(true, type));
                    }
                };
                timer.start();
                break;
            case 1:
                tvRight1.setText("联系客服");
                tvCountDown.setVisibility(View.INVISIBLE);
                tvRight0.setVisibility(View.GONE);
                break;

            case 2:
                tvCountDown.setVisibility(View.INVISIBLE);
                tvRight1.setText("联系客服");
                tvRight0.setText("立即收货");
                break;

            case 3:
                tvCountDown.setVisibility(View.INVISIBLE);
                tvRight1.setText("联系客服");
                tvRight0.setVisibility(View.GONE);
                break;
            case 4:
                tvCountDown.setVisibility(View.INVISIBLE);
                tvRight1.setText("联系客服");
                tvRight0.setVisibility(View.GONE);
                break;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop();
        // The photo gets rounded corners of radius 5, is resized to 300x300 and is disk-cached as
        // source data; the second apply adds a placeholder shown while it loads.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(mContext)
                .load(data.getGoodsDtos().get(0).getHeadPic())
                .apply(requestOptions)
                .apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo))
                .into(ivPhoto);
        // Goods fields come from the first entry of getGoodsDtos, so an empty list throws here.
        tvDesc.setText(data.getGoodsDtos().get(0).getTitle());
        tvCreateTime.setText(data.getCreateDate());
        tvGoodsName.setText(data.getGoodsDtos().get(0).getName());
        tvPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(Double.valueOf(data.getUnitPrice())));
        // Line total is unit price times quantity, e.g. 12.5 and 3 give 37.5 before formatting;
        // the order total below uses the order's own amount and is not recomputed.
        tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(Double.valueOf(data.getUnitPrice()) * Double.valueOf(data.getNum())));
        tvFreight.setText(CurrencyUtils.formatCurrentDecimal(Double.valueOf(data.getFreight())));
        tvOrderTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(Double.valueOf(data.getAmount())));
        tvNumber.setText("x " + data.getNum());
        // Without an address, the address views keep whatever the layout shows.
        if (data.getUserAddress() != null) {
            tvName.setText(data.getUserAddress().getConsigneeName());
            tvPhone.setText(data.getUserAddress().getConsigneePhone());
            tvDefault.setVisibility(data.getUserAddress().isIsDefaultAddress() ? View.VISIBLE : View.GONE);
            tvProvince.setText(data.getUserAddress().getProvincialUrbanArea());
            tvDetailArea.setText(data.getUserAddress().getConsigneeAddress());
        }
    }

    @Override
    public void takeSuccess() {
        // The event is posted sticky, so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new ToRefreOrderListEvent(true, type));
        // The dialog cannot be cancelled, so the screen closes only through its confirm button.
        new CanDialog.Builder(this)
                .setIconType(13)
                .setTitle("提示")
                .setMessage("收货成功")
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which, CharSequence char1, boolean[] isSelected) {
                        finish();
                    }
                }).setCancelable(false).show();
    }

    @Override
    public void cancleSuccess() {
        // Same flow as takeSuccess: a sticky refresh event, then a dialog that cannot be
        // cancelled, whose confirm button finishes the activity.
        EventBus.getDefault().postSticky(new ToRefreOrderListEvent(true, type));
        new CanDialog.Builder(this)
                .setIconType(13)
                .setTitle("提示")
                .setMessage("取消订单成功")
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which, CharSequence char1, boolean[] isSelected) {
                        finish();
                    }
                }).setCancelable(false).show();
    }
}
