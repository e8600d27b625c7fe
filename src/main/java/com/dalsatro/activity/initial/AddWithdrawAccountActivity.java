/*
 * Collects either an Alipay account or a bank card account, chosen by a radio group that swaps
 * which input section is visible, and hands the fields to the matching presenter method. The
 * presenter answers through showMsgDialog. Only the exact message 添加成功 counts as success, which
 * notifies the account list and closes the screen after 确定.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.AddWithdrawAccountContact;
import com.dalsatro.event.ToRefreshWithdrawEvent;
import com.dalsatro.presenter.AddWithdrawAccountPresenter;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加提现账户：支付宝或银行卡。添加成功后发ToRefreshWithdrawEvent让账户列表重取
 */
public class AddWithdrawAccountActivity extends MVPBaseActivity<AddWithdrawAccountContact.presenter> implements AddWithdrawAccountContact.view {

    private ImageView ivBack;
    private RadioGroup rgType;
    /**
     * Its checked state, not the visible section, decides which kind of account is submitted.
     */
    private RadioButton rbAli;
    private LinearLayout llAli;
    private LinearLayout llBank;
    private EditText edtAliAccount;
    private EditText edtAliName;
    private EditText edtBankName;
    private EditText edtBankBranch;
    private EditText edtBankAccount;
    private EditText edtBankAccountAgain;
    private EditText edtCardholder;
    private EditText edtPhone;
    private Button btnSubmit;

    @Override
    public AddWithdrawAccountPresenter initPresenter() {
        return new AddWithdrawAccountPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_withdraw_account);
        initView();
        // Called after initView, since every listener set here uses fields it assigns.
        initListener();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        rgType = (RadioGroup) findViewById(R.id.rg_type);
        rbAli = (RadioButton) findViewById(R.id.rb_ali);
        llAli = (LinearLayout) findViewById(R.id.ll_ali);
        llBank = (LinearLayout) findViewById(R.id.ll_bank);
        edtAliAccount = (EditText) findViewById(R.id.edt_ali_account);
        edtAliName = (EditText) findViewById(R.id.edt_ali_name);
        edtBankName = (EditText) findViewById(R.id.edt_bank_name);
        edtBankBranch = (EditText) findViewById(R.id.edt_bank_branch);
        edtBankAccount = (EditText) findViewById(R.id.edt_bank_account);
        edtBankAccountAgain = (EditText) findViewById(R.id.edt_bank_account_again);
        edtCardholder = (EditText) findViewById(R.id.edt_cardholder);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_ali shows the bank section.
                boolean isAli = checkedId == R.id.rb_ali;
                llAli.setVisibility(isAli ? View.VISIBLE : View.GONE);
                // The two sections are set to opposite visibilities, so exactly one of them is
                // shown after each change.
                llBank.setVisibility(isAli ? View.GONE : View.VISIBLE);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch reads and validates only its own section; the other section's fields
                // are ignored.
                if (rbAli.isChecked()) {
                    String account = edtAliAccount.getText().toString().trim();
                    String name = edtAliName.getText().toString().trim();
                    // Both Alipay fields must be non-empty after trimming.
                    if (StringUtils.isEmpty(account) || StringUtils.isEmpty(name)) {
                        showToast("请填写支付宝账号和姓名");
                        return;
                    }
                    presenter.addAliAccount(account, name);
                } else {
                    String bankName = edtBankName.getText().toString().trim();
                    String branch = edtBankBranch.getText().toString().trim();
                    String account = edtBankAccount.getText().toString().trim();
                    String accountAgain = edtBankAccountAgain.getText().toString().trim();
                    String cardholder = edtCardholder.getText().toString().trim();
                    String phone = edtPhone.getText().toString().trim();
                    // Only bank name, account number, cardholder and phone are required here; the
                    // branch and the repeated account number are passed on unchecked.
                    if (StringUtils.isEmpty(bankName) || StringUtils.isEmpty(account)
                            || StringUtils.isEmpty(cardholder) || StringUtils.isEmpty(phone)) {
                        showToast("请填写完整的银行卡信息");
                        return;
                    }
                    // Argument order matters: the presenter receives bank name, branch, account,
                    // repeated account, cardholder, phone.
                    presenter.addBankAccount(bankName, branch, account, accountAgain, cardholder, phone);
                }
            }
        });
    }

    /**
     * 添加成功时通知账户列表重取，按确定返回
     */
    @Override
    public void showMsgDialog(String msg) {
        // Exact match, so any other text, including null, counts as a failure.
        final boolean isSuccess = "添加成功".equals(msg);
        if (isSuccess) {
            // Posted before the dialog shows, and not sticky, so only subscribers registered at
            // this moment receive it.
            EventBus.getDefault().post(new ToRefreshWithdrawEvent(true));
        }
        // Cannot be cancelled, so the user must press 确定 to dismiss it.
        new CanDialog.Builder(AddWithdrawAccountActivity.this)
                .setIconType(13)
                .setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which,
                                        CharSequence btnContent, boolean[] checkedItems) {
                        // On failure the screen stays open with the entered values.
                        if (isSuccess) {
                            finish();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }
}
