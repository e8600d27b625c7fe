/*
 * Shows one news category as a paged list with pull-to-refresh and load-more. onCreate reads the
 * category code from the arguments set by newInstance, and each request sends that code with the
 * current page. Refresh clears the list before asking for page 1, so setNewsData always appends.
 * Tapping a row opens the record's news URL in a web view.
 */
package com.dalsatro.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.bean.NewsBean;
import com.dalsatro.contact.NewsPageContact;
import com.dalsatro.fragment.initial.adapter.NewsPagerAdapter;
import com.dalsatro.presenter.NewsPagePresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerFragment extends MVPBaseFragment<NewsPageContact.presenter> implements NewsPageContact.view {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    private int PAGE;
    private List<NewsBean.RecordsBean> assetBeanList;
    private NewsPagerAdapter newsPagerAdapter;
    /**
     * Read once in onCreate and sent with every request; it is not changed afterwards.
     */
    private int type;

    public static NewsPagerFragment newInstance(int type) {
        NewsPagerFragment pagerFragment = new NewsPagerFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate.
        bundle.putInt("type", type);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Only the first load passes true; refresh and load-more pass false.
        presenter.getNewsData(type, PAGE, true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PAGE = 1;
        initView();
        initListener();
        showContentView();
    }

    private void initView() {
        assetBeanList = new ArrayList<>();
        newsPagerAdapter = new NewsPagerAdapter(R.layout.news_page_item, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(newsPagerAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));

        newsPagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter displays, so the tap maps to that
                // row's record.
                ActivitySkipUtil.toCommonWebActivity(mContext,"资讯详情",assetBeanList.get(position).getNewsUrl());
            }
        });
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PAGE = 1;
                // Clearing here, before the reply arrives, is what lets setNewsData always append;
                // the list shows empty while page 1 is pending.
                assetBeanList.clear();
                newsPagerAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                presenter.getNewsData(type, PAGE, false);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request. For example, going from 1 to 2 asks for the second
                // page, which setNewsData appends.
                PAGE++;
                presenter.getNewsData(type, PAGE, false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was made through newInstance, and then this
        // line throws.
        type = getArguments().getInt("type");
    }

    @Override
    public NewsPageContact.presenter initPresenter() {
        return new NewsPagePresenter(this);
    }

    @Override
    public void setNewsData(NewsBean data) {
        // The first load relies on the list starting empty from initView, and a refresh relies on
        // onRefresh having cleared it.
        if (data.getRecords().size() > 0) {
            assetBeanList.addAll(data.getRecords());
        }

        newsPagerAdapter.notifyDataSetChanged();
    }
    @Override
    public void setLoadComplete() {
        // Both are finished because this one callback ends either a refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Load-more stays disabled until onRefresh calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_detail;
    }

}
