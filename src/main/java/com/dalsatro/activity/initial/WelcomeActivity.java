/*
 * Waits 1.5 seconds on a Handler, then reads a stored flag to choose the next screen and finishes,
 * so pressing back never returns here.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.os.Handler;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.XPreferencesUtils;

/**
 * 启动页：首次启动进入引导页，之后进入主页
 */
public class WelcomeActivity extends MVPBaseActivity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // 1500 ms delay; because Boolean.TRUE.equals is used, a null result for the flag counts as
        // false and leads to the guide.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // IS_FIREST_KEY is set true once the guide has been seen or the user has logged in.
                if (Boolean.TRUE.equals(XPreferencesUtils.get("IS_FIREST_KEY", Boolean.class))) {
                    ActivitySkipUtil.toMainActivity(WelcomeActivity.this);
                } else {
                    ActivitySkipUtil.toGuideActivity(WelcomeActivity.this);
                }
                finish();
            }
        }, 1500);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation if the screen is destroyed within the delay, so it never
        // starts another activity after leaving.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
