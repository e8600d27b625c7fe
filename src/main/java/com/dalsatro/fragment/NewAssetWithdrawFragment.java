/*
 * Shows a paged list of withdrawal records inside a pull-to-refresh layout. onActivityCreated sets
 * the page to 1 and builds an adapter over a list that this fragment owns. firstLoad,
 * pull-to-refresh and load-more then request pages from the presenter. Replies come back through
 * the view-contract callbacks: setWithdrawData fills the list, while setDataComplete and
 * setLoadNoMoreData end the refresh or load-more animation. PAGE is shared between the listeners
 * and setWithdrawData, which reads it to decide between replacing and appending.
 */
package com.dalsatro.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.bean.AssetWithdrawBean;
import com.dalsatro.contact.NewWithdrawContact;
import com.dalsatro.fragment.initial.adapter.NewWithdrawAdapter;
import com.dalsatro.presenter.NewWithdrawPresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewAssetWithdrawFragment extends MVPBaseFragment<NewWithdrawContact.presenter> implements NewWithdrawContact.view {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the page most recently requested. setWithdrawData reads it when a reply arrives, so it
     * must still match that reply's page. For example, refresh sets it to 1 and the next load-more
     * sets it to 2.
     */
    private int PAGE;
    /**
     * Assigned only in initView and handed straight to the adapter, so every change made here
     * appears on screen after notifyDataSetChanged.
     */
    private List<AssetWithdrawBean.RecordsBean> assetBeanList;
    private NewWithdrawAdapter withdrawAdapter;


    public static NewAssetWithdrawFragment newInstance() {
        return new NewAssetWithdrawFragment();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Only the first load passes true; refresh and load-more pass false.
        presenter.getAssetWithdrawDData(PAGE, true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts paging at 1 so the first reply replaces rather than appends.
        PAGE = 1;
        initView();
        initListener();
        showContentView();
    }

    private void initView() {
        assetBeanList = new ArrayList<>();
        withdrawAdapter = new NewWithdrawAdapter(R.layout.item_asset_withdraw, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(withdrawAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PAGE = 1;
                // Old rows stay until the reply arrives; page 1 replaces them instead of appending.
                // Clears an earlier no-more-data state so load-more works again after a refresh.
                smartRefreshLayout.resetNoMoreData();
                presenter.getAssetWithdrawDData(PAGE, false);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so the reply is treated as a later page. For
                // example, going from 1 to 2 makes setWithdrawData append.
                PAGE++;
                presenter.getAssetWithdrawDData(PAGE, false);
            }
        });
    }

    @Override
    public void setWithdrawData(AssetWithdrawBean data) {
        // Page 1 replaces what is shown; later pages are appended. An empty page adds nothing.
        if (PAGE == 1) {
            assetBeanList.clear();
        }
        // getRecords() must not be null, because calling size() on null throws here.
        if (data.getRecords().size() > 0) {
            assetBeanList.addAll(data.getRecords());
        }
        // Notified even when nothing was added, so a page 1 with zero records leaves an empty list
        // on screen.
        withdrawAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        // Both are finished because the same callback ends whichever of refresh or load-more is
        // running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Load-more stays off after this until onRefresh calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    protected int setContent() {
        // Same layout as NewsPagerFragment, which is why both binding classes look up recycleview
        // and smartfrfreshlayout.
        return R.layout.fragment_asset_detail;
    }

    @Override
    public NewWithdrawContact.presenter initPresenter() {
        return new NewWithdrawPresent(this);
    }
}
