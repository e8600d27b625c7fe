/*
 * Shows sold consignments in a paged list with pull to refresh backed by a presenter, reusing the
 * can-use record type and item layout. PAGE and assetBeanList change together: the first load and
 * a refresh start at page 1 with an empty list, load-more requests the next page, and setSoldData
 * appends each result. Unlike the other two lists, it has no item click handling and does not
 * listen for refresh events.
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
import com.dalsatro.bean.ConsignCanUseBean;
import com.dalsatro.contact.ConsignSoldContact;
import com.dalsatro.fragment.initial.adapter.ConsignSoldAdapter;
import com.dalsatro.presenter.ConsignSoldPresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ConsignSoldFragment extends MVPBaseFragment<ConsignSoldContact.presenter> implements ConsignSoldContact.view {

    /**
     * Rows use ConsignCanUseBean.RecordsBean, the same record type that setSoldData receives.
     */
    private List<ConsignCanUseBean.RecordsBean> assetBeanList;
    /**
     * 1-based number of the page last requested.
     */
    private int PAGE;
    private ConsignSoldAdapter consignSoldAdapter;

    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    public static ConsignSoldFragment newInstance() {
        return new ConsignSoldFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset on each activity creation so paging starts again from page 1.
        PAGE = 1;
        initView();
        initListener();
        showContentView();
    }

    private void initView() {
        assetBeanList = new ArrayList<>();
        consignSoldAdapter = new ConsignSoldAdapter(R.layout.item_consign_canuser, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(consignSoldAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The second argument is true only for this first request.
        presenter.getSoldData(PAGE, true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Empties the list and re-enables load-more so setSoldData can append page 1 to an
                // empty list.
                PAGE = 1;
                assetBeanList.clear();
                consignSoldAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                presenter.getSoldData(PAGE, false);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; e.g. with pages 1 and 2 loaded this fetches page
                // 3.
                PAGE++;
                presenter.getSoldData(PAGE, false);
            }
        });
    }

    @Override
    public ConsignSoldContact.presenter initPresenter() {
        return new ConsignSoldPresent(this);
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_detail;
    }

    @Override
    public void setSoldData(ConsignCanUseBean soldBean) {
        // An empty page leaves the rows unchanged; the adapter is notified either way.
        if (soldBean.getRecords().size() > 0) {
            assetBeanList.addAll(soldBean.getRecords());
        }
        consignSoldAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        // Ends whichever indicator is running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Load-more stays off until a refresh calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }
}
