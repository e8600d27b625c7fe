/*
 * Shows the user's present records as a paged list with pull-to-refresh and load-more, fed by
 * PresentListPresenter. The presenter is asked for page PAGE and answers through setData, then
 * setDataComplete or setLoadNoMoreData. presentList backs the adapter, and oldPresentList
 * remembers the records of a short last page so they can be swapped out when that page is fetched
 * again. PAGE moves forward only after a full page, so load-more keeps asking for the same page
 * until it is full.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.PresentBean;
import com.dalsatro.contact.PresentListContact;
import com.dalsatro.fragment.initial.adapter.NewPresentAdapter2;
import com.dalsatro.presenter.PresentListPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class PresentListActivity extends MVPBaseActivity<PresentListContact.presenter> implements PresentListContact.view {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private View headView, emptyView;
    /**
     * presentList is the adapter's own list, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<PresentBean.RecordsBean> presentList, oldPresentList;
    private NewPresentAdapter2 presentAdapter;
    /**
     * One-based number of the next page to request. It is set back to 1 on create and on refresh,
     * and raised by one only in setData's full-page branch.
     */
    private int PAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_present_list);
        initView();
        initListener();

        PAGE = 1;
        presenter.getPresentData(PAGE, true);
    }

    @Override
    public PresentListPresenter initPresenter() {
        return new PresentListPresenter(this);
    }

    private void initView() {
        headView = View.inflate(this, R.layout.layout_recyclerview_block_1_divider, null);
        emptyView = View.inflate(this, R.layout.layout_empty_present, null);
        presentList = new ArrayList<>();
        oldPresentList = new ArrayList<>();
        presentAdapter = new NewPresentAdapter2(R.layout.item_asset_present_new, presentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(presentAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toNewPresentListActivity(PresentListActivity.this);
            }
        });

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both lists are emptied and PAGE goes back to 1, so the reload starts clean.
                // resetNoMoreData turns load-more back on after an earlier
                // finishLoadmoreWithNoMoreData.
                presentList.clear();
                oldPresentList.clear();
                presentAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                PAGE = 1;
                presenter.getPresentData(PAGE, false);
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After a short page PAGE was not raised, so this asks for the same page again,
                // and setData replaces the earlier partial copy instead of adding a duplicate.
                presenter.getPresentData(PAGE, false);
            }
        });
    }

    @Override
    public void setDataComplete() {
        // Both indicators are stopped, so this one callback ends either a refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Load-more stays off from here until a refresh calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setData(PresentBean bean) {
        // A page counts as short when getPageCount() is greater than its record count. For
        // example, with pageCount 10 and 4 records, any earlier partial copy is removed, the 4 are
        // appended and kept in oldPresentList, and PAGE stays. If the same page later returns 10
        // records, the else branch removes those 4, appends the 10 and moves to the next page.
        if (bean.getPageCount() > bean.getRecords().size()) {
            presentList.removeAll(oldPresentList);
            presentList.addAll(bean.getRecords());
            // The old list is cleared before the reference is replaced. Its records were already
            // copied into presentList by addAll, so this does not change what is shown.
            oldPresentList.clear();
            oldPresentList = bean.getRecords();
        } else {
            // On a full page any partial copy of this page shown before is removed, the records
            // are appended and the next page becomes current.
            PAGE = PAGE + 1;
            presentList.removeAll(oldPresentList);
            presentList.addAll(bean.getRecords());
            oldPresentList.clear();
        }
        // One full notify after each change, because items may have been removed and added in the
        // same pass.
        presentAdapter.notifyDataSetChanged();
    }
}
