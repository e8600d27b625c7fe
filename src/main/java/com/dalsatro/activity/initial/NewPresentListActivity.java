/*
 * Lists the user's giftable assets and carries out a gift to another user. onCreate registers with
 * EventBus, builds a list that does not scroll itself, and requests the asset data; tapping a row
 * opens an operation dialog. A ToPayGiveEvent stores recipient, goods code and count, then opens
 * either the trade-password sheet or, if the user has no trade password, the setup screen. The
 * password returned in onActivityResult is sent with those stored values to presenter.doGive.
 * Success reloads the list and shows a confirmation dialog, and failure shows an error dialog.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lkp.numbercodeview.bottomsheet.BottomSheetNumberCodeViewActivity;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.NewPresentListAdapter;
import com.dalsatro.bean.CanGiveBean;
import com.dalsatro.contact.NewPresentListContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToPayGiveEvent;
import com.dalsatro.presenter.NewPresentListPresent;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;
import com.dalsatro.view.NewPresentOperationDlg;
import com.dalsatro.view.PresentErrorDlg;
import com.dalsatro.view.PresentOkDlg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewPresentListActivity extends MVPBaseActivity<NewPresentListContact.presenter>
        implements NewPresentListContact.view, NewPresentListAdapter.OnListItemClickListener {
    @BindView(R.id.present_list)
    RecyclerView presentView;
    @BindView(R.id.iv_record)
    ImageView recordView;
    @BindView(R.id.iv_back)
    ImageView backView;
    private NewPresentListAdapter presentListAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place.
     */
    private List<CanGiveBean.RecordsBean> data = new ArrayList<>();
    /**
     * These three fields hold the pending gift between the event and the password result.
     */
    private String acceptUserName;
    private String goodsCode;
    private int number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_new_present_list);
        initView();
        presenter.getUserAssetData(0, true);
        initListener();
    }

    private void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewPresentListActivity.this, NewAssetPresentActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll its own rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        presentListAdapter = new NewPresentListAdapter(R.layout.present_list_item, data);
        presentView.setAdapter(presentListAdapter);
        presentView.setLayoutManager(linearLayoutManager);
        presentView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.record_divider));
        presentListAdapter.setOnListItemClickListener(this);
    }

    @Override
    public NewPresentListContact.presenter initPresenter() {
        return new NewPresentListPresent(this);
    }


    @Override
    public void setAssetListData(CanGiveBean canGiveBean) {
        // Null or empty records leave the list empty, so after a reload any rows the server no
        // longer returns disappear.
        data.clear();
        if (canGiveBean.getRecords() != null) {
            if (canGiveBean.getRecords().size() > 0) {
                data.addAll(canGiveBean.getRecords());
            }
        }
        presentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadNoMoreData() {

    }

    @Override
    public void setDataComplete() {

    }

    @Override
    public void showPayOk() {
        // The list is reloaded after a gift so the shown quantities match the server.
        presenter.getUserAssetData(0, true);
        new PresentOkDlg().show(getSupportFragmentManager(), "PresentOkDlg");
    }

    @Override
    public void showPayError(String info) {
        new PresentErrorDlg().show(getSupportFragmentManager(), "PresentErrorDlg");
    }

    @Override
    public void onClickItem(CanGiveBean.RecordsBean data) {
        NewPresentOperationDlg newPresentOperationDlg = new NewPresentOperationDlg();
        newPresentOperationDlg.setData(data);
        newPresentOperationDlg.show(getSupportFragmentManager(), "NewPresentOperationDlg");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(ToPayGiveEvent event) {
        acceptUserName = event.getAcceptUserName();
        goodsCode = event.getGoodsCode();
        number = event.getNumber();
        // Nothing happens when no user is stored. Users with a trade password get the input sheet,
        // and others are sent to set one up.
        if (TFApplication.getInstance().getUser_2() != null) {
            if (TFApplication.getInstance().getUser_2().getHaveTrade()) {
                BottomSheetNumberCodeViewActivity.show(this, true);
            } else {
                ActivitySkipUtil.toSetTraderPasswordActivity(mContext, TFApplication.getInstance().getUser_2().getId());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: result of the trade password input sheet
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The entered password arrives under the "KeyDataNumber" extra and completes the gift
            // with the values stored by the event.
            String result = data.getStringExtra("KeyDataNumber");
            presenter.doGive(acceptUserName, goodsCode, number, result);
        }
    }
}
