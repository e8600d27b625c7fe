/*
 * Shows items already on consignment in a paged list with pull to refresh, fed by a presenter that
 * calls the view methods here. It uses the same PAGE and list reset pattern as the can-use list,
 * but setInSealData also clears the list whenever the result is for page 1. Tapping an item asks
 * the presenter to cancel that consignment by its sell code. When the presenter then calls
 * setCancel, a ToRefreshAssetForestEvent is posted, and each registered subscriber, including this
 * fragment and ConsignCanUseFragment, reloads from page 1.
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
import com.dalsatro.bean.ConsignInSealBean;
import com.dalsatro.contact.ConsignInSealContact;
import com.dalsatro.event.ToRefreshAssetForestEvent;
import com.dalsatro.fragment.initial.adapter.ConsignInSealAdapter;
import com.dalsatro.presenter.ConsignInSealPresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//已托售
public class ConsignInSealFragment extends MVPBaseFragment<ConsignInSealContact.presenter> implements ConsignInSealContact.view, ConsignInSealAdapter.OnConsignClickListener {

    private List<ConsignInSealBean.RecordsBean> assetBeanList;
    /**
     * 1-based number of the page last requested; setInSealData checks it to decide between
     * replacing the list and appending to it.
     */
    private int PAGE;
    private ConsignInSealAdapter consignInSealAdapter;

    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    public static ConsignInSealFragment newInstance() {
        return new ConsignInSealFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept registered until onDestroy so the event posted by setCancel also reloads this list.
        EventBus.getDefault().register(this);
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
        consignInSealAdapter = new ConsignInSealAdapter(R.layout.item_consign_canuser, assetBeanList);
        // Item clicks come back to onConsignClick.
        consignInSealAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(consignInSealAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The second argument is true only for this first request.
        presenter.getInSealData(PAGE, true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging, empties the rows and turns load-more back on before fetching page
                // 1.
                PAGE = 1;
                assetBeanList.clear();
                consignInSealAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                presenter.getInSealData(PAGE, false);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; e.g. after page 2 this fetches page 3, which is
                // appended because PAGE is no longer 1.
                PAGE++;
                presenter.getInSealData(PAGE, false);
            }
        });
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_detail;
    }

    @Override
    public void setInSealData(ConsignInSealBean inSealBean) {
        // A response for page 1 replaces the whole list. Later pages are appended to it.
        if (PAGE == 1) {
            assetBeanList.clear();
        }
        // An empty page adds nothing, but the adapter is still notified.
        if (inSealBean.getRecords().size() > 0) {
            assetBeanList.addAll(inSealBean.getRecords());
        }
        consignInSealAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCancel() {
        // postSticky also keeps this event as the latest sticky one; the handler below has no
        // sticky flag, so only subscribers registered now act on it.
        EventBus.getDefault().postSticky(new ToRefreshAssetForestEvent(true));
    }

    @Override
    public void setEmpty() {
        // Clears the rows when the presenter reports that there is nothing to show.
        assetBeanList.clear();
        consignInSealAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        // Both are called so that a refresh and a load-more both end correctly.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Load-more stays off until resetNoMoreData runs on a refresh or an event.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public ConsignInSealContact.presenter initPresenter() {
        return new ConsignInSealPresent(this);
    }

    @Subscribe
    public void onEventMainThread(ToRefreshAssetForestEvent event) {
        // Events with isRefresh false are ignored.
        if (event.isRefresh()) {
            smartRefreshLayout.resetNoMoreData();
            assetBeanList.clear();
            consignInSealAdapter.notifyDataSetChanged();
            PAGE = 1;
            presenter.getInSealData(PAGE, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onConsignClick(ConsignInSealBean.RecordsBean consignBean) {
        // The consignment is identified by its sell code, not its goods code.
        presenter.cancelConsignData(consignBean.getSellCode());
    }
}
