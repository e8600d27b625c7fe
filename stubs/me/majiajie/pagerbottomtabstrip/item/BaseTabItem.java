// Stand-in for the PagerBottomTabStrip library's BaseTabItem: one tab of the bottom bar, which
// shows whether it is checked, its icons and title, and a message mark.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setChecked(boolean checked);

    /** The icon shown while the tab is checked. */
    public abstract void setSelectedDrawable(Drawable drawable);

    /** The icon shown while the tab is not checked. */
    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setTitle(String title);

    public abstract String getTitle();

    /** A count of unread messages on the tab; 0 or less shows none. */
    public abstract void setMessageNumber(int number);

    /** A dot on the tab for unread messages, without a count. */
    public abstract void setHasMessage(boolean hasMessage);
}
