/*
 * Lists the user's withdrawal accounts in a RecyclerView backed by one list that the adapter
 * shares, and refills that list whenever the presenter delivers data. Data loads at start, after a
 * successful unbind, and when a refresh event arrives over EventBus; the registration in onCreate
 * is matched by unregistration in onDestroy. A row tap does something only in selection mode,
 * where the chosen account is posted as an event and the screen closes. The add button opens the
 * add-account screen.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.WithdrawDataAdapter;
import com.dalsatro.bean.WithdrawDataBean;
import com.dalsatro.contact.WithdrawDataContact;
import com.dalsatro.event.ToRefreshWithdrawEvent;
import com.dalsatro.event.ToSelectBankEvent;
import com.dalsatro.presenter.WithdrawDataPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提现账户：列出账户，可添加、解绑；EXTRA_BANK_IS_SELECTED为true时点一个账户就把它送回提现页
 */
public class NewWithDrawDataActivity extends MVPBaseActivity<WithdrawDataContact.presenter> implements WithdrawDataContact.view {

    private ImageView ivBack;
    private TextView tvAdd;
    private RecyclerView recyclerView;

    private WithdrawDataAdapter withdrawDataAdapter;
    /**
     * This is the same list instance the adapter holds, so it is changed in place and never
     * reassigned; assigning a new list would leave the adapter showing the old one.
     */
    private List<WithdrawDataBean> withdrawDataList;
    /**
     * Read once from the intent extra. When it is false, rows are view-only and taps are ignored.
     */
    private boolean isSelected = false;

    @Override
    public WithdrawDataPresenter initPresenter() {
        return new WithdrawDataPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_with_draw_data);
        // 添加账户成功后以ToRefreshWithdrawEvent通知这里重取列表
        EventBus.getDefault().register(this);
        // initView must run before initListener, because the item listeners are attached to the
        // adapter that initView creates.
        initView();
        initListener();
        presenter.getAllWithdrawData();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        isSelected = getIntent().getBooleanExtra("EXTRA_BANK_IS_SELECTED", false);
        withdrawDataList = new ArrayList<>();
        withdrawDataAdapter = new WithdrawDataAdapter(R.layout.item_withdraw_data, withdrawDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(withdrawDataAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewWithDrawDataActivity.this, AddWithdrawAccountActivity.class));
            }
        });
        withdrawDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelected) {
                    // The bean is read by position from the shared list, so the list and the
                    // adapter must be in step when a row is tapped.
                    EventBus.getDefault().post(new ToSelectBankEvent(withdrawDataList.get(position)));
                    finish();
                }
            }
        });
        withdrawDataAdapter.setOnUnBindClickListener(new WithdrawDataAdapter.OnUnBindClickListener() {
            @Override
            public void onUnBind(int id) {
                // The adapter passes the account id, and the result comes back through
                // onUnBindCallBack.
                presenter.doUnBind(id);
            }
        });
    }

    @Override
    public void setWithdrawData(List<WithdrawDataBean> withdrawDataList) {
        // Copies into the shared list instead of swapping the reference, so the adapter keeps
        // pointing at the list it displays.
        this.withdrawDataList.clear();
        this.withdrawDataList.addAll(withdrawDataList);
        withdrawDataAdapter.notifyDataSetChanged();
    }

    /**
     * 一个账户都没有了
     */
    @Override
    public void clearData() {
        withdrawDataList.clear();
        withdrawDataAdapter.notifyDataSetChanged();
    }

    /**
     * code为0是解绑成功，重取列表；否则显示服务器的原因
     */
    @Override
    public void onUnBindCallBack(int code, String msg) {
        if (code == 0) {
            showToast("解绑成功");
            presenter.getAllWithdrawData();
        } else {
            showErrorDialog(msg);
        }
    }

    @Subscribe
    public void onEventMainThread(ToRefreshWithdrawEvent event) {
        // Events whose isRefresh is false are ignored.
        if (event.isRefresh()) {
            presenter.getAllWithdrawData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, EventBus would keep a reference to the destroyed activity and keep
        // delivering refresh events to it.
        EventBus.getDefault().unregister(this);
    }
}
