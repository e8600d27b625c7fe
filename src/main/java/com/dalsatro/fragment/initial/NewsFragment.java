/*
 * Shows a news screen: a banner of headline images above a paged list of news records, with
 * requests going through NewsPresenter. onActivityCreated sizes the banner, builds the list and
 * adapter, and wires the item click, pull-to-refresh and load-more listeners. firstLoad and
 * onRefresh ask getAllData for page 1, while load-more asks getNewsData for the next page. Results
 * come back through setData (banner), setNewsData (records) and the finish callbacks that stop the
 * refresh layout's indicators. PAGE is shared between both sides: its value decides whether
 * incoming records replace the list or extend it.
 */
package com.dalsatro.fragment.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.dalsatro.R;
import com.dalsatro.bean.NewsBannerBean;
import com.dalsatro.bean.NewsBean;
import com.dalsatro.contact.NewsContact;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.fragment.initial.adapter.NewsAdapter;
import com.dalsatro.presenter.NewsPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.load.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 banner资讯MainFragment
 */
public class NewsFragment extends MVPBaseFragment<NewsContact.presenter> implements NewsContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.swipe_view)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * This same list object is handed to the adapter, so it is changed in place and then notified.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<NewsBean.RecordsBean> mNewsList;
    private List<String> titles;
    private NewsAdapter newsAdapter;
    private View emptyView;
    private List<String> bannerImages;
    /**
     * The page last requested, counting from 1. Refresh resets it to 1 and load-more increments it
     * before each request; setNewsData reads it to decide whether to clear the list.
     */
    private int PAGE;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public NewsPresenter initPresenter() {
        return new NewsPresenter(this);
    }


    @Override
    protected int setContent() {
        return R.layout.fragment_news;
    }

    @Override
    public void showErrorDialog(String erroMsg) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty view must exist before setUpView, which hands it to the adapter.
        emptyView = View.inflate(getContext(), R.layout.layout_main_empty, null);
        // setUpView must run before initListener, because initListener attaches listeners to the
        // newsAdapter that setUpView creates.
        initHeaderView();
        setUpView();
        initListener();
        showContentView();

    }


    @Override
    protected void firstLoad() {
        super.firstLoad();
        PAGE = 1;
        // Load-more is switched back on for a fresh first load; page 1 is requested with 10
        // records per page, the same page size that load-more uses.
        smartRefreshLayout.setEnableLoadmore(true);
        presenter.getAllData(2, PAGE, 10, true); // 作用，创建时做初始化数据用

    }

    private void setUpView() {
        bannerImages = new ArrayList<>();
        setTitleShow(true);
        setTitle("资讯");
        PAGE = 1;
        mNewsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(R.layout.item_news, mNewsList);
        // The list never scrolls by itself. Together with nested scrolling turned off, this leaves
        // vertical scrolling to whatever contains the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // Declares that adapter updates do not change the RecyclerView's own size, so
        // notifications do not trigger a resize of the view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setEmptyView(emptyView);

    }

    private void initHeaderView() {
        int windowWidth = super.getWindowWidth();
        //根据宽度和宽高比例 设置高度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(windowWidth, ((windowWidth / 16) * 9));
        banner.setLayoutParams(params);
    }

    private void initListener() {

        // 设置Item点击
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mNewsList directly, since that is the list the adapter
                // displays.
                ActivitySkipUtil.toNewsDetailActivity(mContext, mNewsList.get(position));
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any no-more-data state set by setLoadNoMoreData, so load-more works again
                // after a refresh.
                smartRefreshLayout.resetNoMoreData();
                PAGE = 1;
                presenter.getAllData(2, PAGE, 10, false);
            }

        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // PAGE is incremented before the call. After page 1, the first load-more requests
                // page 2 and leaves PAGE at 2 for setNewsData.
                presenter.getNewsData(++PAGE, 10);
            }

        });

    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Reloads from page 1 through the same path as firstLoad.
        PAGE = 1;
        presenter.getAllData(2, PAGE, 10, true);
    }

    @Override
    public void setData(final NewsBannerBean data) {
        showContentView();
        bannerImages = data.getHeadPics();
        titles = data.getTitles();
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(3);
        banner.setIndicatorGravity(0);
        // Each slide stays for 4000 ms, that is, four seconds, before the banner advances.
        banner.setDelayTime(4000);
        banner.setBannerTitles(titles);
        banner.setImages(bannerImages);
        // The clicked index i is used on four parallel lists. Each list must be at least as long
        // as the list of images shown, or the lookup fails.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // A record is built from the banner's lists so the banner can open the same detail
                // screen that list rows use.
                NewsBean.RecordsBean bean = new NewsBean.RecordsBean();
                bean.setNewsUrl(data.getNewsUrls().get(i));
                bean.setHeadPic(data.getHeadPics().get(i));
                bean.setTitle(data.getTitles().get(i));
                bean.setDescription(data.getDescriptions().get(i));
                ActivitySkipUtil.toNewsDetailActivity(mContext, bean);
            }
        });

        // start runs only after every setting above is applied; autoplay is then started
        // explicitly.
        banner.start();
        banner.startAutoPlay();
    }

    @Override
    public void setNewsData(NewsBean bean) {
        // Page 1 replaces the list; a later page is added to it. A null bean is treated as an
        // empty one, and null records add nothing but still empty page 1.
        if (PAGE == 1) {
            mNewsList.clear();
        }
        if (bean == null) {
            bean = new NewsBean();
        }
        if (bean.getRecords() != null) {
            mNewsList.addAll(bean.getRecords());
        }
        // The adapter holds mNewsList itself, so a full refresh notification is enough after the
        // in-place change.
        newsAdapter.notifyDataSetChanged();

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
        // The no-more-data state stays until the refresh listener calls resetNoMoreData.
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }


    /**
     * 退出页面
     */
    @Override
    public void onStop() {
        super.onStop();
        // Guarded because the banner field is null whenever the fragment's views are not bound.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * 进入页面
     */
    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop, so autoplay runs only while the fragment is started.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }


}
