/*
 * Shows a furniture shop page with a banner carousel at the top and a paged product list that
 * supports pull-to-refresh and load-more. PAGE holds the current page: first load, the base
 * onRefresh hook and pull-to-refresh reset it to 1 and call getAllData, while load-more increments
 * it and calls getFurnitureData. Results come back through setData for banner pictures and
 * setFurnitureData for products; page 1 replaces the list and later pages append to it.
 * setRefreshComplete, setLoadComplete and setLoadNoMoreData end the refresh and load-more states.
 * Banner autoplay is stopped in onStop and restarted in onStart.
 */
package com.dalsatro.fragment.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.dalsatro.R;
import com.dalsatro.bean.BannerBean;
import com.dalsatro.bean.BannerDTO;
import com.dalsatro.bean.MallBean;
import com.dalsatro.contact.FurnitureMallContact;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.fragment.initial.adapter.MallAdapter;
import com.dalsatro.presenter.FurnitureMallPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.load.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FurnitureMallFragment extends MVPBaseFragment<FurnitureMallContact.presenter> implements FurnitureMallContact.view {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_view)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;

    private List<MallBean.RecordsBean> mallBeanList;
    private MallAdapter mallAdapter;
    private View headView;
    private View emptyView;
    /**
     * Starts at 1 and is pre-incremented on load-more, so the first load-more asks for page 2.
     */
    private int PAGE;// 当前加载页
    /**
     * Null until a response carries banner pictures; after that the same list is cleared and
     * refilled.
     */
    private List<String> bannerImages;

    public static FurnitureMallFragment newInstance() {
        return new FurnitureMallFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the views and listeners exist, so the first callback sees page 1.
        PAGE = 1;
        initHeaderView();
        setUpView();
        initListener();

    }

    private void initHeaderView() {
        headView = View.inflate(getContext(), R.layout.layout_block_1_divider, null);
        // 动态设置banner大小
        int width = super.getWindowWidth();
        // Full window width and a 16:9 height, with integer division first: a width of 1080 gives
        // 1080 / 16 = 67, then 67 * 9 = 603 pixels.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(width, width / 16 * 9);
        banner.setLayoutParams(mParams);
    }

    private void setUpView() {
        setTitleShow(true);
        setTitle("家具商城");
        // The empty view is handed to the adapter, which shows it while mallBeanList has no items.
        emptyView = View.inflate(getContext(), R.layout.layout_main_empty, null);
        mallBeanList = new ArrayList<>();
        mallAdapter = new MallAdapter(R.layout.item_furniture, mallBeanList);
        // The list never scrolls vertically on its own, and nested scrolling is disabled as well.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(mallAdapter);
        // The header view inflated in initHeaderView is added at index 1.
        mallAdapter.addHeaderView(headView, 1);
        mallAdapter.setEmptyView(emptyView);
    }

    private void initListener() {
        mallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mallBeanList.
                ActivitySkipUtil.toFurnitureDetailActivity(mContext, mallBeanList.get(position).getGoodsCode());
            }
        });

        //上拉刷新下拉加载
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so load-more works again after a refresh.
                smartRefreshLayout.resetNoMoreData();
                PAGE = 1;
                // Pull-to-refresh passes false as the last argument, while firstLoad and the base
                // onRefresh hook pass true.
                presenter.getAllData(2, PAGE, 10, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The increment happens before the call, so the request and setFurnitureData both
                // see the new page.
                presenter.getFurnitureData(2, ++PAGE, 10);
            }
        });
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_furniture_mall;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        //上拉刷新下拉加载
        smartRefreshLayout.setEnableLoadmore(true);
        PAGE = 1;
        presenter.getAllData(2, PAGE, 10, true);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        smartRefreshLayout.setEnableLoadmore(true);
        PAGE = 1;
        presenter.getAllData(2, PAGE, 10, true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public FurnitureMallPresenter initPresenter() {
        return new FurnitureMallPresenter(this);
    }

    @Override
    public void setData(BannerBean data) {
        showContentView();
        //////////////////////////////////////Banner//////////////////////////////////////////////////////
        List<BannerDTO> bannerDTOList = data.getGoodsBroadcastPics();

        // Images are rebuilt only when pictures are present; otherwise bannerImages keeps its
        // previous content, or stays null. Empty URLs and ".mp4" entries are skipped, so the
        // pictures "a.jpg", "" and "b.mp4" leave only "a.jpg".
        if (!(bannerDTOList == null || bannerDTOList.size() <= 0)) {
            if (bannerImages == null) {
                bannerImages = new ArrayList<>();
            } else {
                bannerImages.clear();
            }
            for (int i = 0; i < bannerDTOList.size(); i++) {
                String url = bannerDTOList.get(i).getBroadcastPic();
                if (TextUtils.isEmpty(url) || url.endsWith(".mp4")) {
                    continue;
                }
                bannerImages.add(url);
            }
        }
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setBannerAnimation(Transformer.Accordion);
        //设置轮播时间
        banner.setDelayTime(4000);
        // Receives the images built above; bannerImages is still null if no response has carried
        // pictures yet.
        banner.setImages(bannerImages);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // start() is called before startAutoPlay() on each response.
        banner.start();
        ///////////////////////////////////////end////////////////////////////////////////////////////
        banner.startAutoPlay();
    }

    @Override
    public void setFurnitureData(MallBean data) {
        showContentView();
        // A null response or null records leaves the current list unchanged. Page 1 replaces the
        // list; a later page is added to it.
        if (data == null || data.getRecords() == null) {
            return;
        }
        // PAGE is read when the response arrives, so a reply to page 1 replaces the list and any
        // later page is appended.
        if (PAGE == 1) {
            mallBeanList.clear();
        }
        mallBeanList.addAll(data.getRecords());
        mallAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRefreshComplete() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void setLoadComplete() {
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        // Marks the end of the pages; load-more stays off until pull-to-refresh calls
        // resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void showErrorDialog(String errorMsg) {
        // The message is ignored; only the base error state is shown.
        showError();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay runs only while the fragment is started. The null check skips the call when the
        // banner field is not set.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            //开始轮播
            banner.startAutoPlay();
        }
    }
}
