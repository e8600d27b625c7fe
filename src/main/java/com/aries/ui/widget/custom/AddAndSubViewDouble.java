/*
 * Implements a decimal stepper. It inflates the shared add/sub layout, and its minus and plus
 * buttons step the number in the text field by 0.01, kept between minValue and maxValue. Each
 * click first re-reads the field's text into the cached value, so digits typed by hand count
 * before the step. It then writes the new number back through CurrencyUtils. The getters and
 * setValue all go through the text field that initViews creates, and both constructors call
 * initViews.
 */
package com.aries.ui.widget.custom;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aries.ui.util.CurrencyUtils;
import com.aries.ui.util.StringUtils;
import com.aries.ui.widget.R;

import java.math.BigDecimal;

/**
 * Function: 可输入浮点型的可添加减带有TextView的组件
 */
public class AddAndSubViewDouble extends RelativeLayout {

    /**
     * Cached number. getValue and both click handlers refresh it from the field's text, and
     * setValue sets it directly.
     */
    private double value = 0d;
    private double minValue = 0d;//最小值
    private double maxValue = 10000d;//最大值

    private ImageView ivStepperMinus;//-
    private ImageView ivStepperPlus;//+
    private LastInputEditText edtStepperContent; //输入框

    public AddAndSubViewDouble(Context context) {
        super(context, null);
        initViews();
    }

    public AddAndSubViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Only stores the bound. Text already shown is not re-clamped; the bound is checked on the
     * next button click.
     */
    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public LastInputEditText getEdtStepperContent() {
        return edtStepperContent;
    }

    public double getValue() {
        // Empty text or a lone "." reads as 0, not minValue. Also overwrites the cached value.
        if (StringUtils.isEmpty(edtStepperContent.getText().toString()) || ".".equals(edtStepperContent.getText().toString())) {
            value = 0d;
        } else {
            value = Double.valueOf(edtStepperContent.getText().toString());
        }
        return value;
    }

    /**
     * Writes both the cache and the field, so a later getValue returns whatever number the
     * formatted text parses back to.
     */
    public void setValue(double value) {
        this.value = value;
        edtStepperContent.setText(CurrencyUtils.formatCurrentDecimal(value));
    }

    /**
     * 设置不可输入
     */
    public void setEnableInput() {

        // Turns off both buttons and the field, so the user can no longer change the number from
        // this view.
        ivStepperMinus.setEnabled(false);//-
        ivStepperPlus.setEnabled(false);//+
        edtStepperContent.setEnabled(false);


    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_add_and_sub, this, true);
        edtStepperContent = (LastInputEditText) findViewById(R.id.tvStepperContent);//输入框
        ivStepperMinus = (ImageView) findViewById(R.id.iv_sub);
        ivStepperPlus = (ImageView) findViewById(R.id.iv_add);

        edtStepperContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtStepperContent.addTextChangedListener(new DecimalInputTextWatcher(edtStepperContent, 2));
        ivStepperMinus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Empty text or a lone "." on minus starts from minValue, so the field just shows
                // minValue; plus starts from 0 instead.
                if ("".equals(edtStepperContent.getText().toString()) || ".".equals(edtStepperContent.getText().toString())) {
                    value = minValue;
                } else {
                    value = Double.valueOf(edtStepperContent.getText().toString());
                }
                // Clamp: at or below the minimum, the field is reset to minValue instead of
                // stepping. For example, minValue 1 with text "0.5" shows 1.
                if (value <= minValue) {
                    edtStepperContent.setText(CurrencyUtils.formatCurrentDecimal(minValue));
                } else {
                    // The BigDecimal is built from the string form, for example "0.1", rather than
                    // the long binary expansion that new BigDecimal(0.1) would give. This keeps
                    // the 0.01 step exact before converting back to a double.
                    BigDecimal value2 = new BigDecimal(String.valueOf(value));
                    BigDecimal increment = new BigDecimal("0.01");
                    value = value2.subtract(increment).doubleValue();
                    edtStepperContent.setText(String.valueOf(CurrencyUtils.formatCurrentDecimal(value)));

                }
            }
        });

        ivStepperPlus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike minus, empty text or a lone "." counts as 0 here, so plus from an empty
                // field shows 0.01.
                if ("".equals(edtStepperContent.getText().toString()) || ".".equals(edtStepperContent.getText().toString())) {
                    value = 0d;
                } else {
                    value = Double.valueOf(edtStepperContent.getText().toString());
                }
                // At or above maxValue the field is set to maxValue. For example, text "10000.5"
                // with the default max shows 10000.
                if (value >= maxValue) {
                    edtStepperContent.setText(CurrencyUtils.formatCurrentDecimal(maxValue));
                } else {
                    BigDecimal value2 = new BigDecimal(String.valueOf(value));
                    BigDecimal increment = new BigDecimal("0.01");
                    // Same string-based BigDecimal step as minus, so 0.1 plus 0.01 lands on
                    // exactly 0.11 before doubleValue.
                    value = value2.add(increment).doubleValue();
                    edtStepperContent.setText(String.valueOf(CurrencyUtils.formatCurrentDecimal(value)));
                }
            }
        });

        // Shows the starting cache value 0 in the same format that setValue uses.
        edtStepperContent.setText(CurrencyUtils.formatCurrentDecimal(value));

    }


}
