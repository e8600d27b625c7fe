/*
 * Loads recommendation-reward data on start and shows the current month's total in a header, with
 * a list of earlier months below. The presenter calls back setRecommendData, which fills the
 * header and refills, in place, the list shared with the adapter. A tap on the header or on a
 * history row opens the detail screen through toDetail, with the month string as
 * EXTRA_WEATH_MONTH.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.RecommendAdapter;
import com.dalsatro.bean.RecAwardDetailBean;
import com.dalsatro.bean.RecommendBean;
import com.dalsatro.contact.RecommendAwardContact;
import com.dalsatro.presenter.RecommendAwardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐奖励：上面是本月，下面按月列历史；点某月去RecAwardDetailActivity看明细
 */
public class RecommendAwardActivity extends MVPBaseActivity<RecommendAwardContact.presenter> implements RecommendAwardContact.view {

    private ImageView ivBack;
    private LinearLayout llCurrent;
    private TextView tvMonth;
    private TextView tvAmount;
    private RecyclerView recyclerView;

    private RecommendAdapter adapter;
    /**
     * Shared with the adapter by reference, and refilled with clear and addAll instead of being
     * reassigned.
     */
    private List<RecommendBean.HistoricRecordListBean> list;

    @Override
    public RecommendAwardPresenter initPresenter() {
        return new RecommendAwardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_award);
        // initView creates the adapter that initListener attaches to, so this order is required.
        initView();
        initListener();
        presenter.getRecommendAwardData();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        llCurrent = (LinearLayout) findViewById(R.id.ll_current);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        list = new ArrayList<>();
        adapter = new RecommendAdapter(R.layout.item_recommend_award, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped month in the shared list by position.
                toDetail(list.get(position).getRewardMonth());
            }
        });
    }

    private void toDetail(String month) {
        // The detail screen reads the month from EXTRA_WEATH_MONTH, the same key the other award
        // screens use.
        startActivity(new Intent(mContext, RecAwardDetailActivity.class).putExtra("EXTRA_WEATH_MONTH", month));
    }

    @Override
    public void setRecommendData(final RecommendBean bean) {
        // Without a current-month record, the header keeps its old text and gets no click
        // listener.
        if (bean.getCurrentMonthRecord() != null) {
            tvMonth.setText(bean.getCurrentMonthRecord().getRewardMonthFormat());
            tvAmount.setText(bean.getCurrentMonthRecord().getRecomRewardCashFormat());
            // Each data delivery replaces the previous listener, so the header opens the most
            // recently received month.
            llCurrent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is captured as final, and the month is read from it when the header is
                    // clicked.
                    toDetail(bean.getCurrentMonthRecord().getRewardMonth());
                }
            });
        }
        list.clear();
        if (bean.getHistoricRecordList() != null) {
            list.addAll(bean.getHistoricRecordList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Detail data is not used on this summary screen.
     */
    @Override
    public void setRecDeatilData(RecAwardDetailBean detailBean) {

    }
}
