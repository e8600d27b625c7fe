/*
 * Shows a paged list of ConsignListBean.DateBean rows with pull-to-refresh, load-more, a back
 * button and a text button that opens AssetActivity. The activity asks ConsignListPresenter for a
 * page, and the presenter answers through setData, setDataComplete and setLoadNoMoreData. PAGE,
 * consignBeanList and oldConsignList are shared by the refresh, load-more and EventBus paths, and
 * each full reload resets all three before asking for page 1. EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.ConsignListAdapter;
import com.dalsatro.bean.ConsignListBean;
import com.dalsatro.contact.ConsignListContact;
import com.dalsatro.event.ToRefreshConsignListEvent;
import com.dalsatro.presenter.ConsignListPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConsignListActivity extends MVPBaseActivity<ConsignListContact.presenter> implements ConsignListContact.view {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_consign)
    TextView tvConsign;
    private ConsignListAdapter consignAdapter;
    private View headView;
    private View emptyView;
    /**
     * Backing list handed to the adapter; it is changed in place and never replaced, so the
     * adapter always sees the current rows.
     */
    private List<ConsignListBean.DateBean> consignBeanList;
    /**
     * Rows from the last reply that was shorter than its reported size; they are removed from
     * consignBeanList when the next reply arrives, so that page is shown only once.
     */
    private List<ConsignListBean.DateBean> oldConsignList;
    /**
     * Next page to request, starting at 1; only setData advances it, and only after a full page.
     */
    private int PAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_consingn_list);
        EventBus.getDefault().register(this);
        initView();
        initListener();
        PAGE = 1;
        // The first load passes true, while refresh, load-more and the event reload pass false.
        presenter.getAllConsignData(PAGE, true);
    }

    @Override
    public ConsignListPresenter initPresenter() {
        return new ConsignListPresenter(this);
    }

    @Override
    public void setData(ConsignListBean bean) {

        dismissLoadingDialog();
        // Example: with size 10 and 4 rows returned, those 4 rows replace the rows kept from the
        // previous short reply and become oldConsignList; PAGE stays put, so the next load-more
        // asks for the same page and its answer replaces them instead of duplicating them.
        if (bean.getSize() > bean.getDate().size()) {
            consignBeanList.removeAll(oldConsignList);
            consignBeanList.addAll(bean.getDate());
            oldConsignList.clear();
            oldConsignList = bean.getDate();
        } else {
            // With 10 rows for a size of 10 the page is complete: PAGE moves on and the kept list
            // is emptied, so these rows are never removed later.
            PAGE += 1;
            consignBeanList.removeAll(oldConsignList);
            consignBeanList.addAll(bean.getDate());
            oldConsignList.clear();
        }
        consignAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Refresh and the refresh event call resetNoMoreData before reloading, so load-more works
        // again after this.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    private void initView() {
        headView = View.inflate(this, R.layout.layout_recyclerview_block_1_divider, null);
        // The adapter shows this view while consignBeanList has no rows.
        emptyView = View.inflate(this, R.layout.layout_empty_order, null);
        consignBeanList = new ArrayList<>();
        oldConsignList = new ArrayList<>();
        consignAdapter = new ConsignListAdapter(R.layout.item_consign_list, consignBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(consignAdapter);
        consignAdapter.addHeaderView(headView);
        consignAdapter.setEmptyView(emptyView);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        consignAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row by position from the same list the adapter shows.
                ActivitySkipUtil.toConsignDetailActivity(mContext, consignBeanList.get(position));
            }
        });
        tvConsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConsignListActivity.this, AssetActivity.class);
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the rows and the kept short page, notifies the adapter at once and
                // restores load-more before asking for page 1.
                PAGE = 1;
                consignBeanList.clear();
                consignAdapter.notifyDataSetChanged();
                oldConsignList.clear();
                smartRefreshLayout.resetNoMoreData();
                presenter.getAllConsignData(PAGE, false);

            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Requests the current PAGE; setData decides whether it advances.
                presenter.getAllConsignData(PAGE, false);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(ToRefreshConsignListEvent event) {
        // Runs the same reset as pull-to-refresh, but only when the event asks for a refresh.
        if (event.isRefresh()) {
            PAGE = 1;
            consignBeanList.clear();
            consignAdapter.notifyDataSetChanged();
            oldConsignList.clear();
            smartRefreshLayout.resetNoMoreData();
            presenter.getAllConsignData(PAGE, false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus keeps no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
