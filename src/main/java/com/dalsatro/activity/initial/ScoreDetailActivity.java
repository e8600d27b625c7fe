/*
 * Shows the score account's records in pages, appending each page to one list that the adapter
 * also holds, so notifyDataSetChanged is enough to redraw after any change. Pull-to-refresh
 * empties that list and restarts at page 1. Load-more derives the next page from how many records
 * are already shown. The refresh layout's spinners are closed on success in setScoreDetail and on
 * failure through dismissLoadingDialog.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.ScoreListAdapter;
import com.dalsatro.bean.ScoreDetailBean;
import com.dalsatro.contact.ScoreDetailContact;
import com.dalsatro.presenter.ScoreListPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细，分页，每页10条；不满一页就是最后一页
 */
public class ScoreDetailActivity extends MVPBaseActivity<ScoreDetailContact.presenter> implements ScoreDetailContact.view {

    /**
     * 积分账户的类型（接口的accountType）
     */
    private static final int ACCOUNT_TYPE_SCORE = 1;
    private static final int PAGE_SIZE = 10;

    private ImageView ivBack;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    private ScoreListAdapter scoreListAdapter;
    private List<ScoreDetailBean.RecordsBean> scoreList;
    /**
     * Page number sent with the next request, starting at 1. It is rewritten before every request
     * rather than incremented.
     */
    private int PAGE;

    @Override
    public ScoreListPresent initPresenter() {
        return new ScoreListPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        initView();
        // Listeners are attached after initView because they use ivBack, the refresh layout and
        // the list created there.
        initListener();
        PAGE = 1;
        loadPage();
    }

    /**
     * ScoreListPresent passes its arguments on as accountType, pageSize, pageNum
     */
    private void loadPage() {
        presenter.getScoreDetail(ACCOUNT_TYPE_SCORE, PAGE_SIZE, PAGE);
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartfrfreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        scoreList = new ArrayList<>();
        // The adapter gets this very list instance. The activity later changes it in place and
        // never replaces it.
        scoreListAdapter = new ScoreListAdapter(R.layout.item_score_detail, scoreList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(scoreListAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and redrawn before the request goes out. The no-more-data
                // state from an earlier short page is also reset, so load-more works again.
                scoreList.clear();
                scoreListAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                PAGE = 1;
                loadPage();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Next page from the record count: with 20 records shown, 20 / 10 + 1 = 3.
                PAGE = scoreList.size() / PAGE_SIZE + 1;
                loadPage();
            }
        });
    }

    @Override
    public void setScoreDetail(ScoreDetailBean detailBean) {
        List<ScoreDetailBean.RecordsBean> records = detailBean.getRecords();
        if (records != null) {
            scoreList.addAll(records);
        }
        scoreListAdapter.notifyDataSetChanged();
        setDataComplete();
        // A null or short page ends paging: 7 arriving records switch load-more off until the next
        // refresh.
        if (records == null || records.size() < PAGE_SIZE) {
            setLoadNoMoreData();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // 出错时presenter只关加载框，这里一并收起刷新
        setDataComplete();
    }

    @Override
    public void setDataComplete() {
        // Both are finished because either a pull-to-refresh or a load-more may have started the
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }
}
