/*
 * Checks DecimalInputTextWatcher on a real EditText: text with more decimal places than the limit
 * is cut back to the limit, while whole numbers, a lone point and text within the limit stay as
 * they are.
 */
package com.aries.ui.widget.custom;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DecimalInputTextWatcherTest {

    private EditText editText(int digits) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new DecimalInputTextWatcher(editText, digits));
        return editText;
    }

    @Test
    public void cutsDigitsBeyondTheLimit() {
        EditText editText = editText(2);
        editText.setText("1.234");
        assertEquals("1.23", editText.getText().toString());
        // A third decimal appended to 1.23 is removed again, so the limit holds for input added
        // later as well as for text that is set.
        editText.append("9");
        assertEquals("1.23", editText.getText().toString());
    }

    @Test
    public void keepsInputWithinTheLimit() {
        EditText editText = editText(2);
        editText.setText("12.5");
        assertEquals("12.5", editText.getText().toString());
        editText.setText("1234");
        assertEquals("1234", editText.getText().toString());
        // A lone point has no digits after it, so it is left alone.
        editText.setText(".");
        assertEquals(".", editText.getText().toString());
    }

    @Test
    public void followsTheGivenNumberOfDigits() {
        EditText editText = editText(1);
        editText.setText("0.55");
        // Extra digits are cut off, not rounded, so 0.55 becomes 0.5 and not 0.6.
        assertEquals("0.5", editText.getText().toString());
    }
}
