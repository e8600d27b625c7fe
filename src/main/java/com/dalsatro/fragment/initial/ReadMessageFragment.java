/*
 * Lists messages that have already been read, fetched through UnReadMessagePresent's
 * getReadMessage. The fragment is registered with EventBus from onActivityCreated to onDestroy, so
 * a ToRefreshMessage event makes it request the list again on the UI thread. firstLoad makes the
 * first request. setMessageData replaces the whole list, and setDataComplete stops both refresh
 * indicators. Tapping a row opens a screen chosen by the message's type. PAGE is only ever set to
 * 1 here, so every request asks for the first page.
 */
package com.dalsatro.fragment.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述 已读消息显示Fragment
 */
public class ReadMessageFragment extends MVPBaseFragment<UnReadMessageContact.presenter> implements UnReadMessageContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    private int PAGE;
    private List<UnReadMessageData> dataList;
    private UnReadMessageAdapter unReadMessageAdapter;

    public static ReadMessageFragment newInstance() {
        return new ReadMessageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so a destroyed fragment stops
        // receiving refresh events.
        EventBus.getDefault().register(this);
        PAGE = 1;
        initView();
        initListener();
        showContentView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initView() {
        dataList = new ArrayList<>();
        unReadMessageAdapter = new UnReadMessageAdapter(R.layout.item_message_unread, dataList);
        unReadMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // If the list is empty, the click is ignored.
                if(dataList==null || dataList.size()<=0){
                    return;
                }

                // Only the ACTIVITY, SOLD and BEGIVEN types open a screen; any other type does
                // nothing. ACTIVITY also needs a non-empty url; TextUtils.isEmpty treats a null
                // url as empty.
                String msgType = dataList.get(position).getMsgType();
                if(msgType.equals("ACTIVITY")){
                    String url = dataList.get(position).getUrl();
                    if(!TextUtils.isEmpty(url)){
                        ActivitySkipUtil.toCommonWebActivity(mContext,"活动",url);
                    }
                }else if (msgType.equals("SOLD")){  // 寄售
                    ActivitySkipUtil.toConsignListActivity(mContext);
                }else if(msgType.equals("BEGIVEN")){ // 赠送
                    ActivitySkipUtil.toPresentListActivity(mContext);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(unReadMessageAdapter);
        // Separates rows with the asset_detail_divider drawable, laid out for a vertical list.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));
    }

    private void initListener() {
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.getReadMessage(PAGE,true);
    }

    @Override
    public void setMessageData(List<UnReadMessageData> dataList) {
        // The parameter shadows the field, so this.dataList is the adapter's list. The incoming
        // list must be non-null; an empty one just clears the screen.
        this.dataList.clear();
        if(dataList.size()>0){
            this.dataList.addAll(dataList);
        }
        unReadMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        // One callback serves both pull-to-refresh and load-more, so both indicators are finished.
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

    @Override
    public void readCallBack() {

    }

    @Override
    protected int setContent() {
        // The list is shown inside the fragment_asset_detail layout, which must contain the
        // recycleview and smartfrfreshlayout ids.
        return R.layout.fragment_asset_detail;
    }

    @Override
    public UnReadMessageContact.presenter initPresenter() {
        return new UnReadMessagePresent(this);
    }

    @Subscribe
    public void  onEventMainThread(ToRefreshMessage msg){
        // @Subscribe without a thread mode delivers on the posting thread, so the request is moved
        // onto the UI thread here.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.getReadMessage(PAGE,true);
            }
        });

    }

}
