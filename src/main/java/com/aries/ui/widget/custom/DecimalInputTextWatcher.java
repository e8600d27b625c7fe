package com.aries.ui.widget.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a decimal input to at most decimalDigits digits after the point: extra digits are cut off
 * as they are typed, e.g. with 2, "1.234" becomes "1.23".
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int decimalDigits) {
        this.editText = editText;
        this.decimalDigits = decimalDigits;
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
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > decimalDigits) {
            editable.delete(dot + 1 + decimalDigits, text.length());
            editText.setSelection(editText.getText().length());
        }
    }
}
