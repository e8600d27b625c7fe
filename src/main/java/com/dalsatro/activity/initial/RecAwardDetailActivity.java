/*
 * Shows reward details for one month, which is passed as a string extra in the intent. initView
 * reads the month and builds two non-scrolling lists, and onCreate then asks
 * RecommendAwardPresenter for that month's details. setRecDeatilData fills the month and amount
 * labels and appends the detail rows to the first list.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.RecAwardDetailAdapter;
import com.dalsatro.bean.RecAwardDetailBean;
import com.dalsatro.bean.RecommendBean;
import com.dalsatro.contact.RecommendAwardContact;
import com.dalsatro.presenter.RecommendAwardPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecAwardDetailActivity extends MVPBaseActivity<RecommendAwardContact.presenter> implements RecommendAwardContact.view {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleViewFirst)
    RecyclerView recyclerViewFirst;
    @BindView(R.id.recycleViewSecond)
    RecyclerView recyclerViewSecond;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    private RecAwardDetailAdapter adapterFirst, adapterSecond;
    private List<RecAwardDetailBean.RewardsDetailListBean> listFirst, listSecond;
    private String month;

    @Override
    public RecommendAwardPresenter initPresenter() {
        return new RecommendAwardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(com.dalsatro.R.layout.activity_rec_award_detail);
        initView();
        initListener();

        // month is read in initView, so initView must run before this call. Otherwise month is
        // still null here.
        presenter.getRecAwardDeatil(month);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecAwardDetailActivity.this.finish();
            }
        });
    }

    private void initView() {
        // This is null when the intent carries no such extra, and the null is then passed on to
        // the presenter.
        month = getIntent().getStringExtra("EXTRA_WEATH_MONTH");
        listFirst = new ArrayList<>();
        listSecond = new ArrayList<>();
        adapterFirst = new RecAwardDetailAdapter(R.layout.item_name_award, listFirst);
        adapterSecond = new RecAwardDetailAdapter(R.layout.item_name_award, listSecond);
        initRecyclerView(recyclerViewFirst, adapterFirst, listFirst);
        initRecyclerView(recyclerViewSecond, adapterSecond, listSecond);
    }

    private void initRecyclerView(RecyclerView recyclerView, RecAwardDetailAdapter adapter, List<RecAwardDetailBean.RewardsDetailListBean> list) {
        // Vertical scrolling and nested scrolling are turned off so the list does not scroll by
        // itself, and its rows move only with the view that contains it. setFocusable(false) stops
        // the list from taking focus.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Part of the shared RecommendAwardContact view. This screen does nothing with it.
     */
    @Override
    public void setRecommendData(RecommendBean bean) {

    }

    @Override
    public void setRecDeatilData(RecAwardDetailBean bean) {
        // getSumReward() must not be null, or setting the labels throws.
        tvMonth.setText(bean.getSumReward().getRewardMonthFormat());
        tvAmount.setText(bean.getSumReward().getRecomRewardCashFormat());
        // The rows are appended without clearing first, so a second response would add its rows to
        // the ones already shown.
        listFirst.addAll(bean.getRewardsDetailList());
        adapterFirst.notifyDataSetChanged();
    }
}
