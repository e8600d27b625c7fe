/*
 * Lists orders in a RecyclerView inside a SmartRefreshLayout and fetches them page by page from
 * the presenter. PAGE tracks the last requested page. A refresh or a ToRefreOrderListEvent from
 * EventBus clears the list and restarts at page 1, while load-more increments PAGE, and
 * setOrderList appends each response. The presenter ends the spinners through setDataComplete or
 * setLoadNoMoreData, and tapping a row opens that order's detail by its order code.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.ForestOrderAdapter;
import com.dalsatro.bean.OrderListBean;
import com.dalsatro.contact.ForestOrderContact;
import com.dalsatro.event.ToRefreOrderListEvent;
import com.dalsatro.presenter.ForestOrderPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForestOrderActivity extends MVPBaseActivity<ForestOrderContact.presenter> implements ForestOrderContact.view {

    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private ForestOrderAdapter forestOrderAdapter;
    /**
     * Shared with the adapter by reference, so clearing or appending here, followed by
     * notifyDataSetChanged, is what updates the list on screen.
     */
    private List<OrderListBean.RecordsBean> forestOrderBeanList;
    private int PAGE ;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private View headView;
    private View emptyView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forest_order);
        // Registered before the first request and unregistered in onDestroy, so refresh events
        // reach only a live activity.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        PAGE = 1;
        // Only this first load passes true as the last argument; refresh, load-more and the event
        // pass false with the same other arguments.
        presenter.getOrderType(0,0,PAGE,10,true);

    }


    @Override
    public ForestOrderPresenter initPresenter() {
        return new ForestOrderPresenter(this);
    }

    private void initView() {

         headView = View.inflate(this, R.layout.layout_recyclerview_block_1_divider, null);

         emptyView = View.inflate(this, R.layout.layout_empty_order, null);

        forestOrderBeanList= new ArrayList<>();
        forestOrderAdapter = new ForestOrderAdapter(R.layout.item_time_forest_order, forestOrderBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(forestOrderAdapter);
        forestOrderAdapter.addHeaderView(headView);
        // The adapter shows this view when it holds no orders.
        forestOrderAdapter.setEmptyView(emptyView);


    }

    private void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        forestOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ActivitySkipUtil.toForestOrderDetailActivity(mContext,forestOrderBeanList.get(position).getOrderCode());

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                forestOrderBeanList.clear();
                forestOrderAdapter.notifyDataSetChanged();
                PAGE = 1;
                // Needed after an earlier finishLoadmoreWithNoMoreData; without it the layout
                // would keep reporting no more data after the refresh.
                smartRefreshLayout.resetNoMoreData();
                presenter.getOrderType(0,0,PAGE,10,false);
            }

        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2.
                PAGE++;
                presenter.getOrderType(0, 0, PAGE, 10, false);
            }
        });
    }

    @Override
    public void setDataComplete() {
        smartRefreshLayout.finishRefresh();
        // Both are finished because this same callback ends either a refresh or a load-more,
        // whichever is running.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }


    @Override
    public void setOrderList(OrderListBean orderListBean){
        // A response without records appends nothing and leaves the adapter unnotified.
        if(orderListBean.getRecords() == null){
            return;
        }
        // Appends, so each loaded page follows the earlier ones; only a refresh and the event
        // clear the list.
        forestOrderBeanList.addAll(orderListBean.getRecords());
        forestOrderAdapter.notifyDataSetChanged();
    }


    /**
     * With no thread mode given, EventBus delivers on the posting thread; the method name does not
     * select the main thread.
     */
    @Subscribe
    public void onEventMainThread(ToRefreOrderListEvent event) {

        // Events with isRefresh false are ignored, while true repeats the pull-to-refresh reset
        // without starting the refresh spinner.
        if(event.isRefresh()){
            forestOrderBeanList.clear();
            forestOrderAdapter.notifyDataSetChanged();
            PAGE = 1;
            smartRefreshLayout.resetNoMoreData();
            presenter.getOrderType(0,0,PAGE,10,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
