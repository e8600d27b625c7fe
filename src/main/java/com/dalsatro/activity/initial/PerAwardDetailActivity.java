/*
 * Shows one month's performance-reward breakdown. The month comes from an intent extra, the
 * presenter fetches the detail, and setPerDeatilData fills a header with the monthly total and
 * refills the list the adapter shares. The class implements the same view contract as the monthly
 * summary screen, so the contract's other two callbacks exist here but do nothing.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.PerAwardDetailAdapter;
import com.dalsatro.bean.DisAwardDetailBean;
import com.dalsatro.bean.PerAwardBean;
import com.dalsatro.bean.PerAwardDetailBean;
import com.dalsatro.contact.PerformanceAwardContact;
import com.dalsatro.presenter.PerformanceAwardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩奖励某月（EXTRA_WEATH_MONTH）的明细：本月合计和每个用户的奖励
 */
public class PerAwardDetailActivity extends MVPBaseActivity<PerformanceAwardContact.presenter> implements PerformanceAwardContact.view {

    private TextView tvMonth;
    private TextView tvAmount;

    private PerAwardDetailAdapter adapter;
    private List<PerAwardDetailBean.RewardDetailListBean> list;

    @Override
    public PerformanceAwardPresenter initPresenter() {
        return new PerformanceAwardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the commission-detail layout and overwrites its title text. That layout must
        // contain tv_title, tv_month, tv_amount, recycleview and iv_back.
        setContentView(R.layout.activity_per_commission_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("业绩奖励明细");
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        list = new ArrayList<>();
        adapter = new PerAwardDetailAdapter(R.layout.item_per_award_detail, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the extra is absent, getStringExtra returns null and the presenter receives null.
        presenter.getPerAwardDetailData(getIntent().getStringExtra("EXTRA_WEATH_MONTH"));
    }

    @Override
    public void setPerDeatilData(PerAwardDetailBean detailBean) {
        // A null summary leaves the header showing its previous text, while the list below is
        // still replaced.
        if (detailBean.getSumReward() != null) {
            tvMonth.setText(detailBean.getSumReward().getRewardMonthFormat());
            tvAmount.setText(detailBean.getSumReward().getServiceRewardCashFormat());
        }
        list.clear();
        // A null detail list leaves the list empty instead of failing.
        if (detailBean.getRewardDetailList() != null) {
            list.addAll(detailBean.getRewardDetailList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Monthly summary data is not used on this detail screen.
     */
    @Override
    public void setData(PerAwardBean bean) {
    }

    @Override
    public void setDisDeatilData(DisAwardDetailBean detailBean) {
    }
}
