package com.aries.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Scrolling picker: a column of texts with the selected one in the middle between two lines.
 * Dragging moves the column; each row that passes the middle becomes the selected one and is
 * reported through selecting, and on release the column settles on the selected row and reports
 * it through endSelect. The column stops at its first and last rows.
 */
public class WheelView extends View {
    private final ArrayList<String> dataList = new ArrayList<>();
    private int selected = 0;
    /**
     * Rows shown at once.
     */
    private int itemNumber = 7;
    /**
     * Row height used for measuring; once the view has a height, a row is height / itemNumber.
     */
    private final float defaultUnitHeight;
    /**
     * How far the rows are dragged from their resting place, in pixels; positive is downwards.
     */
    private float offset = 0;
    private boolean isScrolling = false;
    private float lastY;
    private OnSelectListener onSelectListener;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        defaultUnitHeight = 36 * density;
        normalPaint.setColor(Color.parseColor("#999999"));
        normalPaint.setTextSize(15 * scaledDensity);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextSize(17 * scaledDensity);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Sets the texts. The selected position stays, moved back to the last row if the list got
     * shorter.
     */
    public void setData(ArrayList<String> data) {
        dataList.clear();
        dataList.addAll(data);
        if (selected > dataList.size() - 1) {
            selected = Math.max(0, dataList.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Replaces the texts while the picker is in use, keeping the selected position as setData does.
     */
    public void refreshData(ArrayList<String> data) {
        setData(data);
    }

    /**
     * Selects the row at index; an index outside the list is ignored.
     */
    public void setDefault(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        selected = index;
        offset = 0;
        invalidate();
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
        requestLayout();
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Text of the row at index, or "" outside the list.
     */
    public String getItemText(int index) {
        if (index < 0 || index >= dataList.size()) {
            return "";
        }
        return dataList.get(index);
    }

    public int getListSize() {
        return dataList.size();
    }

    /**
     * True while a finger is dragging the column.
     */
    public boolean isScrolling() {
        return isScrolling;
    }

    private float unitHeight() {
        return getHeight() > 0 ? getHeight() / (float) itemNumber : defaultUnitHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String text : dataList) {
            textWidth = Math.max(textWidth, selectedPaint.measureText(text));
        }
        int width = (int) (textWidth + 2 * defaultUnitHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (defaultUnitHeight * itemNumber);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                isScrolling = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(y - lastY);
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveBy(y - lastY);
                offset = 0;
                isScrolling = false;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, getItemText(selected));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void moveBy(float dy) {
        float unit = unitHeight();
        int before = selected;
        offset += dy;
        // a row more than half past the middle becomes the selected one
        while (offset > unit / 2 && selected > 0) {
            selected--;
            offset -= unit;
        }
        while (offset < -unit / 2 && selected < dataList.size() - 1) {
            selected++;
            offset += unit;
        }
        if ((selected == 0 && offset > 0) || (selected >= dataList.size() - 1 && offset < 0)) {
            offset = 0;
        }
        if (selected != before && onSelectListener != null) {
            onSelectListener.selecting(selected, getItemText(selected));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = unitHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - unit / 2, getWidth(), centerY - unit / 2, linePaint);
        canvas.drawLine(0, centerY + unit / 2, getWidth(), centerY + unit / 2, linePaint);
        for (int i = 0; i < dataList.size(); i++) {
            float rowCenter = centerY + (i - selected) * unit + offset;
            if (rowCenter < -unit || rowCenter > getHeight() + unit) {
                continue;
            }
            Paint paint = i == selected ? selectedPaint : normalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
            canvas.drawText(dataList.get(i), centerX, baseline, paint);
        }
    }

    public interface OnSelectListener {
        /**
         * The column has settled; id is the selected position and text its text.
         */
        void endSelect(int id, String text);

        /**
         * A new row passed the middle while dragging.
         */
        void selecting(int id, String text);
    }
}
