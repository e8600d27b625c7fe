package com.aries.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two-state switch, off at start: a rounded track, green with the knob on the right when open,
 * grey with the knob on the left when closed. It takes no taps itself; the row around it opens and
 * closes it.
 */
public class EaseSwitchButton extends View {
    private static final int COLOR_OPEN = Color.parseColor("#4CAF50");
    private static final int COLOR_CLOSE = Color.parseColor("#CCCCCC");

    private boolean isOpen = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openSwitch() {
        isOpen = true;
        invalidate();
    }

    public void closeSwitch() {
        isOpen = false;
        invalidate();
    }

    public boolean isSwitchOpen() {
        return isOpen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(isOpen ? COLOR_OPEN : COLOR_CLOSE);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        float knobX = isOpen ? w - r : r;
        canvas.drawCircle(knobX, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
