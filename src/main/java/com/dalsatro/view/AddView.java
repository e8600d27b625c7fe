package com.dalsatro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plus sign button: a horizontal (H) and a vertical (V) line crossing in the middle of the view,
 * each half the view's width or height long. RemoveView draws only the H line, as a minus sign.
 */
public class AddView extends View {
    protected Paint paint;
    protected float HstartX, HstartY, HendX, HendY;
    protected float VstartX, VstartY, VendX, VendY;

    public AddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#333333"));
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        HstartX = w / 4f;
        HendX = w * 3 / 4f;
        HstartY = HendY = h / 2f;
        VstartX = VendX = w / 2f;
        VstartY = h / 4f;
        VendY = h * 3 / 4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(HstartX, HstartY, HendX, HendY, paint);
        canvas.drawLine(VstartX, VstartY, VendX, VendY, paint);
    }
}
