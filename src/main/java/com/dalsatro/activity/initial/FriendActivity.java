/*
 * Lists the user's friends page by page inside a SmartRefreshLayout. onCreate requests page 1.
 * Pull-to-refresh clears the list and reloads page 1, and load-more works out the next page from
 * how many friends are already held. The presenter answers with setFriendData, which appends
 * records, and with setDataComplete or setLoadNoMoreData to end the gesture. In select mode a
 * tapped friend is posted on EventBus and the screen closes; otherwise taps do nothing.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.FriendAdapter;
import com.dalsatro.bean.FriendBean;
import com.dalsatro.contact.FriendContact;
import com.dalsatro.event.ToGetFriendEvent;
import com.dalsatro.presenter.FriendPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的好友，分页。EXTRA_FRIEND_IS_SELECTED为true时点一个好友就以ToGetFriendEvent送回赠送页
 */
public class FriendActivity extends MVPBaseActivity<FriendContact.presenter> implements FriendContact.view {

    /**
     * 好友的层级（接口的level），这里取直接好友
     */
    private static final int FRIEND_LEVEL = 1;
    /**
     * Page size for each request. It is also used to derive the next page number from the list
     * size.
     */
    private static final int PAGE_SIZE = 10;

    private ImageView ivBack;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    private FriendAdapter friendAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<FriendBean.RecordsBean> friendList;
    private boolean isSelect;
    /**
     * One-based page number of the latest request.
     */
    private int PAGE;

    @Override
    public FriendPresenter initPresenter() {
        return new FriendPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        isSelect = getIntent().getBooleanExtra("EXTRA_FRIEND_IS_SELECTED", false);
        initView();
        initListener();
        // The initial request is the only one that passes true as its last argument; refresh and
        // load-more pass false.
        PAGE = 1;
        // FriendPresenter passes its arguments on as level, page number, page size
        presenter.getFriendData(FRIEND_LEVEL, PAGE, PAGE_SIZE, true);
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartfrfreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        friendList = new ArrayList<>();
        friendAdapter = new FriendAdapter(R.layout.item_friend, friendList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(friendAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelect) {
                    // position indexes friendList directly. This works because the adapter was
                    // built on this same list.
                    EventBus.getDefault().post(new ToGetFriendEvent(friendList.get(position)));
                    finish();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old rows are cleared before page 1 is requested. resetNoMoreData re-enables
                // load-more after an earlier no-more-data state.
                friendList.clear();
                friendAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                PAGE = 1;
                presenter.getFriendData(FRIEND_LEVEL, PAGE, PAGE_SIZE, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, holding 20 friends gives 20 / 10 + 1 = 3, and an empty list gives
                // page 1.
                PAGE = friendList.size() / PAGE_SIZE + 1;
                presenter.getFriendData(FRIEND_LEVEL, PAGE, PAGE_SIZE, false);
            }
        });
    }

    @Override
    public void setFriendData(FriendBean data) {
        // A page without a record list adds nothing, but the adapter is still notified.
        if (data.getRecords() != null) {
            friendList.addAll(data.getRecords());
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        // Both are called, so whichever gesture is running, refresh or load-more, is ended.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }
}
