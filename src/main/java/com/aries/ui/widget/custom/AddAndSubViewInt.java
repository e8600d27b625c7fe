/*
 * Implements a whole-number stepper on the same inflated layout. Plus and minus add or subtract 1,
 * clamped to minValue and maxValue, and the field accepts only the digits 0 to 9. Each click and
 * each getValue call re-parse the text into the cached value, treating empty text as 0 and text
 * too large for an int as maxValue. A text watcher collapses any entry that starts with a zero to
 * plain "0". Both constructors run initViews, which must happen before any getter or setValue
 * touches the field.
 */
package com.aries.ui.widget.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aries.ui.util.StringUtils;
import com.aries.ui.widget.R;

/**
 * Function: 可输入整型的可添加减带有TextView的组件
 */
public class AddAndSubViewInt extends RelativeLayout {

    /**
     * Default current value; initViews shows it, so a new view displays 10.
     */
    private int value = 10; //当前值
    private int minValue = 0; //最小值
    private int maxValue = 100000000; //最大值

    private ImageView ivStepperMinus;//-
    private ImageView ivStepperPlus;//+
    private LastInputEditText edtStepperContent; //输入框
    private Context context;

    public AddAndSubViewInt(Context context) {
        super(context, null);
        this.context = context;
        initViews();
    }

    public AddAndSubViewInt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Stored only; the field is not re-checked until the next click.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getValue() {
        if (StringUtils.isEmpty(edtStepperContent.getText().toString())) {
            value = 0;
        } else {
            try {
                value = Integer.valueOf(edtStepperContent.getText().toString());
            } catch (NumberFormatException e) {
                // With digits only, a number past Integer.MAX_VALUE, such as "9999999999", fails
                // to parse and reads as maxValue.
                value = maxValue;
            }
        }
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        edtStepperContent.setText(String.valueOf(value));
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_add_and_sub, this, true);
        edtStepperContent = (LastInputEditText) findViewById(R.id.tvStepperContent);//输入框
        ivStepperPlus = (ImageView) findViewById(R.id.iv_add);
        ivStepperMinus = (ImageView) findViewById(R.id.iv_sub);
        edtStepperContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Limits typed characters to 0 to 9, so no sign or decimal point can be entered even
        // though the input type carries the decimal flag.
        edtStepperContent.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        ivStepperPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(edtStepperContent.getText().toString())) {
                    value = 0;
                } else {
                    try {
                        value = Integer.valueOf(edtStepperContent.getText().toString());
                    } catch (NumberFormatException e) {
                        // Overflowing text reads as maxValue, so plus just shows maxValue.
                        value = maxValue;
                    }
                }
                // Clamp at the top: with the default max and text "100000000", plus leaves the
                // field at 100000000.
                if (value >= maxValue) {
                    edtStepperContent.setText(String.valueOf(maxValue));
                } else {
                    value++;
                    edtStepperContent.setText(String.valueOf(value));
                }
            }
        });

        ivStepperMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(edtStepperContent.getText().toString())) {
                    value = 0;
                } else {
                    try {
                        value = Integer.valueOf(edtStepperContent.getText().toString());
                    } catch (NumberFormatException e) {
                        // Overflowing text reads as maxValue, so minus then shows maxValue minus
                        // one, for example 99999999 with the default max.
                        value = maxValue;
                    }
                }
                // Clamp at the bottom: empty text reads as 0, so with minValue 5, minus shows 5
                // rather than stepping.
                if (value <= minValue) {
                    edtStepperContent.setText(String.valueOf(minValue));
                } else {
                    value--;
                    edtStepperContent.setText(String.valueOf(value));
                }
            }
        });

        edtStepperContent.setText(String.valueOf(value));

        edtStepperContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String s = arg0.toString();
                // A leading zero followed by anything but "." replaces the whole text with "0", so
                // typing "05" leaves "0". The replacement fires this watcher again with "0", which
                // fails the length test, so it stops there.
                if (s.startsWith("0") && s.trim().length() > 1 && !s.substring(1, 2).equals(".")) {
                    arg0.replace(0, arg0.length(), "0");
                }
            }
        });
    }

    public LastInputEditText getEdtStepperContent() {
        return edtStepperContent;
    }

}
