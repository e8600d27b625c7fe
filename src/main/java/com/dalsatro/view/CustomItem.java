/*
 * Tab item for the bottom tab strip in which every setter override ignores its argument and
 * getTitle returns null. Checked state, icons, title and message badge are therefore not stored or
 * drawn by this class, and any visible content comes from the base class.
 */
package com.dalsatro.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class CustomItem extends BaseTabItem {
    public CustomItem(@NonNull Context context) {
        super(context);
    }

    public CustomItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {

    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {

    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {

    }

    @Override
    public void setTitle(String title) {

    }

    /**
     * Returns null because setTitle keeps nothing.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setMessageNumber(int number) {

    }

    @Override
    public void setHasMessage(boolean hasMessage) {

    }
}
