/*
 * Shows a vertical list of recent deals for one goods code taken from the launching intent.
 * onCreate reads the code, wires the RecyclerView and back button, then asks the presenter for
 * data once. setLatestDeal later moves the received records into the list the adapter was built
 * with.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.LatestDealAdapter;
import com.dalsatro.bean.LatestDealBean;
import com.dalsatro.contact.LatestDealContact;
import com.dalsatro.presenter.LatestPresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class LatestDealActivity extends MVPBaseActivity<LatestDealContact.presenter> implements LatestDealContact.view {

    @BindView(R.id.iv_back)
    ImageView backView;

    @BindView(R.id.sale_list)
    RecyclerView dealList;

    private LatestDealAdapter latestDealAdapter;
    private List<LatestDealBean.DataBean> records = new ArrayList<>();

    private String goodsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_deal);
        // Must run before the presenter call below, because that call passes goodsCode; if the
        // order were swapped, the request would carry null.
        getBundleExtra();
        initView();
        initListener();
        presenter.getLatestDeal(goodsCode,1,100);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dealList.setLayoutManager(layoutManager);
        latestDealAdapter = new LatestDealAdapter(R.layout.latest_deal_list_item, records);
        dealList.setAdapter(latestDealAdapter);
        dealList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.record_divider));
    }

    private void getBundleExtra() {
        // The intent must carry extras, because getExtras() returns null when none were put. A
        // missing READY_SALE_CODE key yields a null code.
        goodsCode = getIntent().getExtras().getString("READY_SALE_CODE");
    }

    private void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }

    @Override
    public LatestDealContact.presenter initPresenter() {
        return new LatestPresent(this);
    }

    @Override
    public void setLatestDeal(LatestDealBean latestDealBean) {
        // The list is refilled in place rather than reassigned, because it is the instance handed
        // to the adapter in initView. An empty response leaves it cleared, so the list shows no
        // rows.
        records.clear();
        if (latestDealBean.getData().size() > 0) {
            records.addAll(latestDealBean.getData());
        }
        latestDealAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {

    }
}
