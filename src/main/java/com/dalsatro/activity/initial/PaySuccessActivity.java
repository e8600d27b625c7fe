/*
 * Shows a completed payment. It reads the amount, method and order code from the Intent, shows the
 * amount twice, once as a negative charge, and names the method. It posts a sticky
 * ToRefreOrderListEvent as soon as it opens. When complete is tapped, it closes the order and pay
 * screens and itself and posts a sticky PaySuccess with the order code; back presses are ignored.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.utils.ActivityManager;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.event.PaySuccess;
import com.dalsatro.event.ToRefreOrderListEvent;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends MVPBaseActivity {

    @BindView(R.id.tv_complete)
    TextView tvComplete ;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney ;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType ;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice ;
    private String price ;
    private int type ;
    private String orderCode ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_pay_success);
        initView();
        initListener();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView(){
        // Sticky, so subscribers that register after this post still receive it.
        EventBus.getDefault().postSticky(new ToRefreOrderListEvent(true));
        price  = getIntent().getStringExtra("EXTRA_ORDER_PRICE");
        // A missing type defaults to 2, which is shown as balance.
        type = getIntent().getIntExtra("EXTRA_PAY_TYPE",2) ;
        // Null when started by SubmitForestOrderActivity, which sends no EXTRA_PAY_ORDER.
        orderCode = getIntent().getStringExtra("EXTRA_PAY_ORDER");
        // EXTRA_ORDER_PRICE must be a numeric string, because a missing one makes Double.valueOf
        // throw. "30.0" appears as the formatted total and again with a leading minus sign.
        final   Double amount = Double.valueOf(price);
        tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(amount.doubleValue()));
        tvPayMoney.setText("-"+CurrencyUtils.formatCurrentDecimal(amount.doubleValue()));

        // Types other than 0, 1 and 2 leave tv_pay_type as laid out.
        switch (type){

            case 0:
                tvPayType.setText("支付宝");
                break;
            case 1:
                tvPayType.setText("微信");
                break;
            case 2:
                tvPayType.setText("余额");
                break;
        }

    }

    private void initListener(){
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getAppInstance().finishActivity(SubmitForestOrderActivity.class);
                ActivityManager.getAppInstance().finishActivity(OnlinePayActivity.class);
                finish();
                // Posted after finish, which only schedules the close. Because it is sticky, it
                // reaches subscribers even if they register later.
                EventBus.getDefault().postSticky(new PaySuccess(orderCode));
            }
        });
    }

    @Override
    public void onBackPressed() {

    }
}
