/*
 * Shows a paged list of present asset records in a RecyclerView under a SmartRefreshLayout and
 * gets them through AssetDetailPresent. firstLoad and pull-to-refresh ask for page 1, and
 * load-more asks for the current PAGE. The presenter answers through setPresentData,
 * setDataComplete and setLoadNoMoreData. setPresentData raises PAGE only after a full page and
 * keeps a short page in oldAssetBeanList, so that asking for the same page again replaces those
 * rows instead of adding them twice.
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
import com.dalsatro.fragment.initial.adapter.AssetPresentAdapter;
import com.dalsatro.presenter.AssetDetailPresent;

import java.util.ArrayList;
import java.util.List;

public class AssetPresentFragment extends MVPBaseFragment<AssetDetailContact.presenter> implements AssetDetailContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    private AssetPresentAdapter presentAdapter;
    /**
     * Rows behind presentAdapter. The list is changed in place and followed by
     * notifyDataSetChanged, and it is never reassigned.
     */
    private List<AssetPresentBean.RecordsBean> assetBeanList;
    /**
     * Next 1-based page to request. Only setPresentData raises it, and onActivityCreated and
     * refresh set it back to 1.
     */
    private int PAGE;
    /**
     * Last response shorter than pageCount, or empty, removed from assetBeanList before the next
     * response is added.
     */
    private List<AssetPresentBean.RecordsBean> oldAssetBeanList;
    private View headView;

    public static AssetPresentFragment newInstance() {
        return new AssetPresentFragment();
    }

    @Override
    public AssetDetailPresent initPresenter() {
        return new AssetDetailPresent(this);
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

        // true is passed only here; refresh and load-more pass false.
        presenter.getAssetPresentData(PAGE, true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PAGE = 1;
                // The list is emptied on screen before the request. The remembered short page is
                // dropped so it cannot be removed from the new data, and resetNoMoreData turns
                // load-more back on.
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
                // setPresentData has already advanced PAGE past a full page; after a short page the
                // same page is asked again.
                presenter.getAssetPresentData(PAGE, false);
            }
        });
    }

    private void initView() {
        headView = View.inflate(getContext(), R.layout.layout_recyclerview_block_1_divider, null);
        assetBeanList = new ArrayList<>();
        oldAssetBeanList = new ArrayList<>();

        presentAdapter = new AssetPresentAdapter(R.layout.item_asset_detail, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(presentAdapter);
        // headView has no parent and is used only as this adapter's header.
        presentAdapter.addHeaderView(headView);
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_present;
    }

    @Override
    public void setPresentData(AssetPresentBean bean) {
        // A short page is remembered so the next load can replace it instead of duplicating it
        if (bean.getPageCount() > bean.getRecords().size()) {
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(bean.getRecords());
            // The old remembered list is emptied first, then the field takes this response's list.
            oldAssetBeanList.clear();

            oldAssetBeanList = bean.getRecords();
        } else {
            // A response at least pageCount long replaces the remembered short page, is appended
            // and moves PAGE on.
            PAGE++;
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(bean.getRecords());
            // After a full page nothing is remembered, so the following removeAll has nothing to
            // remove.
            oldAssetBeanList.clear();
        }

        presentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDealData(AssetDealBean bean) {

    }

    @Override
    public void setDataComplete() {
        // The callback does not tell refresh from load-more, so both indicators are finished.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Further load-more requests stop until onRefresh calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }
}
