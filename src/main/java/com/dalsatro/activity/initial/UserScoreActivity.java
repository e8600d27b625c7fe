/*
 * Shows a paged list of score records in a RecyclerView inside a scroll view whose header fades in
 * as the user scrolls. A first load, pull-to-refresh, load-more and a ToRefreshAssetForestEvent
 * all call presenter.getScoreData with the current page. Results arrive in setScoreListData, which
 * merges them into userScoreList and decides whether the page number advances. Tapping a record
 * opens its detail screen with a shared-image transition.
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

import butterknife.BindView;

import com.aries.ui.widget.ObservableScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.UserScoreAdapter;
import com.dalsatro.bean.UserScoreBean;
import com.dalsatro.contact.UserScoreContact;
import com.dalsatro.event.ToRefreshAssetForestEvent;
import com.dalsatro.presenter.UserscorePresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserScoreActivity extends MVPBaseActivity<UserScoreContact.presenter> implements UserScoreContact.view, ObservableScrollView.OnObservableScrollViewListener {

    @BindView(R.id.smartfrfreshlayout_userscore)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview_userscore)
    RecyclerView recyclerView;
    @BindView(R.id.rl_scores)
    RelativeLayout rlGoods;
    @BindView(R.id.ib_back_score)
    ImageButton ibBack;
    @BindView(R.id.sv_main_userscore)
    ObservableScrollView svMain;
    @BindView(R.id.ll_header_userscore)
    LinearLayout llHeader;
    @BindView(R.id.rl_content_userscore)
    RelativeLayout rlContent;

    private View emptyView;
    private UserScoreAdapter userScoreAdapter;
    /**
     * Page to request next; it is reset to 1 on refresh and advances only after a response that is
     * not smaller than getPageCount().
     */
    private int PAGE ;
    /**
     * Backs the adapter directly, so mutating it and calling notifyDataSetChanged is how the list
     * updates.
     */
    private List<UserScoreBean.RecordsBean> userScoreList;
    /**
     * Records of the last short page, kept so a repeated request for the same page can replace
     * them instead of duplicating them.
     */
    private List<UserScoreBean.RecordsBean> oldUserScoreList;

    /**
     * Scroll distance over which the header goes from transparent to opaque: rlContent's height
     * minus llHeader's height, known only after the first layout.
     */
    private int mHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //由窗口绘制系统栏背景
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setContentView(R.layout.activity_user_score);
        // Registration here pairs with unregister in onDestroy, so events stop once the activity
        // is gone.
        EventBus.getDefault().register(this);
        initView();
        initListener();

        PAGE =1;
        // The first load passes true, while refresh, load-more and the event handler pass false.
        presenter.getScoreData(PAGE,true);
    }

    @Override
    public UserscorePresent initPresenter() {
        return new UserscorePresent(this);
    }

    private void initView(){
        initHead();

        emptyView = View.inflate(this, R.layout.layout_empty_asset, null);

        userScoreList = new ArrayList<>();
        oldUserScoreList = new ArrayList<>();
        userScoreAdapter = new UserScoreAdapter(R.layout.item_asset, userScoreList);

        // Vertical scrolling is disabled here and nested scrolling is turned off, so the outer
        // ObservableScrollView does all scrolling and reports it to this activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        recyclerView.setAdapter(userScoreAdapter);

        userScoreAdapter.setEmptyView(emptyView);

    }

    private void initHead(){

        // The listener removes itself on its first call, so mHeight is computed once; scroll
        // callbacks are attached only then, after mHeight is known.
        rlContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 主要是在绘制完成后，获取指定控件的高度等信息的方法调用
                rlContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取视图的高度
                mHeight = rlContent.getHeight() - llHeader.getHeight();

                svMain.setOnObservableScrollViewListener(UserScoreActivity.this);
            }
        });

    }


    private void initListener(){

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state and both lists before requesting page 1, so
                // load-more works again and old records don't linger.
                smartRefreshLayout.resetNoMoreData();
                userScoreList.clear();
                userScoreAdapter.notifyDataSetChanged();
                oldUserScoreList.clear();
                PAGE=1;
                presenter.getScoreData(PAGE,false);

            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Requests the current PAGE; after a short page PAGE was not advanced, so this
                // refetches that same page.
                presenter.getScoreData(PAGE,false);
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userScoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter was built on userScoreList itself, so the position indexes it
                // directly.
                UserScoreBean.RecordsBean foresetBean = userScoreList.get(position);
                Intent intent = new Intent(UserScoreActivity.this, AssetForestDetailActivity.class);
                intent.putExtra("EXTRA_FORESET_DETAIL", foresetBean);

                ImageView ivForestPhoto = (ImageView) view.findViewById(R.id.iv_forest_photo);

                // The item's photo view is the shared element, matched by the transition name from
                // R.string.share_pic_str.
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(   UserScoreActivity.this, ivForestPhoto,   UserScoreActivity.this.getString(R.string.share_pic_str)).toBundle();
                UserScoreActivity.this.startActivity(intent, bundle);
            }
        });
    }
    @Override
    public void setDataComplete() {
        // Both are called because either refresh or load-more may have started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setScoreData(UserScoreBean honor) {

    }

    @Override
    public void setScoreListData(UserScoreBean bean) {

        // A response without records leaves the list and PAGE unchanged.
        if(bean.getRecords()==null){
            return;
        }
        // Example with getPageCount() returning 10: page 1 returns 10 records, so the else branch
        // sets PAGE to 2. Page 2 returns 4 records, which are appended and remembered. A later
        // load-more asks for page 2 again and returns 6 records; the 4 are removed and the 6
        // added, for 16 in total.
        if(bean.getPageCount()>bean.getRecords().size()){
            userScoreList.removeAll(oldUserScoreList);
            userScoreList.addAll(bean.getRecords());
            oldUserScoreList.clear();
            // Keeps a reference to the response's own list, not a copy.
            oldUserScoreList=bean.getRecords();
        }else {
            // A full page means the next request moves on to the following page.
            PAGE++;
            userScoreList.removeAll(oldUserScoreList);
            userScoreList.addAll(bean.getRecords());
            oldUserScoreList.clear();
        }
        userScoreAdapter.notifyDataSetChanged();


    }

    /**
     * 根据滚动距离改变标题栏背景透明度
     */

    @Override
    public void onObservableScrollViewListener(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //处于顶部
        if (scrollY <= 0) {
            llHeader.setBackgroundColor(Color.argb((int) 0, 11, 184, 29));
        } else if (scrollY > 0 && scrollY < mHeight) {
            float scale = (float) scrollY / mHeight;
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
     * With no threadMode given, EventBus delivers on the posting thread; the method name plays no
     * part in that.
     */
    @Subscribe
    public void onEventMainThread(ToRefreshAssetForestEvent event) {

        // Only events with isRefresh() true cause a reload, using the same reset steps as
        // pull-to-refresh.
        if (event.isRefresh()) {

            smartRefreshLayout.resetNoMoreData();
            userScoreList.clear();
            userScoreAdapter.notifyDataSetChanged();
            oldUserScoreList.clear();
            PAGE=1;
            presenter.getScoreData(PAGE,false);

        }


    }
}
