/*
 * Shows messages in two tabs, unread first and read second. Each tab is a fragment held in a
 * ViewPager and linked to an XTabLayout. onCreate fills the fragment list, gives the pager an
 * adapter that reads from that list, and then links the tab bar to the pager, with titles taken
 * from CHANNELS. No presenter is created: initPresenter returns null and setMessageData does
 * nothing.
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
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.MessageContact;
import com.dalsatro.fragment.initial.ReadMessageFragment;
import com.dalsatro.fragment.initial.UnReadMessageFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * 消息页已读未读分类 Activity
 */

public class MessageActivity extends MVPBaseActivity<MessageContact.presenter> implements MessageContact.view {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.type_tab)
    XTabLayout tabView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Titles by page position. They must keep the same order and count as mFragmentList, because
     * getPageTitle indexes this array directly.
     */
    private final static String[] CHANNELS = new String[]{"未读", "已读"};
    // 装载 Fragment 的集合
    private final List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initView();
        initFragment();
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initFragment() {
        // The adapter reads mFragmentList each time it is asked, so it sees the two fragments
        // added below before setAdapter runs.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mFragmentList.add(UnReadMessageFragment.newInstance());
        mFragmentList.add(ReadMessageFragment.newInstance());

        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with only 2 pages keeps both fragments alive at all times.
        viewPager.setOffscreenPageLimit(3);
        initTabView();
    }

    private void initTabView() {
        // Called after setAdapter, so the pager already has its two pages when the tab bar is
        // linked.
        tabView.setupWithViewPager(viewPager);
    }

    private void initView() {
    }

    @Override
    public MessageContact.presenter initPresenter() {
        // No presenter exists, so this page makes no requests through one.
        return null;
    }

    @Override
    public void setMessageData() {

    }

    /**
     * Not static, so it can read the activity's mFragmentList.
     */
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

        @Override
        public Fragment getItem(int pos) {
            // Returns the stored instances. FragmentPagerAdapter calls this only when the manager
            // does not already hold a fragment for that page.
            return mFragmentList.get(pos);
        }
    }
}
