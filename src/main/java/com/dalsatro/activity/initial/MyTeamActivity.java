/*
 * Shows a team screen with a collapsing header and a list of ten empty TeamBean entries. onCreate
 * turns on a translucent status bar on API 19 and later, inflates the layout, then runs initView
 * and afterwards initListener. That order matters because initListener uses the adapter that
 * initView creates. Scrolling the app bar fades the toolbar background through changeAlpha, and
 * tapping any entry opens RecAwardDetailActivity with a fixed extra. No presenter is used.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.TeamAdapter;
import com.dalsatro.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends MVPBaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    /**
     * Created in initView and used by initListener, so it stays null until initView has run.
     */
    private TeamAdapter recommendAdapter;

    /**
     * The adapter holds this same list, so items added here show up after notifyDataSetChanged.
     */
    private List<TeamBean> recommendList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older versions skip this step.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_my_team);
        initView();
        initListener();
    }

    private void initListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Every position opens the same screen with the same extra, because the position argument
        // is not used.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, RecAwardDetailActivity.class)
                        .putExtra("EXTRA_WEATH_MONTH", "123"));
            }
        });

    }

    private void initView() {
        tvTitle.setText("我的团队");
        initHead();
        recommendList = new ArrayList<>();
        recommendAdapter = new TeamAdapter(R.layout.item_my_team, recommendList);
        // The list never scrolls vertically on its own, and nested scrolling is off too, so it
        // moves only with whatever contains it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(recommendAdapter);

        getData();
    }

    /**
     * Adds ten new empty TeamBean objects and refreshes the adapter once, so each call appends ten
     * more rows.
     */
    private void getData() {
        for (int i = 0; i < 10; i++) {
            TeamBean teamBean = new TeamBean();
            recommendList.add(teamBean);
        }
        recommendAdapter.notifyDataSetChanged();
    }

    private void initHead() {
        toolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        toolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.colorPrimary));
        // verticalOffset is 0 when the bar is fully expanded and -getTotalScrollRange() when fully
        // collapsed, so the fraction runs from 0 to 1. For example, a range of 300 and an offset
        // of -150 give 0.5, which makes the toolbar half as opaque as the primary color.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                toolBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
    }

    /**
     * 改变颜色透明度
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps red, green and blue and scales only alpha. An opaque color (alpha 255) with
        // fraction 0.5 gets alpha (int) 127.5 = 127.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * This screen has no presenter, so the base class receives null.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
