/*
 * Drives DatePicker under Robolectric. setUp lays the picker out 1080 pixels wide so that its
 * three wheels have real sizes, and each test reads the year, month and day it ends up showing
 * after simulated drags. The tests cover the default date, the number of days listed for each
 * month, leap-year February, and the day falling back to a shorter month's last day.
 */
package com.aries.ui.widget;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
    private DatePicker picker;
    private WheelView year;
    private WheelView month;
    private WheelView day;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new DatePicker(activity);
        // Called directly because a picker built in code is not inflated from XML, so this step
        // would not otherwise run.
        picker.onFinishInflate();
        // An unspecified height lets the picker choose its own; without measure and layout the
        // wheels would have zero height and drag's row size would be 0.
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        picker.layout(0, 0, picker.getMeasuredWidth(), picker.getMeasuredHeight());
        year = picker.findViewById(R.id.year);
        month = picker.findViewById(R.id.month);
        day = picker.findViewById(R.id.day);
    }

    /**
     * Drags the wheel by rows (DatePicker shows 6 rows); a positive count drags downwards, back to
     * earlier rows.
     */
    private void drag(WheelView wheel, float rows) {
        float row = wheel.getHeight() / 6f;
        assertTrue(row > 0);
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Example: a wheel 600 pixels high has rows of 100, so rows = 4 moves the finger 400
        // pixels down.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y + rows * row, 0));
    }

    @Test
    public void startsOnTheLastYearFirstMonthAndDay() {
        assertEquals("2018", picker.getYear());
        assertEquals("01", picker.getMonth());
        assertEquals("01", picker.getDay());
    }

    @Test
    public void givesThePickedDate() {
        picker.setYearRange(2010, 2020);
        assertEquals("2020", picker.getYear());
        // Trace: the year wheel starts at 2020, dragging down four rows goes back to 2016, and
        // dragging the month wheel up one row moves it from January to February.
        drag(year, 4);
        drag(month, -1);
        // February 2016 has 29 days
        assertEquals(29, day.getListSize());
        // Dragging far past the end settles on the last day, 29.
        drag(day, -40);
        assertTrue(picker.isSelected());
        assertEquals("2016", picker.getYear());
        assertEquals("02", picker.getMonth());
        assertEquals("29", picker.getDay());

        // February 2015 has 28: the day falls back to the last one
        drag(year, 1);
        // Dragging down one row moved the year from 2016 to 2015.
        assertEquals(28, day.getListSize());
        assertEquals("2015-02-28", picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDay());
    }
}
