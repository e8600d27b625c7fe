/*
 * Shows the user's balance, total assets and total market value above a paged list of asset
 * records, with pull-to-refresh and load-more. Pages are requested from the presenter through
 * getUserAssetData, and results come back through setAssetData, setAssetListData, setDataComplete
 * and setLoadNoMoreData. PAGE, assetBeanList and oldAssetBeanList together track the next page to
 * request and any short trailing page that may be replaced. Pull-to-refresh and a
 * ToRefreshAssetForestEvent both reset this state to page 1. Scrolling the outer scroll view fades
 * the header bar from transparent to opaque.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.aries.ui.widget.ObservableScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.AssetAdapter;
import com.dalsatro.bean.NewAssetBean;
import com.dalsatro.bean.UserAssetBean;
import com.dalsatro.contact.AssetContact;
import com.dalsatro.event.ToRefreshAssetForestEvent;
import com.dalsatro.presenter.AssetPresent;
import com.dalsatro.utils.ActivitySkipUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssetActivity extends MVPBaseActivity<AssetContact.presenter> implements AssetContact.view,ObservableScrollView.OnObservableScrollViewListener {
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_total_asset)
    TextView tvTotalAsset;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.sv_main)
    ObservableScrollView svMain;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Next page number to request; it advances only after a full page arrives.
     */
    private int PAGE;
    private AssetAdapter assetAdapter;
    private View emptyView;
    /**
     * The list the adapter shows; every load appends to it.
     */
    private List<UserAssetBean.RecordsBean> assetBeanList;
    /**
     * Records of the last page that came back short. They are removed from assetBeanList before
     * the next reply is added, so that page is not shown twice.
     */
    private List<UserAssetBean.RecordsBean> oldAssetBeanList;
    /**
     * Scroll distance over which the header fades in, measured after the first layout.
     */
    private int mHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // let the window draw the system bar backgrounds itself
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setContentView(R.layout.activity_asset);
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // The first load passes true, while refresh, load-more and the refresh event pass false.
        PAGE = 1;
        presenter.getUserAssetData(PAGE, true);
    }

    @Override
    public AssetPresent initPresenter() {
        return new AssetPresent(this);
    }

    private void initView() {
        initHead();
        emptyView = View.inflate(this, R.layout.layout_empty_asset, null);
        assetBeanList = new ArrayList<>();
        oldAssetBeanList = new ArrayList<>();
        assetAdapter = new AssetAdapter(R.layout.item_asset, assetBeanList);
        // The list cannot scroll by itself and nested scrolling is off. The outer
        // ObservableScrollView does all the scrolling, so its listener sees every offset change.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(assetAdapter);
        // The adapter shows this view while assetBeanList has no items.
        assetAdapter.setEmptyView(emptyView);
    }

    private void initHead() {
        ViewTreeObserver viewTreeObserver = rlContent.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this run only once. Heights are known only after
                // layout, and the scroll listener is attached only after mHeight is set, so the
                // fade never reads an unmeasured height.
                rlContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = rlContent.getHeight() - llHeader.getHeight();
                svMain.setOnObservableScrollViewListener(AssetActivity.this);
            }
        });
    }

    private void initListener() {
        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toWithdrawActivity(mContext);
            }
        });
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toAssetDetailActivity(mContext);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset order: clear the no-more-data state, empty both lists and redraw the empty
                // list, then request page 1 again.
                smartRefreshLayout.resetNoMoreData();
                assetBeanList.clear();
                assetAdapter.notifyDataSetChanged();
                oldAssetBeanList.clear();
                PAGE = 1;
                presenter.getUserAssetData(PAGE, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests PAGE as it stands. After a short page it was not advanced, so the same
                // page is fetched again and replaces the partial one.
                presenter.getUserAssetData(PAGE, false);
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        assetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes assetBeanList directly, because that is the list the adapter
                // was built with.
                UserAssetBean.RecordsBean recordsBean = assetBeanList.get(position);
                Intent intent = new Intent(AssetActivity.this, AssetForestDetailActivity.class);
                // The detail screen reads a NewAssetBean.RecordsBean, as NewAssertActivity sends it.
                intent.putExtra("EXTRA_FORESET_DETAIL", new Gson().fromJson(new Gson().toJson(recordsBean), NewAssetBean.RecordsBean.class));
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_forest_photo);
                // The photo is passed as the shared element under the name from share_pic_str, so
                // the transition can carry it into the detail screen.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AssetActivity.this, imageView, getString(R.string.share_pic_str));
                Bundle bundle = options.toBundle();
                startActivity(intent, bundle);
            }
        });
    }

    @Override
    public void setAssetData(UserAssetBean userAssetBean) {
        // The balance is formatted as returned, while the two totals are first converted with
        // doubleValue.
        tvBalance.setText(CurrencyUtils.formatCurrentDecimal(userAssetBean.getAccount()));
        tvTotalAsset.setText(CurrencyUtils.formatCurrentDecimal(userAssetBean.getTotalAssets().doubleValue()));
        tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(userAssetBean.getTotalMarketValue().doubleValue()));
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one was running.
     */
    @Override
    public void setDataComplete() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    /**
     * A reply without records changes nothing. If getPageCount exceeds the number of records
     * returned, the page is treated as partial: it is shown and kept in oldAssetBeanList, and PAGE
     * stays where it is. Otherwise the page is full and PAGE advances. With getPageCount 10, a
     * reply of 4 records shows them and keeps PAGE. A later reply of 10 for that page removes
     * those 4, adds the 10, advances PAGE and empties oldAssetBeanList.
     */
    @Override
    public void setAssetListData(UserAssetBean userAssetBean) {
        if (userAssetBean.getRecords() == null)
            return;
        if (userAssetBean.getPageCount() > userAssetBean.getRecords().size()) {
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(userAssetBean.getRecords());
            oldAssetBeanList.clear();
            oldAssetBeanList = userAssetBean.getRecords();
        }else{
            PAGE++;
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(userAssetBean.getRecords());
            oldAssetBeanList.clear();
        }
        assetAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the vertical offset t to header alpha: 0 at or above the top, 255 at mHeight or beyond,
     * and linear in between. With mHeight 400 and t 100, scale is 0.25 and alpha 63.75, which is
     * cast to 63. If mHeight is 0 the middle branch cannot run, so there is no division by zero.
     */
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            llHeader.setBackgroundColor(Color.argb((int) 0, 11, 184, 29));
        } else if (t > 0 && t < mHeight) {
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            llHeader.setBackgroundColor(Color.argb((int) alpha, 11, 184, 29));
        } else {
            llHeader.setBackgroundColor(Color.argb((int) 255, 11, 184, 29));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Performs the same reset as pull-to-refresh, but only when the event's isRefresh() is true.
     */
    @Subscribe
    public void onEventMainThread(ToRefreshAssetForestEvent toRefreshAssetForestEvent) {
        if (toRefreshAssetForestEvent.isRefresh()) {
            smartRefreshLayout.resetNoMoreData();
            assetBeanList.clear();
            assetAdapter.notifyDataSetChanged();
            oldAssetBeanList.clear();
            PAGE = 1;
            presenter.getUserAssetData(PAGE, false);
        }
    }

}
