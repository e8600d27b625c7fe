/*
 * Gives fragments a few shared helpers. In onCreate it keeps the hosting activity as a context and
 * opens a preference helper on the file "sp_login"; the other methods are utilities. The toast
 * uses the application context from xUtils, so it does not depend on the fragment still being
 * attached. Each screen-metric getter reads the default display through mContext, so it works only
 * after onCreate has run.
 */
package com.dalsatro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalsatro.utils.SharePreferenceUtil;

import org.xutils.DbManager;
import org.xutils.x;

public class BaseFragment extends Fragment {

    protected DbManager db;
    protected SharePreferenceUtil sUtil;
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs after the fragment attaches; every
        // window getter below relies on this value.
        mContext = getActivity();
        sUtil = new SharePreferenceUtil(getActivity(), "sp_login");
    }

    protected void showToast(String msg) {
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts dip to pixels with the given context's display density and truncates the float
     * result; e.g. 15 dip at density 1.5 gives 22.5, returned as 22.
     */
    public static int dipToPix1els(int dip, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕宽度
     */
    public int getWindowWidth() {
        // A fresh DisplayMetrics is filled on each call, so the result follows the current display
        // size and orientation.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public int getWindowHeitht() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * dp
     */
    public float getWindowDp() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // This is the scale factor, such as 2.0, not a dp measurement.
        return dm.density;
    }

    /**
     * DPI
     */
    public int getWindowDpi() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Dots per inch, equal to density times 160; e.g. density 2.0 gives 320.
        return dm.densityDpi;
    }

}
