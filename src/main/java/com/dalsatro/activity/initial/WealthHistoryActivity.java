/*
 * Lists history rows in a vertical RecyclerView. initView creates the backing list and adapter,
 * attaches them, and then calls getData. getData appends ten HistoryBean objects built with the
 * default constructor and notifies the adapter. Nothing is fetched from a presenter; initPresenter
 * returns null.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.WealthHistoryAdapter;
import com.dalsatro.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class WealthHistoryActivity extends MVPBaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private WealthHistoryAdapter historyAdapter;
    /**
     * Shared with historyAdapter; getData adds to this same list rather than replacing it.
     */
    private List<HistoryBean> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_wealth_history);
        initView();
        initListener();
    }

    private void initView() {
        historyList = new ArrayList<>();
        historyAdapter = new WealthHistoryAdapter(R.layout.item_wealth_history, historyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);

        // Must follow creation of historyList and historyAdapter, since getData appends to the
        // list and notifies the adapter.
        getData();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Appends without clearing, so each call adds ten more rows; for example, two calls leave
     * twenty.
     */
    public void getData(){
        for (int i = 0; i < 10; i++) {
            HistoryBean historyBean = new HistoryBean();
            historyList.add(historyBean);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Returns no presenter, since this screen builds its rows itself.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
