/*
 * Shows one owned forest asset passed in through the intent extra "EXTRA_FORESET_DETAIL": a square
 * header photo with name, years to maturity and area, a paged list of records, the number of trees
 * held and their total value. Records come from presenter.getUserForestDetail into setData, which
 * merges pages into assetBeanList and advances PAGE, while setDataComplete and setLoadNoMoreData
 * close the refresh layout's spinners. Gifting runs as a chain: a ToPayGiveEvent2 stores the
 * recipient, goods code and count, the PIN sheet is shown, onActivityResult passes the entered
 * number to presenter.doGive, and showPayOk reloads the list. Consigning opens ConsignActivity
 * unless the asset's goods type is 1.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aries.ui.util.CurrencyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lkp.numbercodeview.bottomsheet.BottomSheetNumberCodeViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.AssetForestDetailAdapter;
import com.dalsatro.bean.NewAssetBean;
import com.dalsatro.bean.ShareBean;
import com.dalsatro.bean.UserForestDetailBean;
import com.dalsatro.contact.AssetForestDetailContact;
import com.dalsatro.event.ToPayGiveEvent2;
import com.dalsatro.event.ToRefreshAssetForestEvent;
import com.dalsatro.presenter.AssetForestDetailPresenter;
import com.dalsatro.utils.BottomAnimDialog;
import com.dalsatro.view.NewPresentOperationDlg2;
import com.dalsatro.view.PresentErrorDlg;
import com.dalsatro.view.PresentOkDlg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 资产森林详情
 */
