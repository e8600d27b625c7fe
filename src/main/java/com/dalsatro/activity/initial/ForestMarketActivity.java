/*
 * Shows one tab per market type: after the layout is set, the presenter is asked for the types.
 * Its callback, setMarketListData, turns the returned records into MarketType entries in typeArras
 * and then builds one ForestMarketFragment for each entry that has a non-empty goods code. The
 * nested pager adapter reads mFragments for its pages and typeArras for its tab titles. The tab
 * layout is linked to the pager last, so its titles come from that adapter.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ForestMarketTypeBean;
import com.dalsatro.bean.MarketType;
import com.dalsatro.contact.ForestMarketContact;
import com.dalsatro.fragment.initial.ForestMarketFragment;
import com.dalsatro.presenter.ForestMarketPresent;

import java.util.ArrayList;
import java.util.List;

public class ForestMarketActivity extends MVPBaseActivity<ForestMarketContact.presenter> implements ForestMarketContact.view {


    @BindView(R.id.type_tab)
    XTabLayout typeView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView backView;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the name, goods code and agreement URL of each record, in record order, and supplies
     * the tab titles by pager position.
     */
    private ArrayList<MarketType> typeArras = new ArrayList<>();
    private List<ForestMarketTypeBean.RecordsBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forest_market);
        initView();
        // Runs after initView, so the back button works while the types load; the pager is set up
        // only when the result reaches setMarketListData.
        presenter.getMarketTypes();
    }

    private void initView() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

    }

    @Override
    public ForestMarketContact.presenter initPresenter() {
        return new ForestMarketPresent(this);
    }

    @Override
    public void setMarketListData(ForestMarketTypeBean forestMarketTypeBean) {
        // With a null bean or no records nothing is added, but initViewPager still runs below and
        // gives a pager with zero pages.
        if(forestMarketTypeBean != null && forestMarketTypeBean.getRecords().size() > 0){
            records.addAll(forestMarketTypeBean.getRecords());
            for (int i = 0; i < records.size() ; i++) {
                ForestMarketTypeBean.RecordsBean recordsBean  = records.get(i);
                MarketType marketType = new MarketType();
                marketType.setName(recordsBean.getName());
                marketType.setGoodsCode(recordsBean.getGoodsCode());
                marketType.setPurchaseAgreementUrl(recordsBean.getPurchaseAgreementUrl());
                typeArras.add(marketType);
            }
        }
        initViewPager();
    }


    private void initViewPager() {
        for (int i = 0; i < typeArras.size(); i++) {
            MarketType marketType  = typeArras.get(i);
            String goodsCode = marketType.getGoodsCode();
            String purchaseAgreementUrl = marketType.getPurchaseAgreementUrl();
            // A type without a goods code gets no page.
            if(!TextUtils.isEmpty(goodsCode)){
                mFragments.add(ForestMarketFragment.newInstance(goodsCode,purchaseAgreementUrl));
            }
        }



        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // Keeps every page alive once it is created; with four types the limit is 3. For zero or
        // one type the value is below 1, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(typeArras.size() - 1);
        // Must follow setAdapter, since the tabs are built from the adapter's page count and
        // titles.
        typeView.setupWithViewPager(mViewPager);
    }

    /**
     * Left empty because this screen has no refresh or load-more state to finish.
     */
    @Override
    public void setDataComplete() {

    }
    @Override
    public void setLoadNoMoreData() {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeArras.get(position).getName();

        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
