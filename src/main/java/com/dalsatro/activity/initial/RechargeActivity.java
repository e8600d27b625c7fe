/*
 * Recharge screen with an amount field and a choice between two payment options, each shown as a
 * row with a switch. It has no presenter and makes no data requests. Its listeners only close the
 * screen, clear the amount and change which switch is on.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aries.ui.widget.EaseSwitchButton;
import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;

public class RechargeActivity extends MVPBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.esb_ali)
    EaseSwitchButton esbAli;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.esb_weixin)
    EaseSwitchButton esbWeixin;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_recharge);
        initView();
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon empties the amount field.
                edtMoney.setText("");
            }
        });

        rlAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping either row turns its own switch on and the other one off, so choosing by
                // row leaves exactly one option selected.
                esbAli.openSwitch();
                esbWeixin.closeSwitch();
            }
        });

        rlWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esbWeixin.openSwitch();
                esbAli.closeSwitch();
            }
        });
    }

    private void initView() {

    }

    /**
     * Returns null because this screen has no presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
