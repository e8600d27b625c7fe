/*
 * Shows the ready-sale details for one goods code, which is passed in the launching intent.
 * onCreate reads the code, sets up the list, and makes a single request to ReadySalePresent with
 * the arguments 1 and 100. setReadySale then replaces the list contents with the response. Nothing
 * on this screen requests the data again.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.ReadySaleAdapter;
import com.dalsatro.bean.ReadySaleBean;
import com.dalsatro.contact.ReadySaleContact;
import com.dalsatro.presenter.ReadySalePresent;
import com.dalsatro.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ReadySaleActivity extends MVPBaseActivity<ReadySaleContact.presenter> implements
        ReadySaleContact.view{


    @BindView(R.id.iv_back)
    ImageView backView;
    @BindView(R.id.sale_list)
    RecyclerView saleList;

    private String goodsCode;
    private ReadySaleAdapter readySaleAdapter;
    /**
     * The adapter's backing list, created at declaration so it exists before initView hands it to
     * the adapter. It is changed only in place.
     */
    private List<ReadySaleBean.DataBean> records = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_sale);

        getBundleExtra();
        initView();
        initListener();

        presenter.readySaleDetail(goodsCode,1,100);
    }

    private void getBundleExtra() {
        // getExtras() returns null when the intent has no extras, so a caller that sends no extras
        // makes this line throw. The key must match the one the caller uses.
        goodsCode = getIntent().getExtras().getString("READY_SALE_CODE");
    }

    private void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through finishActivity from the base class instead of finish.
                finishActivity();
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this) {
                };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        saleList.setLayoutManager(linearLayoutManager);
        readySaleAdapter = new ReadySaleAdapter(R.layout.ready_sale_list_item, records);
        saleList.setAdapter(readySaleAdapter);
        saleList.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, R.drawable.record_divider));
    }



    @Override
    public ReadySaleContact.presenter initPresenter() {
        return new ReadySalePresent(this);
    }

    @Override
    public void setReadySale(ReadySaleBean readySaleBean) {
        // The list is cleared first, so each response replaces the previous one. An empty response
        // leaves the list empty, and getData() must not return null.
        records.clear();
        if(readySaleBean.getData().size()>0){
            records.addAll(readySaleBean.getData());
        }
        readySaleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataComplete() {

    }
}
