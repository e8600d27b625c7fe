/*
 * Shows asset present records page by page in a RecyclerView inside a SmartRefreshLayout, driven
 * by a NewPresentContact presenter. onActivityCreated sets PAGE to 1, builds the adapter, wires
 * pull-to-refresh and load-more, and shows the content view. firstLoad requests page 1 with the
 * flag true, while refresh and load-more pass false. Replies arrive in setPresentData, where PAGE
 * moves on only after a full page, and oldAssetBeanList holds the last partial batch so that a
 * repeat request for the same page replaces it.
 */
package com.dalsatro.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.bean.AssetPresentBean;
import com.dalsatro.contact.NewPresentContact;
import com.dalsatro.fragment.initial.adapter.NewPresentAdapter;
import com.dalsatro.presenter.NewZsPresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewAssetPresentFragment extends MVPBaseFragment<NewPresentContact.presenter> implements NewPresentContact.view{

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Next page to request; starts at 1 and returns to 1 on refresh.
     */
    private int PAGE;
    /**
     * Shared with presentAdapter, so it is changed in place and never reassigned.
     */
    private List<AssetPresentBean.RecordsBean> assetBeanList;
    private List<AssetPresentBean.RecordsBean> oldAssetBeanList;
    private NewPresentAdapter presentAdapter;

    private View headView;

    public static NewAssetPresentFragment newInstance(){
        return new NewAssetPresentFragment();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.getAssetPresentData(PAGE, true);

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
        oldAssetBeanList = new ArrayList<>();

        presentAdapter = new NewPresentAdapter(R.layout.item_asset_present_new, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(presentAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));

    }

    private void initListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PAGE = 1;

                // Clearing both lists means the first reply after refresh has nothing to remove;
                // resetNoMoreData re-enables load-more after setLoadNoMoreData.
                assetBeanList.clear();
                presentAdapter.notifyDataSetChanged();
                oldAssetBeanList.clear();
                smartRefreshLayout.resetNoMoreData();
                presenter.getAssetPresentData(PAGE, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the current PAGE; after a partial page this repeats the same page
                // number.
                presenter.getAssetPresentData(PAGE, false);
            }
        });
    }

    @Override
    public void setPresentData(AssetPresentBean assetBean) {
        // A reply with fewer records than getPageCount() counts as a partial page and replaces the
        // previous partial batch, matched by equals. A full reply also replaces that batch, is
        // appended and advances PAGE.
        if (assetBean.getPageCount() > assetBean.getRecords().size()) {

            // Example with a count of 10: page 1 returns 6 records, which are appended and kept as
            // the old batch; load-more asks for page 1 again, and a reply of 10 removes the 6,
            // appends the 10 and moves PAGE to 2.
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(assetBean.getRecords());
            oldAssetBeanList.clear();
            // The old batch now refers to the list that getRecords() returned, which the next call
            // empties.
            oldAssetBeanList = assetBean.getRecords();

        }else {
            PAGE ++;
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(assetBean.getRecords());
            oldAssetBeanList.clear();
        }
        presentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public NewPresentContact.presenter initPresenter() {
        return new NewZsPresent(this);
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_detail;
    }
}
