/*
 * Shows a swipeable run of full-width images and reveals one button only on the last page. Tapping
 * that button stores a boolean preference, opens the main screen and closes this one. The pager
 * adapter builds each page's ImageView on demand from PAGES and removes it when the pager drops
 * it. The page-change listener ties the button's visibility to the index of the final page.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.XPreferencesUtils;

/**
 * 引导页：首次启动时翻看的几页，最后一页点"立即体验"进入主页
 */
public class GuideActivity extends MVPBaseActivity {

    /**
     * Sets the page order and page count. getCount and the last-page check both read its length,
     * so adding an entry moves the button to the new final page.
     */
    private static final int[] PAGES = {R.drawable.banner_img, R.drawable.banner_img, R.drawable.banner_img};

    private ViewPager vpGuide;
    private Button btnExperience;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        btnExperience = (Button) findViewById(R.id.btn_experience);

        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(PAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with addView in instantiateItem; without this, pages the pager discards
                // would stay in the container.
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This runs only on page changes, so the button's state before the first swipe
                // comes from the layout. With three pages, positions 0 and 1 hide the button and
                // position 2 shows it.
                btnExperience.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });

        btnExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before navigating and finishing, so it is set by the time
                // this screen is gone.
                XPreferencesUtils.put("IS_FIREST_KEY", true);
                ActivitySkipUtil.toMainActivity(GuideActivity.this);
                finish();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
