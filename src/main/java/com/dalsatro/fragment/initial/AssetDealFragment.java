/*
 * Shows a paged list of deal records in a RecyclerView under a SmartRefreshLayout and gets them
 * through AssetDetailPresent. firstLoad asks for page 1, pull-to-refresh starts again from page 1,
 * and load-more asks for the current PAGE. The presenter answers through setDealData,
 * setDataComplete and setLoadNoMoreData. PAGE, assetBeanList and oldAssetBeanList are state shared
 * by the listeners and setDealData: PAGE moves on only after a full page, and the last short page
 * is kept so that asking for that page again does not show its rows twice.
 */
package com.dalsatro.fragment.initial;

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
import com.dalsatro.bean.AssetDealBean;
import com.dalsatro.bean.AssetPresentBean;
import com.dalsatro.contact.AssetDetailContact;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.fragment.initial.adapter.AssetDetailAdapter;
import com.dalsatro.presenter.AssetDetailPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 功能描述：已成交的产品
 */

public class AssetDealFragment extends MVPBaseFragment<AssetDetailContact.presenter> implements AssetDetailContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    private AssetDetailAdapter assetDetailAdapter;
    /**
     * Rows shown by the adapter. The list is changed in place and followed by
     * notifyDataSetChanged, and it is never given to the adapter again.
     */
    private List<AssetDealBean.RecordsBean> assetBeanList;
    /**
     * 1-based number of the page to request next. It is set to 1 in onActivityCreated and on
     * refresh, and only setDealData raises it.
     */
    private int PAGE;
    /**
     * Records of the last response that was shorter than pageCount, or empty. setDealData removes
     * these from assetBeanList before it adds the next response.
     */
    private List<AssetDealBean.RecordsBean> oldAssetBeanList;
    private View headView;

    public static AssetDealFragment newInstance() {
        return new AssetDealFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PAGE = 1;
        initView();
        initListener();
        showContentView();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Only this first request passes true as the second argument; refresh and load-more pass
        // false.
        presenter.getAssetDealData(PAGE, true);
    }

    private void initView() {
        headView = View.inflate(getContext(), R.layout.layout_recyclerview_block_1_divider, null);
        assetBeanList = new ArrayList<>();
        oldAssetBeanList = new ArrayList<>();

        assetDetailAdapter = new AssetDetailAdapter(R.layout.item_asset_detail, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(assetDetailAdapter);
        // headView is inflated with no parent and then used only as the adapter's header.
        assetDetailAdapter.addHeaderView(headView);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PAGE = 1;
                // Clearing and notifying empties the screen while the request runs. Clearing
                // oldAssetBeanList stops a short page from before the refresh being removed from
                // fresh data. resetNoMoreData lets load-more fire again after
                // finishLoadmoreWithNoMoreData.
                assetBeanList.clear();
                assetDetailAdapter.notifyDataSetChanged();
                oldAssetBeanList.clear();
                smartRefreshLayout.resetNoMoreData();

                presenter.getAssetDealData(PAGE, false);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // setDealData has already advanced PAGE past a full page; after a short page the
                // same page is asked again.

                presenter.getAssetDealData(PAGE, false);
            }
        });
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_detail;
    }

    @Override
    public AssetDetailPresent initPresenter() {
        return new AssetDetailPresent(this);
    }

    @Override
    public void setPresentData(AssetPresentBean bean) {

    }

    @Override
    public void setDealData(AssetDealBean bean) {
        // A short page is remembered so the next load can replace it instead of duplicating it
        if (bean.getPageCount() > bean.getRecords().size()) {
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(bean.getRecords());

            // The earlier remembered list is emptied before the field is pointed at this
            // response's own records list.
            oldAssetBeanList.clear();
            oldAssetBeanList = bean.getRecords();
        } else {
            // A response at least pageCount long replaces the remembered short page, is appended
            // and moves PAGE on.
            PAGE++;
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(bean.getRecords());
            // Nothing is remembered after a full page, so the removeAll for the next response
            // removes nothing.
            oldAssetBeanList.clear();
        }

        // A full notify is used because rows may have been removed as well as added.
        assetDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        // Both are finished because this callback does not say whether a refresh or a load-more
        // has ended.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Load-more stays off until onRefresh calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }
}
