/*
 * Shows five order-status tabs over a ViewPager and opens on the tab given by EXTRA_INDEX. Each
 * tab holds a GoodsOrderFragment created with its tab index. initFragment fills mFragmentList
 * before the adapter is set. The adapter takes pages from that list and titles from CHANNELS, so
 * the two must stay the same length.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.fragment.initial.GoodsOrderFragment;
import com.sun.baselib.mvpbase.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单：按订单状态分页，每页一个GoodsOrderFragment，EXTRA_INDEX选中打开时的那一页
 */
public class GoodsOrderActivity extends MVPBaseActivity<BasePresenter> {

    /**
     * 页的位置就是GoodsOrderFragment的类型，和GoodsOrderAdapter的0到4一一对应
     */
    private static final String[] CHANNELS = new String[]{"全部", "待付款", "待发货", "待收货", "交易成功"};
    /**
     * Filled once in initFragment. The pager adapter reads it by position.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    private ImageView ivBack;
    private XTabLayout tabView;
    private ViewPager viewPager;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tabView = (XTabLayout) findViewById(R.id.type_tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        initFragment();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFragment() {
        for (int i = 0; i < CHANNELS.length; i++) {
            mFragmentList.add(GoodsOrderFragment.newInstance(i));
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so all five fragments are kept once created rather than
        // torn down when off screen.
        viewPager.setOffscreenPageLimit(CHANNELS.length);
        // Called after the adapter is set, so the tabs take their titles from getPageTitle.
        tabView.setupWithViewPager(viewPager);
        int index = getIntent().getIntExtra("EXTRA_INDEX", 0);
        // An out-of-range index, such as -1 or 7, is ignored and the pager stays on tab 0 (全部).
        if (index >= 0 && index < CHANNELS.length) {
            viewPager.setCurrentItem(index);
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from CHANNELS by position, which matches the fragment list because
            // initFragment created one fragment per channel.
            return CHANNELS[position];
        }
    }
}
