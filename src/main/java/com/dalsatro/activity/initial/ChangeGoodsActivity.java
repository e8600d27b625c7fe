/*
 * Reads the goods, quantity and delivery address from the launching intent and shows how many
 * trees the exchange needs. It then asks the presenter for the exchange figures and submits the
 * exchange when the button is pressed. The order in onCreate matters: initView sets goodsData and
 * goodsNumber before the presenter request uses them. setData replaces the locally computed tree
 * count with the server's figures and enables the button only when the exchange is allowed.
 * setExchagneResult reports the outcome.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ExchangeBean;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.contact.ChangeGoodsContact;
import com.dalsatro.presenter.ChangeGoodsPresenter;
import com.sun.baselib.utils.ActivityManager;

/**
 * 用树兑换商品：显示要兑换的商品和数量、要用的树和持有的树，确认后提交兑换订单
 */
public class ChangeGoodsActivity extends MVPBaseActivity<ChangeGoodsContact.presenter> implements ChangeGoodsContact.view {

    private ImageView ivBack;
    private TextView tvGoodsName;
    private TextView tvGoodsAmount;
    private TextView tvForestName;
    private TextView tvExpendNum;
    private TextView tvAvailableNum;
    private TextView tvSurplusNum;
    private Button btnExchange;

    /**
     * Set in initView from the intent. onCreate, initView and the click handler all read it
     * without a null check, so the extra must be present.
     */
    private ForestDetailBean goodsData;
    /**
     * Number of goods to exchange. It falls back to 0 when the amount extra is missing.
     */
    private int goodsNumber;
    /**
     * Passed unchanged to doExchagne. It is null if the extra was not supplied.
     */
    private String addressId;

    @Override
    public ChangeGoodsPresenter initPresenter() {
        return new ChangeGoodsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_goods);
        initView();
        initListener();
        // 按兑换用的树和要用的棵数取兑换信息
        presenter.getExchagneData(goodsData.getExchangeGoodsCode(), goodsNumber * goodsData.getExchangeNum());
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvGoodsAmount = (TextView) findViewById(R.id.tv_goods_amount);
        tvForestName = (TextView) findViewById(R.id.tv_forest_name);
        tvExpendNum = (TextView) findViewById(R.id.tv_expend_num);
        tvAvailableNum = (TextView) findViewById(R.id.tv_available_num);
        tvSurplusNum = (TextView) findViewById(R.id.tv_surplus_num);
        btnExchange = (Button) findViewById(R.id.btn_exchange);

        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw. This screen must be opened with extras.
        Bundle bundle = getIntent().getExtras();
        goodsData = (ForestDetailBean) bundle.getSerializable("EXTRA_FORESET_DETAIL");
        Integer amount = (Integer) bundle.getSerializable("EXTRA_FOREST_AMOUNT");
        // Unboxing a null Integer would throw a NullPointerException, so a missing amount becomes
        // 0 instead.
        goodsNumber = amount == null ? 0 : amount;
        addressId = (String) bundle.getSerializable("EXTRA_ADDRESS_ID");

        tvGoodsName.setText(goodsData.getName());
        tvGoodsAmount.setText("兑换数量：" + goodsNumber);
        tvForestName.setText("兑换用树：" + goodsData.getExchangeName());
        // Local estimate, overwritten when setData arrives. For example, 2 goods at an exchange
        // number of 5 trees each shows 需要：10棵.
        tvExpendNum.setText("需要：" + goodsNumber * goodsData.getExchangeNum() + "棵");
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange order is sent with the goods count, not the tree count. The tree
                // count went only to getExchagneData.
                presenter.doExchagne(goodsData.getGoodsCode(), goodsNumber, addressId);
            }
        });
    }

    @Override
    public void setData(ExchangeBean data) {
        // With null data, the local estimate and the button's current state stay as they are.
        if (data == null) {
            return;
        }
        tvExpendNum.setText("需要：" + data.getExpendingNum() + "棵");
        tvAvailableNum.setText("持有：" + data.getAvailableNum() + "棵");
        tvSurplusNum.setText("兑换后剩余：" + data.getSurplusNum() + "棵");
        // The same flag sets both the enabled state and the label, so a disabled button always
        // reads 可用的树不足.
        btnExchange.setEnabled(data.isIsExchange());
        btnExchange.setText(data.isIsExchange() ? "确认兑换" : "可用的树不足");
    }

    /**
     * 兑换成功后关掉确认订单页和本页
     */
    @Override
    public void setExchagneResult(boolean isSuc, String msg) {
        if (isSuc) {
            new CanDialog.Builder(ChangeGoodsActivity.this)
                    .setIconType(13)
                    .setTitle("提示").setMessage("兑换成功")
                    .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                        @Override
                        public void onClick(CanBaseDialog dialog, int which,
                                            CharSequence btnContent, boolean[] checkedItems) {
                            // The dialog cannot be cancelled, so both screens close only after the
                            // user taps 确定.
                            ActivityManager.getAppInstance().finishActivity(ConfirmFurnitureOrderActivity.class);
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            // On failure the screen stays open and shows the server's message.
            showErrorDialog(msg);
        }
    }
}
