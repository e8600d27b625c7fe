/*
 * Shows a commission screen: a header with the current month's reward and a non-scrolling list of
 * past months, both filled from one presenter request. onCreate sets the layout, builds the list
 * and adapter, wires the listeners, then asks the presenter for data, which comes back through
 * setData. The list field is the same instance the adapter was built with, so setData refills it
 * in place and notifies the adapter. Tapping the header or a list row opens
 * PerCommissionDetailActivity with the chosen month under the EXTRA_WEATH_MONTH key.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.PerformanceHoldAdapter;
import com.dalsatro.bean.PerCommissionBean;
import com.dalsatro.contact.PerformanceHoldContact;
import com.dalsatro.presenter.PerformanceHoldPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩提成
 */
public class PerformanceHoldActivity extends MVPBaseActivity<PerformanceHoldContact.presenter> implements PerformanceHoldContact.view {


    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_total_wealth)
    TextView tvTotalWealth;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    private PerformanceHoldAdapter adapter;
    /**
     * Created in initView and shared with the adapter, so it is null before then and its contents,
     * not the reference, change later.
     */
    private List<PerCommissionBean.HistoricRecordListBean> list;

    @Override
    public PerformanceHoldPersenter initPresenter() {
        return new PerformanceHoldPersenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep an opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_performance_hold);
        // initView must come first: initListener sets a listener on the adapter it creates, and
        // the data request ends in setData writing into its list.
        initView();
        initListener();
        presenter.getPerCommissionData();
    }

    private void initListener() {

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list, so it matches the row the adapter drew; the
                // detail screen reads the month under this same key.
                startActivity(new Intent(mContext, PerCommissionDetailActivity.class).putExtra("EXTRA_WEATH_MONTH", list.get(position).getReward_month()));
            }
        });
    }


    private void initView() {
        tvTitle.setText("业绩提成");
        initHead();
        list = new ArrayList<>();
        adapter = new PerformanceHoldAdapter(R.layout.item_performance_commission, list);
        // Vertical and nested scrolling are turned off so the list does not scroll by itself and
        // scrolling is left to its parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    private void initHead() {
        toolbarLayout.setContentScrimColor(getResources().getColor(R.color.circle_red));
        toolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.circle_red));
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the app bar collapsed: verticalOffset runs from 0 down to minus the
                // total range, so -150 of a 300 range gives 0.5 and a fully collapsed bar gives 1.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.circle_red), alpha));
            }
        });
    }


    /**
     * Scales only the alpha channel by fraction and keeps RGB; an opaque colour (alpha 255) at 0.5
     * becomes alpha 127, because the cast truncates 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void setData(final PerCommissionBean bean) {
        // The header text and its click target are set only when a current-month record is
        // present; otherwise they keep whatever state they had.
        if (bean.getCurrentMonthRecord() != null) {
            tvMonth.setText(bean.getCurrentMonthRecord().getRewardMonthFormat());
            tvTotalWealth.setText(bean.getCurrentMonthRecord().getServicerRewardCashFormat());
            rlCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the month from the captured bean at tap time.
                    startActivity(new Intent(mContext, PerCommissionDetailActivity.class).putExtra("EXTRA_WEATH_MONTH", bean.getCurrentMonthRecord().getRewardMonth()));
                }
            });
        }
        // Refills the list in place because the adapter holds this instance; assigning a new list
        // would leave the adapter showing the old rows.
        list.clear();
        list.addAll(bean.getHistoricRecordList());
        adapter.notifyDataSetChanged();
    }
}