public class AssetForestDetailActivity extends MVPBaseActivity<AssetForestDetailContact.presenter> implements AssetForestDetailContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_consign)
    TextView tvConsign;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_forest_photo)
    ImageView ivForestPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lumber)
    TextView tvLumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_possession)
    TextView tvPossession;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * The adapter is built over assetBeanList itself, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    private AssetForestDetailAdapter assetDetailAdapter;
    private List<UserForestDetailBean.RecordsBean> assetBeanList;
    /**
     * Records of the last short page; they are removed from assetBeanList before the next response
     * is added, so a re-fetched page is not shown twice.
     */
    private List<UserForestDetailBean.RecordsBean> oldAssetBeanList;
    private NewAssetBean.RecordsBean recordsBean;
    /**
     * Next page to request, starting at 1; it only grows in setData after a full page and goes
     * back to 1 on pull-to-refresh and on ToRefreshAssetForestEvent.
     */
    private int PAGE = 1;

    /**
     * Gift details from the latest ToPayGiveEvent2, held until the PIN entry returns in
     * onActivityResult.
     */
    private String acceptUserName;
    private String goodsCode;
    private int number;
    /**
     * Stays null until setShare delivers the presenter's reply; the share button checks for that.
     */
    private ShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_asset_forest_detail);
        // Registered before any request so the subscriber methods can receive events; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // initView must run first because it reads recordsBean from the intent, and the two
        // requests below dereference it.
        initView();
        initListener();
        presenter.getUserForestDetail(recordsBean.getId().longValue(), PAGE, false);
        presenter.getShareData();
    }

    private void initView() {
        recordsBean = (NewAssetBean.RecordsBean) getIntent().getSerializableExtra("EXTRA_FORESET_DETAIL");
        initHeaderView();
        assetBeanList = new ArrayList<>();
        oldAssetBeanList = new ArrayList<>();
        assetDetailAdapter = new AssetForestDetailAdapter(R.layout.item_asset_detail, assetBeanList);
        // Vertical scrolling is turned off in the layout manager and nested scrolling is disabled,
        // so the list does not scroll by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);


        recyclerView.setAdapter(assetDetailAdapter);
        Glide.with(mContext).load(recordsBean.getHeadPic())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_empty_photo))
                .into(ivForestPhoto);
        tvName.setText(recordsBean.getName());
        tvLumber.setText(recordsBean.getHaveYear() + "年后成材");
        tvAddress.setText(recordsBean.getProduceArea());
    }

    /**
     * 获取屏幕的宽度，然后给imageAssetForest 设置1：1的大小
     */
    private void initHeaderView() {
        int screenWidth = super.getWindowWidth();
        // Width and height both equal the window width, e.g. a 1080-pixel-wide window gives a 1080
        // x 1080 photo.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        ivForestPhoto.setLayoutParams(layoutParams);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //寄售
        tvConsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //经济林限制不能寄售
                if (recordsBean.getGoodsType() == 1) {
                    Toast.makeText(AssetForestDetailActivity.this, "经济林无法寄售", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(AssetForestDetailActivity.this, ConsignActivity.class);
                    intent.putExtra("EXTRA_FORESET_DETAIL", recordsBean);
                    intent.putExtra("EXTRA_GOODS_CODE", recordsBean.getGoodsCode());
                    // The photo is passed as a shared element under the share_pic_str transition
                    // name so it animates into ConsignActivity.
                    Bundle bundle = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(AssetForestDetailActivity.this, ivForestPhoto, getString(R.string.share_pic_str)).toBundle();
                    startActivity(intent, bundle);
                }
            }
        });
        tvPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPresentOperationDlg2 newPresentOperationDlg2 = new NewPresentOperationDlg2();
                newPresentOperationDlg2.setData(recordsBean);
                newPresentOperationDlg2.show(getSupportFragmentManager(), "NewPresentOperationDlg2");
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging fully: page back to 1, both lists emptied with the adapter told at
                // once, and the no-more-data flag cleared so load-more works again.
                PAGE = 1;
                assetBeanList.clear();
                assetDetailAdapter.notifyDataSetChanged();
                oldAssetBeanList.clear();
                smartRefreshLayout.resetNoMoreData();
                presenter.getUserForestDetail(recordsBean.getId().longValue(), PAGE, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the current PAGE; setData decides whether that page was full
                // and whether PAGE moves on.
                presenter.getUserForestDetail(recordsBean.getId().longValue(), PAGE, false);
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomShareDialog();
            }
        });

    }

    @Override
    public AssetForestDetailPresenter initPresenter() {
        return new AssetForestDetailPresenter(this);
    }


    @Override
    public void setData(UserForestDetailBean data) {
        // When getPageCount exceeds the number of records returned, the page counts as partial:
        // the previous partial records are swapped for these and PAGE stays, so the next load-more
        // fetches the same page again; otherwise PAGE advances. Example with pageCount 10: a first
        // reply of 10 gives 10 rows and PAGE 2; a reply of 4 gives 14 rows with those 4
        // remembered; if page 2 then returns 7, the 4 are removed and the 7 added, giving 17.
        if (data.getPageCount() > data.getRecords().size()) {
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(data.getRecords());
            oldAssetBeanList.clear();
            // oldAssetBeanList now refers to the response's own list; removeAll matches records by
            // equals.
            oldAssetBeanList = data.getRecords();
        } else {
            PAGE++;
            assetBeanList.removeAll(oldAssetBeanList);
            assetBeanList.addAll(data.getRecords());
            oldAssetBeanList.clear();
        }
        assetDetailAdapter.notifyDataSetChanged();
        tvPossession.setText(data.getNormalNum() + "棵");
        // price is parsed from a string, so a non-numeric value throws NumberFormatException; e.g.
        // price "2.5" with 4 normal trees gives 10.0 before currency formatting.
        double totalGold = Double.parseDouble(recordsBean.getPrice()) * data.getNormalNum();
        tvTotalPrice.setText(CurrencyUtils.formatCurrentDecimal(totalGold) + "元");

    }

    @Override
    public void setDataComplete() {
        // Both are ended because the same callback serves pull-to-refresh and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setShare(ShareBean data) {
        this.shareBean = data;
    }

    @Override
    public void showPayOk() {
        // autoRefresh fires the OnRefreshListener above, reloading from page 1 so the list and
        // count reflect the gift.
        smartRefreshLayout.autoRefresh();
        new PresentOkDlg().show(getSupportFragmentManager(), "PresentOkDlg");
    }

    @Override
    public void showPayError(String data) {
        new PresentErrorDlg().show(getSupportFragmentManager(), "PresentErrorDlg");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 赠送成功了==pay==会刷新这个界面
     */
    @Subscribe
    public void onEventMainThread(ToRefreshAssetForestEvent event) {
        //刷新赠送后的人数
        if (event.isRefresh()) {
            // Same reset as pull-to-refresh, run only when the event asks for it.
            PAGE = 1;
            assetBeanList.clear();
            assetDetailAdapter.notifyDataSetChanged();
            oldAssetBeanList.clear();
            smartRefreshLayout.resetNoMoreData();
            presenter.getUserForestDetail(recordsBean.getId().longValue(), PAGE, false);
        }
    }


    @Subscribe
    public void onEventMainThread(ToPayGiveEvent2 event) {
        acceptUserName = event.getAcceptUserName();
        goodsCode = event.getGoodsCode();
        number = event.getNumber();
        //显示输入密码的界面
        BottomSheetNumberCodeViewActivity.show(this, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1001 triggers the gift; the entered number comes
        // back in the "KeyDataNumber" extra and is sent with the fields stored from the last
        // ToPayGiveEvent2.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                String result = data.getStringExtra("KeyDataNumber");
                presenter.doGive(acceptUserName, goodsCode, number, result);
            }
        }
    }

    /**
     * 显示底部弹出框
     */
    private void showBottomShareDialog() {
        // shareBean is filled asynchronously by setShare, so a tap before that reply arrives, or
        // after a failed request, shows a toast instead.
        if (shareBean == null) {
            showToast("分享数据请求失败");
        } else {
            final BottomAnimDialog dialog = new BottomAnimDialog(mContext);
            dialog.setClickListener(new BottomAnimDialog.BottonAnimDialogListener() {
                @Override
                public void onCancleListener() {
                    dialog.dismiss();
                }

                @Override
                public void onItem1Listener() {
                }

                @Override
                public void onItem2Listener() {
                }
            });
            dialog.show();
        }

    }
}
