/*
 * Shows items that can be put up for consignment in a paged list with pull to refresh, while a
 * presenter fetches pages and calls the view methods here. PAGE holds the last requested page and
 * assetBeanList holds the rows the adapter shows, so every reset clears the list, notifies the
 * adapter and sets PAGE back to 1. The first load, a pull to refresh and a
 * ToRefreshAssetForestEvent all start from page 1, load-more asks for the next page, and
 * setCanUseData appends each result. Tapping an item opens ConsignActivity with that item's
 * details.
 */
package com.dalsatro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.initial.ConsignActivity;
import com.dalsatro.bean.ConsignCanUseBean;
import com.dalsatro.bean.NewAssetBean;
import com.dalsatro.contact.ConsignCanUseContact;
import com.dalsatro.event.ToRefreshAssetForestEvent;
import com.dalsatro.fragment.initial.adapter.ConsignCanUseAdapter;
import com.dalsatro.presenter.ConsignCanUsePresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//可出售
public class ConsignCanUseFragment extends MVPBaseFragment<ConsignCanUseContact.presenter> implements ConsignCanUseContact.view, ConsignCanUseAdapter.OnConsignClickListener {
    /**
     * Package-private so ConsignCanUseFragment_ViewBinding can assign it when the views are bound.
     */
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private ConsignCanUseAdapter consignCanUseAdapter;
    private List<ConsignCanUseBean.RecordsBean> assetBeanList;
    /**
     * 1-based number of the page last requested; its results are appended to assetBeanList.
     */
    private int PAGE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so refresh events are received for the fragment's
        // whole lifetime.
        EventBus.getDefault().register(this);
    }

    public static ConsignCanUseFragment newInstance() {
        return new ConsignCanUseFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset on each activity creation so a re-created view starts again from the first page.
        PAGE = 1;
        initView();
        initListener();
        showContentView();
    }

    private void initView() {
        // The adapter is given this list, and the fragment only changes it in place and then
        // notifies the adapter, so the reference must not be replaced.
        assetBeanList = new ArrayList<>();
        consignCanUseAdapter = new ConsignCanUseAdapter(R.layout.item_consign_canuser, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(consignCanUseAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));
        consignCanUseAdapter.setListener(this);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The second argument is true only for this first request; refresh, load-more and events
        // all pass false.
        presenter.getCanUseData(PAGE, true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request lets setCanUseData always append, and
                // resetNoMoreData turns load-more back on after an earlier last page.
                PAGE = 1;
                assetBeanList.clear();
                consignCanUseAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                presenter.getCanUseData(PAGE, false);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; e.g. with pages 1 and 2 shown this asks for page
                // 3, and the result is appended below them.
                PAGE++;
                presenter.getCanUseData(PAGE, false);
            }
        });
    }

    @Override
    public void setCanUseData(ConsignCanUseBean canUseBean) {
        // An empty page leaves the list unchanged, but the adapter is notified either way.
        if (canUseBean.getRecords().size() > 0) {
            assetBeanList.addAll(canUseBean.getRecords());
        }
        consignCanUseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        // Ends whichever indicator is running; calling both covers a finished refresh as well as a
        // finished load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Load-more stays off until a refresh or a refresh event calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setNoData() {
        assetBeanList.clear();
        consignCanUseAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_asset_detail;
    }

    @Override
    public ConsignCanUseContact.presenter initPresenter() {
        return new ConsignCanUsePresent(this);
    }

    @Override
    public void onConsignClick(ConsignCanUseBean.RecordsBean recordsBean) {
        // The goods code is sent as its own extra and also inside the bean built below.
        Intent intent = new Intent(getContext(),ConsignActivity.class);
        intent.putExtra("EXTRA_GOODS_CODE",recordsBean.getGoodsCode());
        //传入NewAssetBean
        NewAssetBean.RecordsBean tempForestBean = new NewAssetBean.RecordsBean();
                            // Only these five fields are copied from the record; the hold year
                            // goes into setHaveYear.
                            tempForestBean.setGoodsCode(recordsBean.getGoodsCode());
                            tempForestBean.setHeadPic(recordsBean.getHeadPic());
                            tempForestBean.setHaveYear(recordsBean.getHoldYear());
                            tempForestBean.setProduceArea(recordsBean.getProduceArea());
                            tempForestBean.setPrice(recordsBean.getPrice());
        intent.putExtra("EXTRA_FORESET_DETAIL",tempForestBean);
        // The new screen slides in from the right while this one slides out to the left.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                makeCustomAnimation(getContext(), R.animator.slide_right_in,
                        R.animator.slide_left_out);
        ActivityCompat.startActivity(getContext(), intent, optionsCompat.toBundle());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEventMainThread(ToRefreshAssetForestEvent event) {
        // Events with isRefresh false are ignored; otherwise this does the same reset as a pull to
        // refresh and fetches page 1 again.
        if (event.isRefresh()) {
            smartRefreshLayout.resetNoMoreData();
            assetBeanList.clear();
            consignCanUseAdapter.notifyDataSetChanged();
            PAGE=1;
           presenter.getCanUseData(PAGE,false);
        }
    }

}
