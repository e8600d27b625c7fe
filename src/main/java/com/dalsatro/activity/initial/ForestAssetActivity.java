/*
 * Screen with a back button, two text buttons that open ConsignActivity and PresentActivity, and a
 * list of AssetDealBean.RecordsBean rows shown through AssetDetailAdapter. No presenter is
 * created, and getData fills the list locally after onCreate has set up the views and listeners.
 * On KitKat and later, the status bar is made translucent before the layout is set.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sun.baselib.mvpbase.BasePresenter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.AssetDealBean;
import com.dalsatro.fragment.initial.adapter.AssetDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class ForestAssetActivity extends MVPBaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_present)
    TextView tvPresent;
    @BindView(R.id.tv_consign)
    TextView tvConsign;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private int type;
    private AssetDetailAdapter assetDetailAdapter;
    private List<AssetDealBean.RecordsBean> assetBeanList;

    @Override
    public BasePresenter initPresenter() {
        // This activity has no presenter, and no presenter calls are made here.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_TRANSLUCENT_STATUS exists only from API 19 on, which is why the version check
            // is needed.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_forest_asset);
        initView();
        initListener();
        getData();
    }

    private void initView() {
        assetBeanList = new ArrayList<>();
        // The adapter holds assetBeanList itself, so getData only adds rows and then notifies.
        assetDetailAdapter = new AssetDetailAdapter(R.layout.item_asset_detail, assetBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(assetDetailAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvConsign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForestAssetActivity.this,ConsignActivity.class);
                startActivity(intent);
            }
        });
        tvPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForestAssetActivity.this,PresentActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // Adds ten default-constructed RecordsBean rows, with i running from 1 to 10, and sets no
        // values on them; the adapter is refreshed once after the loop.
        for (int i = 1; i <= 10; i++) {
            AssetDealBean.RecordsBean assetBean = new AssetDealBean.RecordsBean();
            assetBeanList.add(assetBean);

        }
        assetDetailAdapter.notifyDataSetChanged();
    }


}
