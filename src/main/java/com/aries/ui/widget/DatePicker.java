/*
 * Three wheels let the user pick a year, month and day. After inflation they are filled with the
 * year range, months 01–12 and a 30-entry day list. When the year or month wheel stops while the
 * other is still, the day wheel is rebuilt to fit that month's length. The getters return the
 * selected labels, zero-padded. setYearRange may only be called after inflation, because the
 * wheels are created in onFinishInflate.
 */
package com.aries.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends LinearLayout {
    public static final String TAG = "FromToTimePicker";

    /**
     * Day-number lists keyed by month length (28–31). Being static, the cache is shared by every
     * picker, and each length is built only once.
     */
    private static final SparseArray<List<Integer>> DAYS = new SparseArray<>(1);
    private Activity mContext;
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;
    private Calendar mCalendar;

    /**
     * Held as strings and parsed back with Integer.valueOf when the year list is built. The
     * defaults give the years 1900 through 2018.
     */
    private String starYear = "1900";
    private String endYear = "2018";

    public DatePicker(Context context) {
        super(context);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast needs the view to be inflated with an Activity context. Any other context
        // throws ClassCastException.
        mContext = (Activity) getContext();
        mCalendar = Calendar.getInstance();

        LayoutInflater.from(mContext).inflate(R.layout.date_picker_situation, this);
        mWheelYear = findViewById(R.id.year);
        mWheelMonth = findViewById(R.id.month);
        mWheelDay = findViewById(R.id.day);
        // The wheels need data before the listeners and defaults below are applied to them.
        setDate();

        mWheelYear.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Each listener rebuilds the days only if the other wheel has stopped. This avoids
                // reading a selection that is still moving.
                if (!mWheelMonth.isScrolling()) {
                    updateDay(Integer.valueOf(text), Integer.valueOf(mWheelMonth.getItemText(mWheelMonth.getSelected())));
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        mWheelMonth.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (!mWheelYear.isScrolling()) {
                    updateDay(Integer.valueOf(mWheelYear.getItemText(mWheelYear.getSelected())), Integer.valueOf(text));
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Starts on the last year, January and the first day. Each wheel shows six rows.
        mWheelYear.setDefault(mWheelYear.getListSize() - 1);
        mWheelMonth.setDefault(0);
        mWheelDay.setDefault(0);
        mWheelYear.setItemNumber(6);
        mWheelMonth.setItemNumber(6);
        mWheelDay.setItemNumber(6);
    }

    private void setDate() {
        mWheelYear.setData(getYearData());
        mWheelMonth.setData(getMonthData());
        mWheelDay.setData(getDayData());
    }

    /**
     * Rebuilds only the year wheel. The month and day wheels are left as they are.
     */
    public void setYearRange(final int startYear, final int endYear) {
        starYear = startYear + "";
        this.endYear = endYear + "";
        updateYear();
    }

    private void updateYear() {
        final int startYear = Integer.valueOf(starYear);
        final int endYear = Integer.valueOf(this.endYear);
        final ArrayList<String> years = new ArrayList<>(1);
        for (int i = startYear; i <= endYear; i++) {
            years.add(String.valueOf(i));
        }
        mWheelYear.setData(years);
    }

    /**
     * The day list is fixed at 30 entries, 01–30, until a year or month selection triggers
     * updateDay.
     */
    private ArrayList<String> getDayData() {
        ArrayList<String> dayList = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            if (i < 10) {
                dayList.add("0" + i);
            } else {
                dayList.add(i + "");
            }
        }
        return dayList;
    }

    private ArrayList<String> getMonthData() {
        ArrayList<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(i + "");
            }
        }
        return monthList;
    }

    private ArrayList<String> getYearData() {
        final int startYear = Integer.valueOf(starYear);
        final int endYear = Integer.valueOf(this.endYear);
        final ArrayList<String> years = new ArrayList<>(1);
        for (int i = startYear; i <= endYear; i++) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    /**
     * Finds the month's length by going to day 1 and then rolling DATE back by one. A roll wraps
     * within the month and does not change the month or year, so 2016 and 2 land on 29, and 2019
     * and 2 on 28. The month comes in 1-based, so month - 1 turns it into Calendar's 0-based
     * month.
     */
    private void updateDay(int year, int month) {
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.roll(Calendar.DATE, -1);
        int maxDate = mCalendar.get(Calendar.DATE);
        List<Integer> list = DAYS.get(maxDate);
        if (list == null) {
            list = new ArrayList<>(1);
            for (int i = 1; i <= maxDate; i++) {
                list.add(i);
            }
            DAYS.put(maxDate, list);
        }
        // Labels are zero-padded to two digits, the same as the first day list, so 5 becomes "05".
        ArrayList<String> values = new ArrayList<>();
        for (Integer day : list) {
            if (day < 10) {
                values.add("0" + day);
            } else {
                values.add(day + "");
            }
        }

        mWheelDay.refreshData(values);
    }

    /**
     * These return padded labels such as "03". Callers parse them if they need numbers.
     */
    public String getYear() {
        return mWheelYear.getItemText(mWheelYear.getSelected());
    }

    public String getMonth() {
        return mWheelMonth.getItemText(mWheelMonth.getSelected());
    }

    public String getDay() {
        return mWheelDay.getItemText(mWheelDay.getSelected());
    }

    /**
     * This overrides View.isSelected to mean that no wheel is scrolling. It then reflects the
     * wheels' state and not the view's selected state.
     */
    @Override
    public boolean isSelected() {
        return !mWheelYear.isScrolling() && !mWheelMonth.isScrolling() && !mWheelDay.isScrolling();
    }
}
