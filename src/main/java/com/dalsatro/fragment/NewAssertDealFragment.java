/*
 * Shows asset deal records page by page in a RecyclerView inside a SmartRefreshLayout, driven by a
 * NewAssetDetailContact presenter. onActivityCreated sets PAGE to 1, builds the adapter, wires
 * pull-to-refresh and load-more, and shows the content view; firstLoad then requests page 1 with
 * the flag true, while refresh and load-more pass false. The presenter answers through
 * setDealData, setDataComplete and setLoadNoMoreData. PAGE advances only when a full page arrives,
 * so a load-more after a partial page asks for the same page again.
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
import com.dalsatro.bean.AssetDealBean;
import com.dalsatro.contact.NewAssetDetailContact;
import com.dalsatro.fragment.initial.adapter.NewAssetDetailAdapter;
import com.dalsatro.presenter.NewAssetDetailPresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewAssertDealFragment extends MVPBaseFragment<NewAssetDetailContact.presenter> implements NewAssetDetailContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Next page to request; starts at 1 and returns to 1 on refresh.
     */
    private int PAGE;
    /**
     * The adapter holds this same list, so it is changed in place with clear, removeAll and
     * addAll, never reassigned.
     */
    private List<AssetDealBean.RecordsBean> assetBeanList;
    /**
     * Records of the last partial reply, kept so that the same page's next reply can replace them;
     * it is emptied after a full page.
     */
    private List<AssetDealBean.RecordsBean> oldAssetBeanList;
    private NewAssetDetailAdapter assetDetailAdapter;

    private View headView;

    public static NewAssertDealFragment newInstance(){
        return new NewAssertDealFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PAGE = 1;
        initView();
        initListener();

        showContentView();
    }

    /**
     * Reached through the base visibleToUser, so it runs at most once per instance.
     */
    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.getAssetDealData(PAGE, true);

    }

    private void initListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PAGE = 1;

                // Both lists are emptied so the first reply after refresh has nothing to remove;
                // resetNoMoreData re-enables load-more after setLoadNoMoreData.
                assetBeanList.clear();
                oldAssetBeanList.clear();
                assetDetailAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                presenter.getAssetDealData(PAGE, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // PAGE is not incremented here; setDealData does that only for a full page.
                presenter.getAssetDealData(PAGE, false);
            }
        });
    }

    private void initView() {
        assetBeanList = new ArrayList<>();
        oldAssetBeanList = new ArrayList<>();

        assetDetailAdapter = new NewAssetDetailAdapter(R.layout.item_asset_detail_new, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(assetDetailAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));

    }


    @Override
    public void setDealData(AssetDealBean assetBean) {
        // A reply with fewer records than getPageCount() counts as a partial page. Records from
        // the previous partial reply are removed, matched by equals, and replaced by these. With a
        // count of 10, a reply of 4 records replaces the last partial batch, and a reply of 10
        // (the same page, now full) also replaces it, is appended and PAGE advances.
        if (assetBean.getPageCount() > assetBean.getRecords().size()) {

            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(assetBean.getRecords());
            oldAssetBeanList.clear();
            // From now on the old batch is the list that getRecords() returned, which the next
            // call empties with clear().
            oldAssetBeanList = assetBean.getRecords();

        }else {
            PAGE ++;
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(assetBean.getRecords());
            // Emptied so that the next reply removes nothing from the list shown.
            oldAssetBeanList.clear();
        }
        assetDetailAdapter.notifyDataSetChanged();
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
    public NewAssetDetailContact.presenter initPresenter() {
        return new NewAssetDetailPresent(this);
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_detail;
    }
}
