/*
 * Pages through the sell plans for one market code and price. Both are read from the intent once
 * and reused for every request. Each page is appended to a list shared with the adapter.
 * Pull-to-refresh empties that list and restarts at page 1, load-more derives the next page from
 * the row count, and a page shorter than ten ends paging. Spinners are closed here on success and
 * through dismissLoadingDialog on failure.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.TradeListAdapter;
import com.dalsatro.bean.MarketDetailBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.SellPlanBean;
import com.dalsatro.contact.MarketDetailContact;
import com.dalsatro.presenter.MarketDetailPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易大厅的全部出售计划：按MARKET_DETAIL_CODE和MARKET_DETAIL_PRICE分页取，每页10条
 */
public class TradeListDetailActivity extends MVPBaseActivity<MarketDetailContact.presenter> implements MarketDetailContact.view {

    private static final int PAGE_SIZE = 10;

    private ImageView ivBack;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    private TradeListAdapter tradeListAdapter;
    private List<SellPlanBean> sellPlanList;
    private String code;
    private String price;
    private int PAGE;

    @Override
    public MarketDetailPresent initPresenter() {
        return new MarketDetailPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_list_detail);
        Bundle bundle = getIntent().getExtras();
        // Both values are read as Serializable extras and cast to String, so they must have been
        // put as Strings.
        code = (String) bundle.getSerializable("MARKET_DETAIL_CODE");
        price = (String) bundle.getSerializable("MARKET_DETAIL_PRICE");
        initView();
        initListener();
        PAGE = 1;
        // The argument order here is page then size, the reverse of the score list's call.
        presenter.getSellPlan(code, price, PAGE, PAGE_SIZE);
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartfrfreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        sellPlanList = new ArrayList<>();
        tradeListAdapter = new TradeListAdapter(R.layout.trade_list_item, sellPlanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tradeListAdapter);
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
                // Emptied and redrawn before the request. The no-more-data state is also cleared,
                // so a previous short page does not block load-more after a refresh.
                sellPlanList.clear();
                tradeListAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                PAGE = 1;
                presenter.getSellPlan(code, price, PAGE, PAGE_SIZE);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Next page from the rows already shown: with 30 rows, 30 / 10 + 1 = 4. This holds
                // because only the final page can be shorter than ten.
                PAGE = sellPlanList.size() / PAGE_SIZE + 1;
                presenter.getSellPlan(code, price, PAGE, PAGE_SIZE);
            }
        });
    }

    /**
     * 每页追加在后面；不满一页就是最后一页
     */
    @Override
    public void setSellPlanBeans(List<SellPlanBean> data) {
        sellPlanList.addAll(data);
        tradeListAdapter.notifyDataSetChanged();
        setDataComplete();
        // For example, a page of 4 plans marks the end. A page of exactly 10 leaves load-more on,
        // and a following empty page then ends it.
        if (data.size() < PAGE_SIZE) {
            setLoadNoMoreData();
        }
    }

    @Override
    public void setDataComplete() {
        // Both are finished because the request may have come from either gesture.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // 出错时presenter只关加载框，这里一并收起刷新
        setDataComplete();
    }

    @Override
    public void setMarketDetailData(MarketDetailBean data) {

    }

    @Override
    public void onOrderSuccess(MarketOrderBean data) {

    }
}
