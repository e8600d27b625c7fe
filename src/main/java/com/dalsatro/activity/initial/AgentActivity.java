/*
 * Lists agents page by page. initView requests page 1 with a page size of 10 through
 * AgentPresenter and sets up the list, and saveData(AgentBean) appends each returned page to
 * recordsBean, stores the server's total and updates the count label and adapter. When scrolling
 * stops and fewer records are loaded than the total, the next page is requested. Pull-to-refresh
 * only shows the spinner for one second; the back icon closes the screen and the delete icon
 * clears the search text.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.AgentAdapter;
import com.dalsatro.bean.AdvertiseBean;
import com.dalsatro.bean.AgentBean;
import com.dalsatro.contact.AgentContact;
import com.dalsatro.presenter.AgentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理列表
 */
public class AgentActivity extends MVPBaseActivity<AgentContact.presenter>
        implements AgentContact.view, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.btn_delete)
    ImageView btn_delete;
    @BindView(R.id.text_totalnum)
    TextView text_totalnum;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.action_bar_title_time_forest)
    TextView actionBarTitleTimeForest;
    @BindView(R.id.action_bar)
    LinearLayout actionBar;

    private AgentAdapter agentAdapter;
    /**
     * Total number of agents reported by the last response; compared with recordsBean.size() to
     * decide whether more pages remain.
     */
    private int totalCount;
    /**
     * All records loaded so far, in page order; the adapter is built on this same list, so
     * appending and notifying is enough to show new rows.
     */
    List<AgentBean.DataBean> recordsBean = new ArrayList<>();
    /**
     * Page most recently requested, starting at 1 and raised by one for each further request.
     */
    private int pageNum = 1;

    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe_refresh);
        // Binds the annotated fields after setContentView, so the views exist, and before
        // initView, which uses them.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public AgentContact.presenter initPresenter() {
        return new AgentPresenter(this);
    }

    private void initListener() {

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentActivity.this.finish();
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_input.setText("");
            }
        });
    }

    private void initView() {

        // The request is sent before the list is configured; results come back through saveData,
        // which attaches the adapter on the first non-empty page.
        presenter.getAgentInfo(10 , pageNum);

        // Snaps scrolling so an item settles into position when a fling ends.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a scroll that has come to rest can trigger the next page. With a page size
                // of 10 and a total of 25, idle scrolls request page 2 at 10 records, page 3 at
                // 20, and nothing once all 25 are loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.e("TAG" , "recordsBean.size()-----每页的个数相加数----->" + recordsBean.size());
                    Log.e("TAG" , "recordsBean.size() + currentPage--------->" + (recordsBean.size() - 1));
                    Log.e("TAG" , "totalCount----这个是总的数目总人数----->" + totalCount);
                    Log.e("TAG" , "pageNum--这个是当前页数-------" + pageNum);
                    // 如果滚动结束
                    if ((recordsBean.size() - 1) < recordsBean.size()) {
                        if (recordsBean.size() < totalCount) {
                            pageNum ++ ;
                            Log.e("TAG" , "如果滚动结束----123-----" + pageNum);
                            presenter.getAgentInfo(10 , pageNum);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void saveData(AgentBean data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null, missing or empty pages are ignored, leaving totalCount and the list
                // unchanged.
                if (data == null){
                    return;
                }
                if (data.getRecords() == null) {
                    return;
                }else if (data.getRecords().size() == 0){
                    return;
                }
                // The total is taken from each response, so a changed server count is picked up
                // with the next page.
                totalCount = data.getTotalCount();
                recordsBean.addAll(data.getRecords());
                if (recordsBean == null) {
                    return;
                }else {
                    text_totalnum.setText("总人数：" + data.getTotalCount());

                    // The adapter is created once, on the first page that has data; later pages
                    // reuse it.
                    if (agentAdapter == null) {
                        agentAdapter = new AgentAdapter(R.layout.item_agent_list, recordsBean);
                        recyclerView.setAdapter(agentAdapter);
                        Log.e("TAG" , "我这个是加载的数据" + "agentAdapter == null");
                    }
                    agentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh()
    {
        // Refreshing reloads nothing: it only hides the spinner after 1000 ms.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void saveData(AdvertiseBean data) {

    }
}
