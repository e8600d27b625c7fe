/*
 * Reuses AddView's fields but overrides onDraw to draw only the one line between the inherited H
 * start and end points, using the inherited paint.
 */
package com.dalsatro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class RemoveView extends AddView {
    public RemoveView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(HstartX, HstartY, HendX, HendY, paint);
    }
}
