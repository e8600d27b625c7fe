/*
 * An EditText that keeps its caret pinned to the end of its text.
 */
package com.aries.ui.widget.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Function:输入框 光标显示到末尾
 */

public class LastInputEditText extends AppCompatEditText {


    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved. A range selection is left alone, so text can still be
        // selected, while tapping mid-text puts the caret after the last character.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

}
