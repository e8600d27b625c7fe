/*
 * Shows a list of mall records for type 1 in a RecyclerView, loaded page by page through
 * EconomicForestPresenter sorted by "create_time". Pull-to-refresh is off, so growing the list
 * comes only from load-more. Going back to page 1 comes only from a ToRefreshForestTypeEvent
 * received through EventBus, which the fragment joins in onActivityCreated and leaves in
 * onDestroy. Responses arrive in setData and are appended, and tapping a row opens the forest
 * detail screen for that record.
 */
package com.dalsatro.fragment.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.dalsatro.R;
import com.dalsatro.bean.MallBean;
import com.dalsatro.contact.EconomicForestContact;
import com.dalsatro.event.ToRefreshForestTypeEvent;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.fragment.initial.adapter.TimeForestTypeAdapter;
import com.dalsatro.presenter.EconomicForestPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EconomicForestFragment extends MVPBaseFragment<EconomicForestContact.presenter> implements EconomicForestContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    private TimeForestTypeAdapter timeTypeAdapter;
    private View headView;
    /**
     * Rows behind timeTypeAdapter, changed in place and followed by notifyDataSetChanged.
     */
    private List<MallBean.RecordsBean> forestTypeBeanList;
    /**
     * Page last requested. Load-more raises it before asking, and toRefresh sets it back to 1.
     */
    private int PAGE;
    private View emptyView;

    public static EconomicForestFragment newInstance() {
        return new EconomicForestFragment();
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_forest_type;
    }

    @Override
    public EconomicForestPresenter initPresenter() {
        return new EconomicForestPresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);

        PAGE = 1;
        setUpView();
        initListener();

        showContentView();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The first argument 1 is the same type that the adapter and onEventMainThread use; only
        // this call passes true.
        presenter.getData(1, PAGE, "create_time", true);
    }

    private void setUpView() {
        headView = View.inflate(getContext(), R.layout.layout_block_1_divider, null);
        emptyView = View.inflate(getContext(), R.layout.layout_main_empty, null);

        forestTypeBeanList = new ArrayList<>();
        timeTypeAdapter = new TimeForestTypeAdapter(R.layout.item_forest_type_new, forestTypeBeanList, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(timeTypeAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));
        // The adapter is given emptyView for when forestTypeBeanList has no rows.
        timeTypeAdapter.setEmptyView(emptyView);
    }

    private void initListener() {
        timeTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes forestTypeBeanList directly, and 1 is passed as the type along
                // with the record's goods code and name.
                ActivitySkipUtil.toForestDetailActivity(getContext(), forestTypeBeanList.get(position).getGoodsCode(), 1, forestTypeBeanList.get(position).getName());
            }
        });

        smartRefreshLayout.setEnableLoadmore(true);
        // Refresh is off, so toRefresh is the only way back to page 1.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // PAGE is raised before the request, so the first load-more asks for page 2.
                PAGE = PAGE + 1;
                presenter.getData(1, PAGE, "create_time", false);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(MallBean bean) {
        if (bean == null) {
            // A null bean is swapped for a new MallBean so that the records check below can run on
            // it.
            bean = new MallBean();
        }

        if (bean.getRecords() == null) {
            // With no records list, nothing is added and the adapter is not notified.
            return;
        }

        // Records are appended with no check for duplicates.
        forestTypeBeanList.addAll(bean.getRecords());
        timeTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadComplete() {
        // true reports the load-more as successful.
        smartRefreshLayout.finishLoadmore(true);
    }

    @Override
    public void setLoadNoMoreData() {
        // Load-more stays off until toRefresh calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Subscribe
    public void onEventMainThread(ToRefreshForestTypeEvent event) {
        // Only events that ask for a refresh and carry type 1, the type this fragment loads,
        // restart the list.
        if (event.isRefresh() && 1 == event.getType()) {
            toRefresh();
        }
    }

    private void toRefresh() {
        // The rows are cleared and shown as empty before page 1 is asked for again with false.
        forestTypeBeanList.clear();
        timeTypeAdapter.notifyDataSetChanged();

        PAGE = 1;
        smartRefreshLayout.resetNoMoreData();

        presenter.getData(1, PAGE, "create_time", false);
    }
}
