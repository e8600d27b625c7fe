/*
 * Shows asset promotion records in a RecyclerView inside a SmartRefreshLayout, driven by a
 * NewPromotionContact presenter. onActivityCreated sets PAGE to 1, builds the adapter, wires
 * pull-to-refresh and load-more, and shows the content view, and firstLoad requests page 1 with
 * the flag true. Unlike the other asset lists, it advances PAGE in the load-more listener before
 * each request and simply appends every non-empty reply. The presenter ends loading through
 * setDataComplete and setLoadNoMoreData.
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
import com.dalsatro.bean.AssetPromotionBean;
import com.dalsatro.contact.NewPromotionContact;
import com.dalsatro.fragment.initial.adapter.NewPromotionAdapter;
import com.dalsatro.presenter.NewPromotionPresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewAssetPromotionFragment extends MVPBaseFragment<NewPromotionContact.presenter> implements NewPromotionContact.view{

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Last page requested; 1 after setup or refresh, and one higher with each load-more.
     */
    private int PAGE;
    /**
     * Shared with promotionAdapter, so it is changed in place and never reassigned.
     */
    private List<AssetPromotionBean.RecordsBean> assetBeanList;
    private NewPromotionAdapter promotionAdapter;

    public static NewAssetPromotionFragment newInstance(){
        return new NewAssetPromotionFragment();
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

        promotionAdapter = new NewPromotionAdapter(R.layout.item_asset_promotion, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(promotionAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));

    }

    private void initListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                PAGE = 1;

                // Emptied before page 1 is requested again; resetNoMoreData re-enables load-more
                // after setLoadNoMoreData.
                assetBeanList.clear();
                promotionAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                presenter.getAssetPresentData(PAGE, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request whatever the last reply held, so successive
                // load-mores ask for pages 2, 3, 4 and so on.
                PAGE ++;
                presenter.getAssetPresentData(PAGE, false);
            }
        });
    }

    @Override
    public void setPromotionData(AssetPromotionBean assetBean) {
        // An empty reply adds nothing, but the adapter is still notified.
        if (assetBean.getRecords().size() > 0) {
            assetBeanList.addAll(assetBean.getRecords());
        }
        promotionAdapter.notifyDataSetChanged();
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
    public NewPromotionContact.presenter initPresenter() {
        return new NewPromotionPresent(this);
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_detail;
    }
}
