/*
 * Lists unread messages in a pull-to-refresh list. Each fetch replaces the whole list with page
 * PAGE. Tapping an item tells the presenter to mark it read and opens a screen that depends on its
 * type. When the presenter calls readCallBack, the list is fetched again and ToRefreshMessage is
 * posted. onActivityCreated must run before firstLoad or any callback, because it creates the
 * list, the adapter and the listeners.
 */
package com.dalsatro.fragment.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.bean.UnReadMessageData;
import com.dalsatro.contact.UnReadMessageContact;
import com.dalsatro.event.ToRefreshMessage;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.fragment.initial.adapter.UnReadMessageAdapter;
import com.dalsatro.presenter.UnReadMessagePresent;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 未读消息显示Fragment。点一条消息就标为已读，再像已读页一样打开它；
 * 标记成功后重取未读列表，并发ToRefreshMessage让已读页重取
 */
public class UnReadMessageFragment extends MVPBaseFragment<UnReadMessageContact.presenter> implements UnReadMessageContact.view {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set to 1 in onActivityCreated and never changed here, so every fetch asks for the first
     * page.
     */
    private int PAGE;
    private List<UnReadMessageData> dataList;
    private UnReadMessageAdapter unReadMessageAdapter;

    public static UnReadMessageFragment newInstance() {
        return new UnReadMessageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycleview);
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartfrfreshlayout);
        // Set before the listener is installed, so the first pull-down already sends page 1.
        PAGE = 1;
        initView();
        initListener();
        showContentView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        unReadMessageAdapter = new UnReadMessageAdapter(R.layout.item_message_unread, dataList);
        unReadMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty list ignores taps instead of reading a missing position.
                if (dataList == null || dataList.size() <= 0) {
                    return;
                }
                UnReadMessageData message = dataList.get(position);
                // Marking read is sent before any navigation and does not wait for the result;
                // refreshing is left to readCallBack.
                presenter.setReadMessage(message.getId());

                String msgType = message.getMsgType();
                // The constant comes first, so a null type just falls through. A type other than
                // ACTIVITY, SOLD or BEGIVEN only marks the message read, and an ACTIVITY message
                // with an empty url opens nothing.
                if ("ACTIVITY".equals(msgType)) {
                    String url = message.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ActivitySkipUtil.toCommonWebActivity(mContext, "活动", url);
                    }
                } else if ("SOLD".equals(msgType)) {  // 寄售
                    ActivitySkipUtil.toConsignListActivity(mContext);
                } else if ("BEGIVEN".equals(msgType)) { // 赠送
                    ActivitySkipUtil.toPresentListActivity(mContext);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(unReadMessageAdapter);
        // Adds the drawable as a divider under each row.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down sends the same page as firstLoad but with false, not true, as the
                // second argument.
                presenter.getMessageData(PAGE, false);
            }
        });
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.getMessageData(PAGE, true);
    }

    @Override
    public void setMessageData(List<UnReadMessageData> dataList) {
        // The adapter keeps a reference to this field's list, so the list is cleared and refilled
        // in place instead of being replaced. A null or empty result leaves it empty.
        this.dataList.clear();
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
        }
        unReadMessageAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void setDataComplete() {
        // Ends both the refresh and the load-more indicators, whichever one is running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setNoData() {

    }

    /**
     * 标为已读后：未读列表重取，已读页也重取
     */
    @Override
    public void readCallBack() {
        presenter.getMessageData(PAGE, false);
        // The event holds no data; its type alone is the signal.
        EventBus.getDefault().post(new ToRefreshMessage());
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_un_read_message;
    }

    @Override
    public UnReadMessageContact.presenter initPresenter() {
        return new UnReadMessagePresent(this);
    }
}
