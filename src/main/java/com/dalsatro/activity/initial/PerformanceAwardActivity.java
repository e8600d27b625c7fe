/*
 * Shows a current-month reward total and a month-by-month history, choosing between two data
 * sources by the logged-in user's type. That type is read once in onCreate and decides the title,
 * which presenter call loads data, which amount the header shows, how the adapter renders rows,
 * and which detail screen a tapped month opens. Both the header row and the history rows go
 * through toDetail, which passes the month string as an extra.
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
import com.dalsatro.activity.initial.adapter.PerAwardAdapter;
import com.dalsatro.bean.DisAwardDetailBean;
import com.dalsatro.bean.PerAwardBean;
import com.dalsatro.bean.PerAwardDetailBean;
import com.dalsatro.contact.PerformanceAwardContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.PerformanceAwardPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 财富中心的第一项奖励：创客（3、5）是分销奖励，服务商（7）是业绩奖励。
 * 上面是本月，下面按月列历史；点某月看明细：分销奖励去DisAwardDetailActivity，业绩奖励去PerAwardDetailActivity。
 */
public class PerformanceAwardActivity extends MVPBaseActivity<PerformanceAwardContact.presenter> implements PerformanceAwardContact.view {

    private ImageView ivBack;
    private TextView tvTitle;
    private LinearLayout llCurrent;
    private TextView tvMonth;
    private TextView tvAmount;
    private RecyclerView recyclerView;

    private PerAwardAdapter adapter;
    private List<PerAwardBean.HistoricRecordListBean> list;
    /**
     * Must be assigned before initView runs, because the title and the adapter are set up from it.
     */
    private int userType;

    @Override
    public PerformanceAwardPresenter initPresenter() {
        return new PerformanceAwardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_award);
        // Read from the application's user object before initView, because every later step
        // depends on it.
        userType = TFApplication.getInstance().getUser_2().getUserType();
        initView();
        initListener();
        // Only type 7 uses the performance endpoint. Any other value, not only 3 and 5, goes to
        // the distribution endpoint.
        if (userType == 7) {
            presenter.getPerAwardData();
        } else {
            presenter.getDistriButionData();
        }
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llCurrent = (LinearLayout) findViewById(R.id.ll_current);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        tvTitle.setText(userType == 7 ? "业绩奖励" : "分销奖励");
        list = new ArrayList<>();
        adapter = new PerAwardAdapter(R.layout.item_performance_award, list, userType);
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
                // Reads from the shared list by position, so it depends on the list and the
                // adapter being in step.
                toDetail(list.get(position).getRewardMonth());
            }
        });
    }

    private void toDetail(String month) {
        // Uses the same type test as the title and the loader. Type 7 opens PerAwardDetailActivity
        // and any other type opens DisAwardDetailActivity; both read EXTRA_WEATH_MONTH.
        startActivity(new Intent(mContext, userType == 7 ? PerAwardDetailActivity.class : DisAwardDetailActivity.class)
                .putExtra("EXTRA_WEATH_MONTH", month));
    }

    @Override
    public void setData(final PerAwardBean bean) {
        if (bean.getCurrentMonthRecord() != null) {
            tvMonth.setText(bean.getCurrentMonthRecord().getRewardMonthFormat());
            // Both amounts come from the same record. For type 7 the header shows the
            // service-reward amount; for type 3 it shows the distribution amount.
            tvAmount.setText(userType == 7 ? bean.getCurrentMonthRecord().getServiceRewardCashFormat()
                    : bean.getCurrentMonthRecord().getDistrRewardCashFormat());
            // The listener is set only when a current record exists, so with none the header does
            // nothing on tap. Each data delivery replaces the previous listener.
            llCurrent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is captured as final, and the month is read from it at click time.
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
     * The detail callbacks in the shared contract are unused on this summary screen.
     */
    @Override
    public void setPerDeatilData(PerAwardDetailBean detailBean) {

    }

    @Override
    public void setDisDeatilData(DisAwardDetailBean detailBean) {

    }
}
