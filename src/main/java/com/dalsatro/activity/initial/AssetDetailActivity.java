/*
 * Shows asset details as four swipeable tabbed pages, with one fragment each for trades, gifts,
 * promotion and withdrawals. initFragment fills mFragmentList, sets MyPagerAdapter on the
 * ViewPager and then links the tab bar to the pager. The adapter reads the page count from
 * mFragmentList and the titles from CHANNELS, using the same index for both. The screen has no
 * presenter of its own.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.fragment.NewAssertDealFragment;
import com.dalsatro.fragment.NewAssetPresentFragment;
import com.dalsatro.fragment.NewAssetPromotionFragment;
import com.dalsatro.fragment.NewAssetWithdrawFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetDetailActivity extends MVPBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.type_tab)
    XTabLayout tabView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab titles in the same order as the fragments added in initFragment. Both must keep the same
     * length, because getPageTitle indexes this array with positions counted from mFragmentList.
     */
    private static final String[] CHANNELS = new String[]{"交易", "赠送", "推广", "提现"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_detail);
        initView();
        initFragment();
        initListener();
    }

    private void initView() {
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns null because this screen has no presenter of its own.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initFragment() {
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mFragmentList.add(NewAssertDealFragment.newInstance());
        mFragmentList.add(NewAssetPresentFragment.newInstance());
        mFragmentList.add(NewAssetPromotionFragment.newInstance());
        mFragmentList.add(NewAssetWithdrawFragment.newInstance());
        viewPager.setAdapter(myPagerAdapter);
        // A limit of 4 covers the three neighbours any page can have, so all four fragments stay
        // created while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        initTabView();
    }

    private void initMagicIndicator() {
    }

    private void initTabView() {
        // Called after the adapter is set, so the linked tabs can take their titles from it.
        tabView.setupWithViewPager(viewPager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CHANNELS[position];
        }

        /**
         * Returns the prebuilt instance at that index instead of creating a new fragment.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

    }
}
