package com.dalsatro.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalsatro.R;

/**
 * Quantity stepper: minus, a number field and plus. The quantity starts at 1, the buttons move it
 * by 1 between 1 and the stock, and a typed quantity above the stock is cut back to the stock.
 * Every change of the field reports the quantity to the listener; an empty field counts as 0.
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private EditText etAmount;
    private int amount = 1;
    /**
     * No cap until setGoods_storage is called.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private OnAmountChangeListener mListener;

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_add_sub_view, this);
        etAmount = findViewById(R.id.etAmount);
        findViewById(R.id.btnDecrease).setOnClickListener(this);
        findViewById(R.id.btnIncrease).setOnClickListener(this);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnDecrease) {
            if (amount > 1) {
                etAmount.setText(String.valueOf(amount - 1));
            }
        } else if (i == R.id.btnIncrease) {
            if (amount < goods_storage) {
                etAmount.setText(String.valueOf(amount + 1));
            } else {
                Toast.makeText(getContext(), "库存不足", Toast.LENGTH_SHORT).show();
            }
        }
        etAmount.setSelection(etAmount.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        int value;
        if (text.isEmpty()) {
            value = 0;
        } else {
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // more digits than an int holds: above any stock
                value = goods_storage;
                etAmount.setText(String.valueOf(value));
                return;
            }
        }
        if (value > goods_storage) {
            // this setText comes back here with the stock, which is then reported
            etAmount.setText(String.valueOf(goods_storage));
            etAmount.setSelection(etAmount.getText().length());
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * Sets the stock; a quantity above it is cut back to it.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        if (amount > goods_storage) {
            etAmount.setText(String.valueOf(goods_storage));
        }
    }

    public int getNumber() {
        return amount;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
