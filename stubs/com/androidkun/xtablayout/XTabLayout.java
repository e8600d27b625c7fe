// Stand-in for the XTabLayout library's XTabLayout: a tab strip for a ViewPager, here the design
// library's TabLayout as it is (the app only calls setupWithViewPager).
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
