/*
 * Shows three consignment fragments in a ViewPager, with a tab bar whose titles come from
 * CHANNELS. onCreate inflates the layout, adds one instance of each fragment to mFragmentList,
 * then sets the pager adapter and links the tab bar to the pager. The back button closes the
 * screen. No presenter is used.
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
import com.dalsatro.fragment.ConsignCanUseFragment;
import com.dalsatro.fragment.ConsignInSealFragment;
import com.dalsatro.fragment.ConsignSoldFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewConsignActivity extends MVPBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.type_tab)
    XTabLayout tabView;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Tab titles in page order. Their count and order must match the three fragments added in
     * initFragment.
     */
    private static final String[] CHANNELS = new String[]{"可寄售", "寄售中","已成交"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragments;
    /**
     * Filled once in initFragment and read by MyPagerAdapter for both items and count, so it must
     * be full before setAdapter runs.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_consign);
        initView();
        initFragment();
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
    }

    private void initFragment() {
        // The adapter reads mFragmentList only when it is asked, so creating it before the
        // fragments are added works as long as setAdapter comes after.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mFragmentList.add(ConsignCanUseFragment.newInstance());
        mFragmentList.add(ConsignInSealFragment.newInstance());
        mFragmentList.add(ConsignSoldFragment.newInstance());

        viewPager.setAdapter(myPagerAdapter);
        // A limit of 3 keeps up to three pages alive on each side of the current one, so all three
        // fragments stay loaded once they are created.
        viewPager.setOffscreenPageLimit(3);
        initTabView();

    }

    private void initTabView() {
        // Links the tab bar to the pager so that the selected tab and the visible page follow each
        // other.
        tabView.setupWithViewPager(viewPager);
    }

    private void initView() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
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
            // position runs from 0 to 2, matching the three entries in CHANNELS and the three
            // fragments.
            return CHANNELS[position];
        }
    }
}
