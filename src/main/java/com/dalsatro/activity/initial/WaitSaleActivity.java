/*
 * Shows one forest item's details above a list of its stock entries. onCreate sets the layout and
 * then calls initView, which reads a goods code and a serialized detail bean from the launching
 * Intent, attaches an empty list to the adapter and fills the header views. Only after that does
 * it ask the presenter for stock, so goodsCode is already set when getStock runs. The presenter
 * answers through setStockData, which refills the same list the adapter was built with.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.WaitSaleAdapter;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.StockBean;
import com.dalsatro.contact.WaitSaleContact;
import com.dalsatro.presenter.WaitSalePresenter;
import com.dalsatro.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WaitSaleActivity extends MVPBaseActivity<WaitSaleContact.presenter> implements WaitSaleContact.view {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_forest_photo)
    ImageView ivForestPhoto;
    @BindView(R.id.tv_forest_name)
    TextView tvForestName;
    @BindView(R.id.tv_forest_price)
    TextView tvForestPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_lumber)
    TextView tvLumber;
    @BindView(R.id.tv_yield)
    TextView tvYield;
    @BindView(R.id.tv_new)
    TextView tvNew;

    private WaitSaleAdapter waitSaleAdapter;
    /**
     * Backing list shared with waitSaleAdapter. It is only cleared and refilled, never reassigned,
     * so the adapter stays attached to it.
     */
    private List<StockBean> waitSaleBeanList;
    private ForestDetailBean forestData;
    private String goodsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_wait_sale);
        initView();
        initListener();
        // Must follow initView, which assigns goodsCode from the Intent; called earlier it would
        // pass null.
        presenter.getStock(goodsCode);
    }
    @Override
    public WaitSalePresenter initPresenter() {
        return new WaitSalePresenter(this);
    }

    private void initView() {
        // Either extra may be absent. A missing goods code stays null and is passed on to the
        // presenter, while a missing detail bean only skips filling the header below.
        goodsCode = getIntent().getStringExtra("EXTRA_GOODS_CODE");
        forestData = (ForestDetailBean) getIntent().getSerializableExtra("EXTRA_FORESET_DETAIL");
        waitSaleBeanList = new ArrayList<>();
        waitSaleAdapter = new WaitSaleAdapter(R.layout.item_forest_wait_for_sale, waitSaleBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_line_gray));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(waitSaleAdapter);

        if(forestData != null){
            RequestOptions options = new RequestOptions().centerCrop();
            // Rounded corners with radius 5, a 300 by 300 decode size and disk caching of the
            // source data; the second apply below adds the empty-photo placeholder.
            options = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)).override(300, 300).
                    diskCacheStrategy(DiskCacheStrategy.DATA);

            Glide.with(mContext)
                    .load(forestData.getHeadPic())
                    .apply(options)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_empty_photo))
                    .into(ivForestPhoto);

            // Only the price gets a prefix (a currency sign) and the yield gets a fixed label; the
            // other fields show the bean's values as returned.
            tvForestPrice.setText("¥ "+forestData.getCurrentPrice());
            tvForestName.setText(forestData.getName());
            tvAddress.setText(forestData.getProduceArea());
            tvLumber.setText(forestData.getHaveYear());
            tvYield.setText("单棵产量" + forestData.getPerOutput());
            // The badge is only ever made visible here, never hidden, so when isIsAdvanceSale is
            // false the layout's own visibility applies.
            if(forestData.isIsAdvanceSale()){
                tvNew.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setStockData(List<StockBean> waitSaleBeanList) {
        // Sorts the caller's list in place by StockBean's natural order, which requires StockBean
        // to be Comparable. The sorted items are then copied into the adapter's list instead of
        // swapping the reference.
        Collections.sort(waitSaleBeanList);
        this.waitSaleBeanList.clear();
        this.waitSaleBeanList.addAll(waitSaleBeanList);
        waitSaleAdapter.notifyDataSetChanged();
    }
}
