/*
 * A price stepper made of an EditText between decrease and increase buttons, holding the current
 * value in amount and a floor in goods_min_price. Typing, the buttons and losing focus each parse
 * or adjust amount, pull the shown value back to the floor when it falls below, and report the
 * price through OnPriceUpdateListener. Button taps and parsable text also report through the
 * optional OnAmountChangeListener. The buttons step by 0.01 with BigDecimal arithmetic. The price
 * listener is called without a null check, so it must be set before any text change, including the
 * one setGoods_price makes.
 */
package com.dalsatro.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dalsatro.R;

import java.math.BigDecimal;

public class PriceAddSubView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";
    private EditText etAmount;
    private RemoveView btnDecrease;
    private AddView btnIncrease;
    /**
     * The defaults 1 and 10 hold only until setGoods_price replaces both with the same floor.
     */
    private double amount = 1;
    private OnAmountChangeListener mListener;
    private OnPriceUpdateListener onPriceUpdateListener;
    private double goods_min_price = 10;

    public PriceAddSubView(Context context) {
        this(context, null);
    }

    public PriceAddSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_add_sub_view, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        etAmount.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Reports the price when the field loses focus; after a rewrite to the floor the
                // cursor is moved to the end of the text.
                if (!b) {
                    //失去焦点
                    if (amount < goods_min_price) {   // 低于最低价格时重置为最低价格
                        etAmount.setText(goods_min_price + "");
                        etAmount.setSelection(etAmount.getText().length());
                        onPriceUpdateListener.onPriceUpdate(goods_min_price);
                    } else {
                        onPriceUpdateListener.onPriceUpdate(amount);
                    }
                }
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Empty or unparsable text counts as 0, which is below any positive floor, so the field is
        // rewritten with the floor; that setText re-enters this watcher with the floor value
        // before the listener call below runs.
        if (charSequence.toString().isEmpty()) {
            amount = 0;
        } else {
            try {
                amount = Double.valueOf(charSequence.toString());
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        if (amount < goods_min_price) {
            etAmount.setText(goods_min_price + "");
        }
        onPriceUpdateListener.onPriceUpdate(amount);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty or unparsable text leaves amount as onTextChanged set it and skips the amount
        // listener.
        if (editable.toString().isEmpty()) {
            return;
        }
        try {
            amount = Double.parseDouble(editable.toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * 提供浮点数加法的工具类
     */
    public double add(double v1, double v2) {
        // BigDecimal built from Double.toString keeps decimal steps exact: 0.1 plus 0.2 gives 0.3
        // here, where plain double addition gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供浮点数减法的工具类
     */
    public double sub(double v1, double v2) {
        // Same decimal-string approach as add, so 10.05 minus 0.01 gives 10.04.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnDecrease) {
            // Decreases only while strictly above the floor: with a floor of 10.0, 10.02 becomes
            // 10.01, and at 10.0 a toast is shown instead.
            if (amount > goods_min_price) {
                amount = sub(amount, 0.01);
                etAmount.setText(amount + "");
                onPriceUpdateListener.onPriceUpdate(amount);
            } else {
                Toast.makeText(getContext(), "价格不能低于最低价格", Toast.LENGTH_SHORT).show();
            }

        } else if (i == R.id.btnIncrease) {
            // Increase has no upper limit; each tap adds 0.01.
            amount = add(amount, 0.01);
            Log.d("amount", amount + "");
            etAmount.setText(amount + "");
            onPriceUpdateListener.onPriceUpdate(amount);
        }

        // Clearing focus can fire the focus listener, which reports the price once more.
        etAmount.clearFocus();

        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Sets the floor and the current value together; writing the text runs onTextChanged, so the
     * price listener fires with this value.
     */
    public void setGoods_price(double goods_min_price) {
        this.goods_min_price = goods_min_price;
        amount = goods_min_price;
        etAmount.setText(amount + "");
    }

    /**
     * Reads the text rather than amount; empty text gives 0, and non-numeric text makes
     * Double.parseDouble throw NumberFormatException.
     */
    public double getPrice() {
        String money = etAmount.getText().toString();
        if (TextUtils.isEmpty(money)) {
            return 0;
        } else {
            return Double.parseDouble(money);
        }
    }

    public void setOnPriceUpdateListener(OnPriceUpdateListener onPriceUpdateListener) {
        this.onPriceUpdateListener = onPriceUpdateListener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, double amount);
    }

    public interface OnPriceUpdateListener {
        void onPriceUpdate(double price);
    }
}
