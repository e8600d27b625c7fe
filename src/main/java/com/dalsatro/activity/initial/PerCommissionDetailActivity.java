/*
 * Shows one month's commission breakdown. The month arrives as an intent extra and the presenter
 * loads the detail. setData then puts the monthly total into the header and refills the list that
 * the adapter holds by reference. The flow matches the award detail screen but uses its own
 * presenter, bean and adapter.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.PerCommissionDetailAdapter;
import com.dalsatro.bean.PerCommissionDetailBean;
import com.dalsatro.contact.PerCommissionDetailContact;
import com.dalsatro.presenter.PerCommissionDetailPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩提成某月（EXTRA_WEATH_MONTH）的明细：本月合计和每个用户的提成
 */
public class PerCommissionDetailActivity extends MVPBaseActivity<PerCommissionDetailContact.presenter> implements PerCommissionDetailContact.view {

    private ImageView ivBack;
    private TextView tvMonth;
    private TextView tvAmount;
    private RecyclerView recyclerView;

    private PerCommissionDetailAdapter adapter;
    private List<PerCommissionDetailBean.RewardDetailListBean> list;

    @Override
    public PerCommissionDetailPersenter initPresenter() {
        return new PerCommissionDetailPersenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_commission_detail);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        list = new ArrayList<>();
        // Uses the same row layout as the performance-award detail list.
        adapter = new PerCommissionDetailAdapter(R.layout.item_per_award_detail, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the extra is absent, null is passed on to the presenter as is.
        presenter.getDetailData(getIntent().getStringExtra("EXTRA_WEATH_MONTH"));
    }

    @Override
    public void setData(PerCommissionDetailBean detailBean) {
        // Without a summary, the header keeps its previous text, but the list below is still
        // cleared.
        if (detailBean.getSumReward() != null) {
            tvMonth.setText(detailBean.getSumReward().getRewardMonthFormat());
            tvAmount.setText(detailBean.getSumReward().getServicerRewardCashFormat());
        }
        list.clear();
        // A null list from the server results in an empty display.
        if (detailBean.getRewardDetailList() != null) {
            list.addAll(detailBean.getRewardDetailList());
        }
        // A full refresh is needed because the adapter's list was changed in place.
        adapter.notifyDataSetChanged();
    }
}
