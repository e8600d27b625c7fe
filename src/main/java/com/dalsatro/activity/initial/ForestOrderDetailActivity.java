/*
 * Shows one order, keyed by the "EXTRA_ORDER_CODE" intent extra, and lets the user pay for it,
 * cancel it or phone support. Each time the screen resumes it asks the presenter for the order.
 * The presenter answers through setData, which stores the response, fills the line-item list and
 * summary views, and for status 0 starts a countdown. When that countdown ends it fetches the
 * order again and posts a sticky refresh event. The list shows at most three items until its
 * footer is tapped. Both right-hand buttons act on the stored response, and onDestroy cancels any
 * running timer.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.dalsatro.activity.initial.adapter.ForestOrderDetailAdapter;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.OrderDtailBean;
import com.dalsatro.contact.ForestOrderDetailContact;
import com.dalsatro.event.ToRefreOrderListEvent;
import com.dalsatro.presenter.ForestOrderDetailPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 森林订购详情
 */
public class ForestOrderDetailActivity extends MVPBaseActivity<ForestOrderDetailContact.presenter> implements ForestOrderDetailContact.view {
    /**
     * Bound view fields are filled by ForestOrderDetailActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right0)
    TextView tvRight0;
    @BindView(R.id.iv_forest_photo)
    ImageView ivForestPhoto;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_lumber)
    TextView tvLumber;
    @BindView(R.id.tv_yield)
    TextView tvYield;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalprice;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_forest_name)
    TextView tvForestName;
    /**
     * Adapter backed by forestPayBeanList, so changes to that list need notifyDataSetChanged to
     * show.
     */
    private ForestOrderDetailAdapter forestOrderDetailAdapter;
    /**
     * Visible items: either the first three of totalList or all of it.
     */
    private List<OrderDtailBean.GoodsDtosBean.OrderDetailsBean> forestPayBeanList;
    private View footerView;
    /**
     * Every item from the latest response; the footer click copies it into the visible list.
     */
    private List<OrderDtailBean.GoodsDtosBean.OrderDetailsBean> totalList;
    /**
     * Latest response, or null before the first setData; both button handlers return early while
     * it is null.
     */
    private OrderDtailBean orderDtailBean;
    private String orderCode;
    /**
     * At most one timer runs: setData cancels the old one before making a new one, and onDestroy
     * cancels the last.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_forest_order_detail);
        // initView must run before initListener, because the footer listener is attached to the
        // footerView that initView creates.
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the status is reloaded after leaving for
        // payment; orderCode is already set by onCreate.
        presenter.getOrderDeatilData(orderCode);
    }

    @Override
    public ForestOrderDetailPresenter initPresenter() {
        return new ForestOrderDetailPresenter(this);
    }

    private void initView() {
        orderCode = getIntent().getStringExtra("EXTRA_ORDER_CODE");
        // Inflated once and reused; getData and the footer click attach or detach this same
        // instance.
        footerView = View.inflate(this, R.layout.layout_footer_fores_pay, null);
        forestPayBeanList = new ArrayList<>();
        totalList = new ArrayList<>();
        forestOrderDetailAdapter = new ForestOrderDetailAdapter(R.layout.item_forest_sale_pay, forestPayBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_line_gray));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(forestOrderDetailAdapter);
        // The footer is attached up front; getData removes it when three or fewer items arrive.
        forestOrderDetailAdapter.addFooterView(footerView);

    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands the list in place, then drops the footer; a later getData adds it back
                // only if there are more than three items.
                forestPayBeanList.clear();
                forestPayBeanList.addAll(totalList);
                forestOrderDetailAdapter.notifyDataSetChanged();
                forestOrderDetailAdapter.removeFooterView(footerView);
            }
        });
        tvRight0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderDtailBean == null) {
                    return;
                }
                toPay(orderDtailBean);
            }
        });
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderDtailBean == null) {
                    return;
                }
                // Matches the labels set in setData: status 0 cancels the order, and 3 or 4 phones
                // support; any other status does nothing.
                int status = orderDtailBean.getOrderStatus();
                switch (status) {
                    case 0:
                        cancleOrder(orderDtailBean.getOrderCode());
                        break;
                    case 3:
                    case 4:
                        toCall();
                        break;
                }
            }
        });
    }

    /**
     * Example: 5 items show 3 with the footer, while 2 items show both with no footer. The footer
     * is removed before it is added, so repeated fetches never attach it twice.
     */
    private void getData(List<OrderDtailBean.GoodsDtosBean.OrderDetailsBean> response) {
        totalList.clear();
        forestPayBeanList.clear();
        totalList.addAll(response);
        // 销售记录
        if (totalList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                forestPayBeanList.add(totalList.get(i));
            }
            forestOrderDetailAdapter.removeFooterView(footerView);
            forestOrderDetailAdapter.addFooterView(footerView);
        } else {
            forestPayBeanList.addAll(totalList);
            forestOrderDetailAdapter.removeFooterView(footerView);
        }
        forestOrderDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsgDialog(String msg) {
        // Posted as sticky, so an order list that subscribes later still receives the refresh.
        EventBus.getDefault().postSticky(new ToRefreOrderListEvent(true));
        // The dialog can't be cancelled, so only the positive button closes it, and that also
        // finishes the activity.
        new CanDialog.Builder(this).setIconType(13).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog candialog, int which, CharSequence value, boolean[] isSelected) {
                        finish();
                    }
                }).setCancelable(false)
                .show();
    }

    @Override
    public void takeSuccess() {

    }

    @Override
    public void setData(OrderDtailBean response) {
        // Stored before any view work, so the buttons see the current status.
        this.orderDtailBean = response;
        dismissLoadingDialog();
        // Only the first goods entry is read here and below, so getGoodsDtos must not be empty.
        getData(response.getGoodsDtos().get(0).getOrderDetails());
        int orderStatus = response.getOrderStatus();
        switch (orderStatus) {
            case 0:
                tvRight0.setText("立即支付");
                tvRight1.setText("取消订单");
                tvCountDown.setVisibility(View.VISIBLE);
                // A non-positive countdown only shows a toast, and no timer starts.
                if (response.getCountDownTime() <= 0) {
                    showToast("时间已过，后台未自动取消订单");
                } else {
                    // Seconds plus 5, in milliseconds and computed as int: 60 gives 65000.
                    int curTime = (response.getCountDownTime() + 5) * 1000;
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new CountDownTimer(curTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long ss = 1000;
                            long mi = ss * 60;
                            long hh = mi * 60;
                            // Example: 3725000 ms gives hour 3725000/3600000 = 1, minute (3725000
                            // % 3600000)/60000 = 2 and second (125000 % 60000)/1000 = 5, each
                            // padded to two digits as 01, 02 and 05.
                            long hour = millisUntilFinished / hh;
                            String strTwoHour = hour > 9 ? hour + "" : "0" + hour;
                            long minute = millisUntilFinished % hh / mi;
                            String strTwoMinute = minute > 9 ? minute + "" : "0" + minute;
                            long second = millisUntilFinished % mi / ss;
                            String strTwoSecond = second > 9 ? second + "" : "0" + second;
                            tvCountDown.setText(strTwoHour + "小时" + strTwoMinute + "分钟" + strTwoSecond + "秒后订单将关闭");
                        }

                        @Override
                        public void onFinish() {
                            if (presenter != null) {
                                // Fetching again lets setData show whatever status the server now
                                // has; the event tells the order list to refresh.
                                presenter.getOrderDeatilData(orderCode);
                                EventBus.getDefault().postSticky(new ToRefreOrderListEvent(true));
                            }
                        }
                    };
                    timer.start();
                }
                break;
            case 3:
                // Statuses 3 and 4 set the same views: the pay button is gone, and the countdown
                // turns INVISIBLE, so it keeps its space.
                tvRight0.setVisibility(View.GONE);
                tvCountDown.setVisibility(View.INVISIBLE);
                tvRight1.setText("联系客服");
                break;
            case 4:
                tvRight0.setVisibility(View.GONE);
                tvCountDown.setVisibility(View.INVISIBLE);
                tvRight1.setText("联系客服");
                break;
        }
        RequestOptions options = new RequestOptions().centerCrop();
        // Rounded corners of radius 5, a 300x300 size and caching of source data; the placeholder
        // is merged in by the second apply.
        options = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(mContext).load(response.getGoodsDtos().get(0).getHeadPic()).apply(options).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(ivForestPhoto);
        tvForestName.setText(response.getGoodsDtos().get(0).getName());
        tvPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(response.getUnitPrice().doubleValue()));
        tvAddress.setText(response.getGoodsDtos().get(0).getProduceArea());
        tvLumber.setText(response.getGoodsDtos().get(0).getHaveYear());
        tvYield.setText(response.getGoodsDtos().get(0).getPerOutput());
        // Shows the unit price followed by "/" and the order quantity.
        tvUnitPrice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(response.getUnitPrice().doubleValue()) + "/" + response.getNum() + "棵");
        tvTotalprice.setText("¥ " + CurrencyUtils.formatCurrentDecimal(response.getAmount().doubleValue()));
        tvCreateTime.setText(response.getCreateDate());
        tvName.setText(response.getGoodsDtos().get(0).getName());
        tvNumber.setText("（" + response.getNum() + "棵）");
    }


    public void toCall() {
        diallPhone();
    }

    public void cancleOrder(String orderCode) {
        presenter.cancleOrder(orderCode);
    }

    /**
     * Fills the pay bean from the first goods entry's name and the order's quantity, code and
     * amount; the amount becomes a String through concatenation.
     */
    public void toPay(OrderDtailBean goodsDtos) {
        GotoPayBean gotoPayBean = new GotoPayBean();
        gotoPayBean.setName(goodsDtos.getGoodsDtos().get(0).getName());
        gotoPayBean.setNumber(goodsDtos.getNum());
        gotoPayBean.setOrderCode(goodsDtos.getOrderCode());
        gotoPayBean.setTotalPrice(goodsDtos.getAmount() + "");
        ActivitySkipUtil.toOnlinePayActivity(mContext, gotoPayBean, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from fetching again through the presenter after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
