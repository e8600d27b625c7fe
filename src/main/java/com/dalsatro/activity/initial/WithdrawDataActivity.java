/*
 * Shows the user's withdraw accounts in a list, and either manages them or, when opened for
 * selection, hands a tapped account back to the previous screen. onCreate sets the layout,
 * registers with EventBus, builds the adapter and listeners, then asks the presenter to load data.
 * setWithdrawData, the view callback for loaded data, refills the single list the adapter shares.
 * A successful unbind or a ToRefreshWithdrawEvent flagged for refresh reloads the list through the
 * presenter, and the EventBus registration made in onCreate is undone in onDestroy.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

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
 * 提现管理
 */
public class WithdrawDataActivity extends MVPBaseActivity<WithdrawDataContact.presenter> implements WithdrawDataContact.view {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    private View headView;
    private WithdrawDataAdapter withdrawDataAdapter;
    /**
     * The same list instance is handed to the adapter in initView and is only cleared and refilled
     * afterwards, so the adapter always reads current rows.
     */
    private List<WithdrawDataBean> withdrawDataList;
    /**
     * True only when the starting intent carries EXTRA_BANK_IS_SELECTED as true; it turns row taps
     * into picking an account.
     */
    private boolean isSelected = false;


    @Override
    public WithdrawDataPresenter initPresenter() {
        return new WithdrawDataPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_withdraw_data);
        // Registered before the first load so refresh events posted while this screen is alive
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // Runs after initView because loaded data is written into the list and adapter that
        // initView creates.
        presenter.getAllWithdrawData();
    }


    private void initView() {
        isSelected = getIntent().getBooleanExtra("EXTRA_BANK_IS_SELECTED", false);
        headView = View.inflate(this, R.layout.layout_block_2_divider, null);
        withdrawDataList = new ArrayList<>();
        withdrawDataAdapter = new WithdrawDataAdapter(R.layout.item_withdraw_data, withdrawDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(withdrawDataAdapter);
        // The header is a divider block shown above the account rows.
        withdrawDataAdapter.addHeaderView(headView);
    }

    private void initListener() {
        this.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WithdrawDataActivity.this, AddWithdrawAccountActivity.class));
            }
        });

        this.withdrawDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelected) {
                    // A sticky post keeps the event stored after this activity finishes, so a
                    // subscriber that registers later can still receive the picked account. The
                    // bean is taken from the shared list at the clicked position.
                    EventBus.getDefault().postSticky(new ToSelectBankEvent(withdrawDataList.get(position)));
                    finish();
                }
            }
        });

        // The adapter calls this listener on every tap of a row's unbind view.
        this.withdrawDataAdapter.setOnUnBindClickListener(new WithdrawDataAdapter.OnUnBindClickListener() {
            @Override
            public void onUnBind(int id) {
                // The presenter reports the result through onUnBindCallBack.
                presenter.doUnBind(id);
            }
        });
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void clearData() {

    }

    @Override
    public void setWithdrawData(List<WithdrawDataBean> withdrawDataList) {
        // Copies into the existing list instead of replacing it, since the adapter holds that
        // list; clearing first makes a reload replace rows rather than append them.
        this.withdrawDataList.clear();
        this.withdrawDataList.addAll(withdrawDataList);
        withdrawDataAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventMainThread(ToRefreshWithdrawEvent event) {
        // Events not flagged for refresh are ignored.
        if (event.isRefresh()){
            presenter.getAllWithdrawData();
        }
    }

    @Override
    public void onUnBindCallBack(int requestCode, String msg) {
        // Only requestCode 0 reloads the list; any other code leaves the rows as they are, and msg
        // is not used here.
        if (requestCode == 0) presenter.getAllWithdrawData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
