/*
 * Draws a divider for a RecyclerView. getItemOffsets reserves a gap after each item, and onDraw
 * paints the drawable into that gap, using the same orientation and size as the offset. The layout
 * direction has to match the orientation passed in.
 */
package com.dalsatro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView divider: draws the given drawable after each item, below it in a vertical list and
 * to its right in a horizontal one. Its thickness is the drawable's own height (width), at least
 * one pixel.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mOrientation;
    private final int mDividerSize;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A drawable without its own size reports -1, e.g. a plain colour, so it falls back to a 1
        // px divider.
        int size = orientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        mDividerSize = size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one included.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are drawn, so dividers for rows scrolled off screen
        // are never painted.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The divider starts below the child's bottom margin, which is where the gap from
                // getItemOffsets lies.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + mDividerSize);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                // In a horizontal list it starts right of the child's right margin and runs the
                // padded height of the parent.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + mDividerSize, bottom);
            }
            // onDraw paints below the item views, so a row overlapping the gap would cover the
            // divider.
            mDivider.draw(c);
        }
    }
}
