/*
 * Shows news categories as tabs above a swipeable pager. onActivityCreated sets up the title bar
 * and asks the presenter for the category list. setNewsType stores the categories and builds one
 * NewsPagerFragment per category code, then attaches the adapter and links the tabs. The adapter
 * reads pages from mFragments and titles from typeArras at the same position.
 */
package com.dalsatro.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsatro.R;
import com.dalsatro.bean.NewsType;
import com.dalsatro.contact.NewsContactNew;
import com.dalsatro.presenter.NewsPresenterNew;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentNew extends MVPBaseFragment<NewsContactNew.presenter> implements NewsContactNew.view {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.type_tab)
    XTabLayout typeView;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * getPageTitle indexes this list at the same position as mFragments. The two line up only
     * while every type has a non-empty code; if type 0 had none, page 0 would carry type 0's title
     * over type 1's list.
     */
    private ArrayList<NewsType> typeArras = new ArrayList<>();

    public static NewsFragmentNew newInstance() {
        return new NewsFragmentNew();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        presenter.getNewsType();
        showContentView();
    }


    private void initViewPager() {
        for (int i = 0; i < typeArras.size(); i++) {
            NewsType type = typeArras.get(i);
            if (!TextUtils.isEmpty(type.getCode())) {
                // A code that is not a plain integer makes parseInt throw NumberFormatException.
                mFragments.add(NewsPagerFragment.newInstance(Integer.parseInt(type.getCode())));
            }
        }

        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // Keeps every other page alive. For example, 4 types give a limit of 3, so pages are not
        // rebuilt on swipe.
        mViewPager.setOffscreenPageLimit(typeArras.size() - 1);//设置下缓存区

        // Tab labels come from MyPagerAdapter.getPageTitle.
        typeView.setupWithViewPager(mViewPager);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();

    }

    private void initView() {
        setTitleShow(true);
        setTitle("资讯");
        setTopBg(1);

    }


    @Override
    public void setLoadComplete() {
        // The tab container has no list of its own, so the load callbacks do nothing here.
        ;
    }

    @Override
    public void setLoadNoMoreData() {
        ;
    }

    @Override
    public void setRefreshComplete() {
        ;
    }

    @Override
    public void setNewsType(List<NewsType> data) {
        // Appends rather than replaces, so a second call adds the same types again to both lists
        // and installs a new adapter.
        typeArras.addAll(data);
        initViewPager();
    }

    @Override
    public NewsContactNew.presenter initPresenter() {
        return new NewsPresenterNew(this);
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_news_new;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeArras.get(position).getCodeDesc();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
