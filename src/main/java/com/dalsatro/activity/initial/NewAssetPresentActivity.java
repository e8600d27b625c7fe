/*
 * Shows a paged, pull-to-refresh list of asset records. onCreate asks the presenter for page 1
 * with true, then builds the list and attaches the listeners. Results come back through
 * setPresentData, and setDataComplete and setLoadNoMoreData stop the refresh or load-more
 * indicators. PAGE and the two record lists are state shared by those callbacks: refresh resets
 * all three, while load-more reuses PAGE as setPresentData left it.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.AssetPresentBean;
import com.dalsatro.contact.NewPresentContact;
import com.dalsatro.fragment.initial.adapter.NewPresentAdapter;
import com.dalsatro.presenter.NewZsPresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class NewAssetPresentActivity extends MVPBaseActivity<NewPresentContact.presenter> implements NewPresentContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.iv_back)
    ImageView backView;

    /**
     * The adapter holds this same list, so changing it and calling notifyDataSetChanged updates
     * the rows.
     */
    private List<AssetPresentBean.RecordsBean> assetBeanList;
    /**
     * Holds the latest batch that came back shorter than a full page, so that the next batch can
     * remove it first. It is empty after a full batch or a refresh.
     */
    private List<AssetPresentBean.RecordsBean> oldAssetBeanList;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh, and rises by one only after
     * a full batch.
     */
    private int PAGE;
    private NewPresentAdapter presentAdapter;

    private View  headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_asset_detail);
        PAGE = 1;
        // Only this first request passes true; refresh and load-more pass false.
        presenter.getAssetPresentData(PAGE, true);

        // setPresentData uses the lists and adapter created here, so they must exist before any
        // result is handled.
        initView();
        initListener();
    }

    private void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finishActivity();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // PAGE returns to 1, and the rows are cleared and the adapter notified at once, so
                // the old rows disappear before the reply arrives. resetNoMoreData lets load-more
                // fire again after an earlier no-more-data state.
                PAGE = 1;
                assetBeanList.clear();
                presentAdapter.notifyDataSetChanged();
                oldAssetBeanList.clear();
                smartRefreshLayout.resetNoMoreData();
                presenter.getAssetPresentData(PAGE, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // setPresentData has already advanced PAGE past a full page; after a partial page
                // the same page is asked again.
                presenter.getAssetPresentData(PAGE, false);
            }
        });
    }

    private void initView() {
        assetBeanList = new ArrayList<>();
        oldAssetBeanList = new ArrayList<>();
        presentAdapter = new NewPresentAdapter(R.layout.item_asset_present_new, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(presentAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));

    }

    @Override
    public NewPresentContact.presenter initPresenter() {
        return new NewZsPresent(NewAssetPresentActivity.this);
    }

    @Override
    public void setPresentData(AssetPresentBean bean) {
        // bean and getRecords() must be non-null. If fewer records than getPageCount() arrive, the
        // batch replaces the last partial batch, matched by equals(). Otherwise the batch also
        // replaces it, is appended and kept. For example, pageCount 10 with 4 records means those
        // 4 are swapped out by the next result, while 10 records stay.
        if (bean.getPageCount() > bean.getRecords().size()) {
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(bean.getRecords());
            // The old batch has already been removed from assetBeanList. The list object is then
            // replaced by the received records list itself, so clearing it later also empties the
            // list owned by that earlier bean.
            oldAssetBeanList.clear();
            oldAssetBeanList = bean.getRecords();
        } else {
            // A full batch moves PAGE forward, so the next load-more asks for the following page.
            PAGE++;
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(bean.getRecords());
            oldAssetBeanList.clear();
        }
        // One notify call covers both branches, since both remove and add rows.
        presentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {
        // Both finish calls run, so whichever of refresh or load-more is in progress stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Ends load-more and marks that no more data follows, until a refresh calls
        // resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }
}
