/*
 * Shows a user's asset totals and a list of records, and links to withdrawal and asset-detail
 * screens. onCreate inflates the layout, attaches the click handlers and calls getUserAssetData(1,
 * 20) on the presenter. The reply comes back through setAssetData, which fills five text views,
 * puts zero placeholders in place of empty values, and builds the record list when records arrive.
 * Tapping a record opens AssetForestDetailActivity with that record and a slide animation. The
 * list-data, completion and no-more-data callbacks of the view contract do nothing here.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.adapter.RecordListAdapter;
import com.dalsatro.bean.NewAssetBean;
import com.dalsatro.bean.UserAssetBean;
import com.dalsatro.contact.NewAssetContact;
import com.dalsatro.presenter.NewAssetPresent;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewAssertActivity extends MVPBaseActivity<NewAssetContact.presenter> implements NewAssetContact.view, RecordListAdapter.OnRecordsClickListener {

    @BindView(R.id.tv_total_asset)
    TextView totalAssetView;

    @BindView(R.id.totalMarketValue)
    TextView totalMarketValueView;

    @BindView(R.id.canUseAccount)
    TextView canUseAccountView;

    @BindView(R.id.frozenAccount)
    TextView frozenAccountView;

    @BindView(R.id.totalTreesCount)
    TextView totalTreesCountView;

    @BindView(R.id.rv_records)
    RecyclerView recordsView;

    @BindView(R.id.iv_back)
    ImageView backView;

    @BindView(R.id.tixian)
    Button tixianView;

    @BindView(R.id.zichanmingxi)
    Button zichanmingxiView;

    /**
     * Holds the last non-null bean given to setAssetData; it is read only inside that call.
     */
    private NewAssetBean dataBean;

    /**
     * RecordListAdapter is given this list, and setAssetData only ever appends to it and never
     * clears it.
     */
    private List<NewAssetBean.RecordsBean> recordsBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_assert);
        initListener();
        // Runs after the listeners are attached, and the result arrives through setAssetData.
        presenter.getUserAssetData(1,20);
    }

    private void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finishActivity();
            }
        });
        tixianView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toWithdrawActivity(mContext);
            }
        });
        zichanmingxiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ActivitySkipUtil.toAssetDetailActivity(mContext);
            }
        });
    }

    @Override
    public NewAssetContact.presenter initPresenter() {
        return new NewAssetPresent(NewAssertActivity.this);
    }

    @Override
    public void setAssetData(NewAssetBean bean) {
        // A null bean is ignored, and the text views keep whatever they showed before.
        if (bean != null ){
            this.dataBean = bean;
            String totalAsset = dataBean.getTotalAssets();
            String totalMarketValue = dataBean.getTotalMarketValue();
            String canUserCount = dataBean.getCanUseAccount();
            String totalTrees = dataBean.getTotalTreesCount();
            String frozenCount = dataBean.getFrozenAccount();
            // Records are used only when at least one is present. Each such call appends to
            // recordsBeanList and runs initRecordsList again, which builds a new adapter and adds
            // another divider decoration.
            if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0){
                recordsBeanList.addAll(dataBean.getRecords());
                initRecordsList();
            }
            dataBean.getRecords();
            // Null or empty strings fall back to placeholders. Market value uses "0.0", the tree
            // count uses "0", and the three account amounts use "0.00".
            if (TextUtils.isEmpty(totalAsset)){
                totalAssetView.setText("0.00");
            }else {
                totalAssetView.setText(totalAsset);
            }
            if (TextUtils.isEmpty(totalMarketValue)){
                totalMarketValueView.setText("0.0");
            }else {
                totalMarketValueView.setText(totalMarketValue);
            }
            if (TextUtils.isEmpty(canUserCount)){
                canUseAccountView.setText("0.00");
            }else {
                canUseAccountView.setText(canUserCount);
            }
            if (TextUtils.isEmpty(totalTrees)){
                totalTreesCountView.setText("0");
            }else {
                totalTreesCountView.setText(totalTrees);
            }
            if (TextUtils.isEmpty(frozenCount)){
                frozenAccountView.setText("0.00");
            }else {
                frozenAccountView.setText(frozenCount);
            }

        }
    }

    @Override
    public void setAssetListData(UserAssetBean userAssetBean) {

    }

    @Override
    public void setDataComplete() {

    }

    @Override
    public void setLoadNoMoreData() {

    }

    /**
     * Builds a vertical list that never scrolls by itself. It binds a RecordListAdapter over
     * recordsBeanList, sets this activity as the click listener, and draws record_divider between
     * rows.
     */
    private void initRecordsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recordsView.setLayoutManager(layoutManager);
        RecordListAdapter recordListAdapter = new RecordListAdapter(recordsBeanList, this);
        recordListAdapter.setListener(this);
        recordsView.setAdapter(recordListAdapter);
        recordsView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, R.drawable.record_divider));
    }

    /**
     * The record travels as an intent extra, so RecordsBean must be Serializable or Parcelable for
     * putExtra to accept it.
     */
    @Override
    public void onRecordsItemClick(NewAssetBean.RecordsBean bean) {
        Intent intent = new Intent(this, AssetForestDetailActivity.class);
        intent.putExtra("EXTRA_FORESET_DETAIL", bean);
        // makeCustomAnimation supplies the enter and exit animations, slide_right_in and
        // slide_left_out, for the switch to the detail screen.
        ActivityCompat.startActivity(this, intent,
                ActivityOptionsCompat.makeCustomAnimation(this, R.animator.slide_right_in, R.animator.slide_left_out).toBundle());
    }
}
