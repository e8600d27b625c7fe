/*
 * Withdrawal screen. onCreate registers for events, binds the views and asks the presenter for the
 * balance, which comes back through setBalance. Tapping the account row opens the account list,
 * and the chosen account comes back through onEventMainThread and is kept in accountBean. The
 * withdraw button checks the amount, the balance and the account, then either asks for the trade
 * password in a bottom sheet or sends the user to set one. The password comes back in
 * onActivityResult, which calls doWithdraw. When the presenter reports the request sent,
 * setWithDrawCallBack clears the amount and fetches the balance again.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.util.CurrencyUtils;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.WithdrawDataBean;
import com.dalsatro.contact.WithdrawContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToSelectBankEvent;
import com.dalsatro.presenter.WithdrawPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.StringUtils;
import com.lkp.numbercodeview.bottomsheet.BottomSheetNumberCodeViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提现：显示余额，填金额，从提现账户里选一个，输入交易密码后提交
 */
public class WithdrawActivity extends MVPBaseActivity<WithdrawContact.presenter> implements WithdrawContact.view {

    private ImageView ivBack;
    private TextView tvBalance;
    private EditText edtMoney;
    private LinearLayout llAccount;
    private TextView tvAccount;
    private Button btnWithdraw;

    /**
     * Last balance from setBalance; it is 0 until that call arrives, so before then any positive
     * amount is rejected as larger than the balance.
     */
    private double balance;
    /**
     * Account picked in the list; it stays null until the first event, and while it is null the
     * withdraw button stops at the account toast.
     */
    private WithdrawDataBean accountBean;

    @Override
    public WithdrawPresenter initPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // 选中的提现账户从账户列表以ToSelectBankEvent送回来
        EventBus.getDefault().register(this);
        initView();
        initListener();
        presenter.getBalance();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        edtMoney = (EditText) findViewById(R.id.edt_money);
        llAccount = (LinearLayout) findViewById(R.id.ll_account);
        tvAccount = (TextView) findViewById(R.id.tv_account);
        btnWithdraw = (Button) findViewById(R.id.btn_withdraw);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toWithdrawDataActivity(mContext, true);
            }
        });
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = edtMoney.getText().toString().trim();
                double amount;
                // The amount is parsed here only to test it; text that is not a number becomes 0
                // and ends at the empty-amount toast.
                try {
                    amount = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (StringUtils.isEmpty(money) || amount <= 0) {
                    showToast("请输入提现金额");
                    return;
                }
                // This line is reached only when the text parsed to a positive value, so this
                // second parse can't throw; for example, 150 against a balance of 100 is refused.
                if (Double.valueOf(money) > balance) {
                    showToast("提现金额不能大于余额");
                    return;
                }
                if (accountBean == null) {
                    showToast("请选择提现账户");
                    return;
                }
                // 有交易密码就弹密码框，没有先去设置
                if (TFApplication.getInstance().getUser_2().getHaveTrade()) {
                    // The entered password comes back in onActivityResult, which uses accountBean
                    // and the amount still in the field.
                    BottomSheetNumberCodeViewActivity.show(WithdrawActivity.this, true);
                } else {
                    ActivitySkipUtil.toSetTraderPasswordActivity(mContext, TFApplication.getInstance().getUser_2().getId());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1001 starts the withdrawal; the amount is parsed again
        // from the field instead of reusing the value checked on the button.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String password = data.getStringExtra("KeyDataNumber");
            presenter.doWithdraw(Double.valueOf(edtMoney.getText().toString().trim()), accountBean.getId(), password);
        }
    }

    @Subscribe
    public void onEventMainThread(ToSelectBankEvent event) {
        if (event != null && event.getBean() != null) {
            accountBean = event.getBean();
            // Type 1 is shown as an Alipay account; every other type shows the bank name and the
            // account text passed through getXingHaoSpace.
            if (accountBean.getType() == 1) {
                tvAccount.setText("支付宝 " + accountBean.getAlipayAccount());
            } else {
                tvAccount.setText(accountBean.getBankName() + " " + StringUtils.getXingHaoSpace(accountBean.getBankAccount()));
            }
        }
    }

    @Override
    public void setBalance(double balance) {
        this.balance = balance;
        // Also stores the value that the button's balance check compares against.
        tvBalance.setText("可提现余额：¥ " + CurrencyUtils.formatCurrentDecimal(balance));
    }

    /**
     * 提现申请已发出：清空金额，重取余额
     */
    @Override
    public void setWithDrawCallBack() {
        // Clearing the field means a second withdrawal needs a new amount, and fetching the
        // balance again keeps the balance check current.
        edtMoney.setText("");
        presenter.getBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the event bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }
}
