/*
 * Shows one month's distribution reward: a month label, a total amount and two non-scrolling lists
 * of level-1 and level-2 reward rows. The month comes from the intent extra EXTRA_WEATH_MONTH,
 * which initView reads before onCreate passes it to PerformanceAwardPresenter, so initView must
 * run before that request. The presenter answers through setDisDeatilData, and the other two
 * callbacks of the shared view contract do nothing here. parseServerTime and dateToMonth are
 * standalone helpers that turn a GMT+8 server time into a Date and a Date into a month number.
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
import com.dalsatro.activity.initial.adapter.DisAwardDetailAdapter;
import com.dalsatro.bean.DisAwardDetailBean;
import com.dalsatro.bean.PerAwardBean;
import com.dalsatro.bean.PerAwardDetailBean;
import com.dalsatro.contact.PerformanceAwardContact;
import com.dalsatro.presenter.PerformanceAwardPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DisAwardDetailActivity extends MVPBaseActivity<PerformanceAwardContact.presenter> implements PerformanceAwardContact.view {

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
    private List<DisAwardDetailBean.RewardDetailListBean> disAwardListFirst;
    private List<DisAwardDetailBean.RewardDetailListBean> disAwardListSecond;
    private DisAwardDetailAdapter disAwardDetailAdapterFirst;
    private DisAwardDetailAdapter disAwardDetailAdapterSecond;
    /**
     * Null when the extra is missing; it is passed to the presenter as is.
     */
    private String month;

    @Override
    public PerformanceAwardPresenter initPresenter() {
        return new PerformanceAwardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_dis_award_detail);
        initView();
        initListener();
        /*初始化获取数据*/
        presenter.getDisAwardDetailData(month);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*返回*/
                finish();
            }
        });
    }

    private void initView() {
        /*获取上个界面传过来的数据--日期*/
        month = getIntent().getStringExtra("EXTRA_WEATH_MONTH");
        /*初始化一级代理商奖励*/
        disAwardListFirst = new ArrayList<>();
        /*初始化二级代理商奖励*/
        disAwardListSecond = new ArrayList<>();
        disAwardDetailAdapterFirst = new DisAwardDetailAdapter(R.layout.item_per_award_detail, disAwardListFirst);
        disAwardDetailAdapterSecond = new DisAwardDetailAdapter(R.layout.item_per_award_detail, disAwardListSecond);
        // Both lists use the same setup helper and the same row layout; only their backing lists
        // differ.
        initRecyclerView(recyclerViewFirst, disAwardDetailAdapterFirst, disAwardListFirst);
        initRecyclerView(recyclerViewSecond, disAwardDetailAdapterSecond, disAwardListSecond);
    }

    private void initRecyclerView(RecyclerView recyclerView, DisAwardDetailAdapter disAwardDetailAdapter, List<DisAwardDetailBean.RewardDetailListBean> disAwardList) {
        // Vertical and nested scrolling are both off, so neither list scrolls on its own;
        // setHasFixedSize tells RecyclerView that content changes do not resize it, and
        // setFocusable(false) keeps it from taking focus.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(disAwardDetailAdapter);
    }

    @Override
    public void setData(PerAwardBean bean) {
    }

    @Override
    public void setDisDeatilData(DisAwardDetailBean bean) {
        // Without a summary the whole reply is ignored, and the labels and lists keep their
        // previous contents.
        if (bean.getSumReward()==null)return;
        tvMonth.setText(bean.getSumReward().getRewardMonthFormat());
        tvAmount.setText(bean.getSumReward().getDistrRewardCashFormat());
        // A level list that is null stays empty; the other list is still filled.
        // Rows are appended and never cleared, so a second callback would show them twice.
        if (bean.getRewardLv1DetailList()!=null)disAwardListFirst.addAll(bean.getRewardLv1DetailList());
        if (bean.getRewardLv2DetailList()!=null)disAwardListSecond.addAll(bean.getRewardLv2DetailList());
        disAwardDetailAdapterFirst.notifyDataSetChanged();
        disAwardDetailAdapterSecond.notifyDataSetChanged();
    }

    @Override
    public void setPerDeatilData(PerAwardDetailBean bean) {
    }


    /**
     * Uses yyyy-MM-dd HH:mm:ss when the format is null or empty and reads the time in GMT+8; any
     * parse failure, including a null time, is caught and printed, and null is returned.
     */
    public Date parseServerTime(final String serverTime,
                                final String serverTimeFormat) {
        final String defaultTimeFormat = "yyyy-MM-dd HH:mm:ss";
        final String sTimeFormat = (serverTimeFormat == null
                || serverTimeFormat.isEmpty()) ? defaultTimeFormat : serverTimeFormat;
        // The locale only affects locale-sensitive pattern letters such as month or day names.
        SimpleDateFormat dateFormat = new SimpleDateFormat(sTimeFormat, Locale.CHINESE);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = dateFormat.parse(serverTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public String dateToMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; a March date yields 2, which is
        // returned as "3". The calendar uses the device's default time zone, not the GMT+8 used in
        // parseServerTime.
        int month = cal.get(Calendar.MONTH) + 1;
        return String.valueOf(month);
    }

}
