/*
 * Shows a screen titled 附加收益 with a collapsing purple header and a list of ten placeholder
 * AddYieldBean rows that never scrolls on its own. onCreate sets the layout, then initView fills
 * the title, header colours and list, and initListener wires the back button. As the app bar
 * collapses, its offset listener recomputes the toolbar's alpha through changeAlpha, so the
 * toolbar fades from transparent to solid purple. No presenter is created.
 */
package com.dalsatro.activity.initial;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.AddYieldAdapter;
import com.dalsatro.bean.AddYieldBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 附加收益
 */
public class AddYieldActivity extends MVPBaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;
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
     * Backing list shared with addYieldAdapter; getData adds to it in place and then notifies, so
     * it must stay the same instance the adapter was built with.
     */
    private List<AddYieldBean> addYieldList;
    private AddYieldAdapter addYieldAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the collapsing header draw behind it; the flag exists only
        // from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_add_yield);
        initView();
        initListener();
    }

    private void initListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        tvTitle.setText("附加收益");
        initHead();
        // The list is created before the adapter so the adapter holds this exact instance.
        addYieldList = new ArrayList<>();
        addYieldAdapter = new AddYieldAdapter(R.layout.item_add_yield,addYieldList);
        // Vertical scrolling is turned off here and nested scrolling below, so the list itself
        // never scrolls and drags are left to its parent layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(addYieldAdapter);
        getData();
    }

    /**
     * Adds ten empty beans and refreshes the adapter once at the end; calling it again appends ten
     * more rather than replacing them.
     */
    private void getData() {
        for(int i = 0;i<10;i++){
            AddYieldBean addYieldBean = new AddYieldBean();
            addYieldList.add(addYieldBean);
        }
        addYieldAdapter.notifyDataSetChanged();
    }


    private void initHead() {
        // The collapsed scrim and the status bar scrim use the same purple, so both match the
        // toolbar once it has fully faded in.
        toolbarLayout.setContentScrimColor(getResources().getColor(R.color.circle_purple));
        toolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.circle_purple));
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // i runs from 0 when expanded down to -getTotalScrollRange() when collapsed, so the
            // fraction goes from 0 to 1; a range of 300 and an offset of -150 give 0.5.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Fade the toolbar in as the app bar collapses
                toolBar.setBackgroundColor(changeAlpha(getResources().getColor( R.color.circle_purple), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
    }

    /**
     * Keeps the RGB of color and scales only its alpha by fraction; an opaque color (alpha 255)
     * with fraction 0.5 gives (int) 127.5 = 127. fraction is expected to lie in 0..1.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter, so the inherited presenter stays null here.
        return null;
    }
}
