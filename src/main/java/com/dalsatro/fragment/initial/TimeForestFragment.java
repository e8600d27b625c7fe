/*
 * Home screen fragment that shows a banner and nests a separate list fragment below it. The first
 * load and each pull-down ask the presenter for banner data of one goods type. A pull-down also
 * posts ToRefreshForestTypeEvent so the nested list can reload the same type. The presenter
 * answers through setBannerData and setRefreshComplete. Banner auto-play follows the fragment's
 * start and stop.
 */
package com.dalsatro.fragment.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.dalsatro.R;
import com.dalsatro.bean.BannerBean;
import com.dalsatro.bean.BannerDTO;
import com.dalsatro.contact.TimeForestContact;
import com.dalsatro.event.ToRefreshForestTypeEvent;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.presenter.TimeForestPresenter;
import com.dalsatro.utils.load.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页：轮播图和林木列表。列表由EconomicForestFragment显示并上拉加载，
 * 下拉刷新时刷新轮播图并通知列表刷新。
 */
public class TimeForestFragment extends MVPBaseFragment<TimeForestContact.presenter> implements TimeForestContact.view {

    // 林木的商品类型，与EconomicForestFragment取数和刷新用的类型相同
    private static final int FOREST_TYPE = 1;

    private SmartRefreshLayout smartRefreshLayout;
    private Banner banner;
    /**
     * Reused across loads: setBannerData clears and refills it before handing it to the banner.
     */
    private List<String> bannerImages = new ArrayList<>();

    public static TimeForestFragment newInstance() {
        return new TimeForestFragment();
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_time_forest;
    }

    @Override
    public TimeForestPresenter initPresenter() {
        return new TimeForestPresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleShow(true);
        setTitle("首页");
        setTopBg(0);

        // The views are looked up here, so they are null until onActivityCreated has run.
        smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.srl_time_forest);
        banner = (Banner) getView().findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Accordion);
        // The banner moves to the next slide every 4000 ms.
        banner.setDelayTime(4000);

        // After a restore, the child fragment manager brings back the list fragment it already
        // had, so adding one again here would stack a second copy.
        if (savedInstanceState == null) {
            EconomicForestFragment forestFragment = EconomicForestFragment.newInstance();
            // The list is not in a pager, so nothing else marks it visible; without this its
            // first load would never run.
            forestFragment.setUserVisibleHint(true);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_forest_list, forestFragment)
                    .commit();
        }

        // Only pull-down refresh is handled by this layout; paging belongs to the nested list.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Uses the same type as firstLoad, but passes false rather than true as the second
                // argument.
                presenter.getBannerData(FOREST_TYPE, false);
                // The event carries FOREST_TYPE so that a subscriber can tell which type to
                // reload.
                EventBus.getDefault().post(new ToRefreshForestTypeEvent(true, FOREST_TYPE));
            }
        });
        showContentView();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.getBannerData(FOREST_TYPE, true);
    }

    @Override
    public void setBannerData(BannerBean bannerBean) {
        List<BannerDTO> bannerDTOList = bannerBean.getGoodsBroadcastPics();
        // A null list returns before the clear, so the images already on the banner stay as they
        // were.
        if (bannerDTOList == null) {
            return;
        }
        bannerImages.clear();
        for (int i = 0; i < bannerDTOList.size(); i++) {
            String url = bannerDTOList.get(i).getBroadcastPic();
            // Only images go to the banner.
            if (TextUtils.isEmpty(url) || url.endsWith(".mp4")) {
                continue;
            }
            bannerImages.add(url);
        }
        // The new list is given to the banner first, then the banner is restarted so it shows the
        // new list.
        banner.setImages(bannerImages);
        banner.start();
        banner.startAutoPlay();
    }

    @Override
    public void setRefreshComplete() {
        // Ends the pull-down spinner that the listener above started.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop; the null checks cover calls made before
        // the views have been looked up.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }
}
