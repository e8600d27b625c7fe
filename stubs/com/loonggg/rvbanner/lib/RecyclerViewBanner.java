// Stand-in for the RecyclerViewBanner library's RecyclerViewBanner: a horizontal carousel on
// the support library's RecyclerView that turns one page (one item) at a time. The app only
// places it in a layout and calls none of its methods.
package com.loonggg.rvbanner.lib;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerViewBanner extends RecyclerView {

    public RecyclerViewBanner(Context context) {
        this(context, null);
    }

    public RecyclerViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
