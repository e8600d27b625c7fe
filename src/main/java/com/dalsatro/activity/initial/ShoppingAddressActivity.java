/*
 * Lists the user's shopping addresses and reloads them in onResume. That runs on first display and
 * again after returning from the add or edit screen. The list instance is shared with the adapter
 * and refilled in place by SetAddressListData. The isSelect flag, fixed at startup, decides what a
 * tapped row does: post it as a ToSelectAddressEvent and close, or open it for editing.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.ShoppingAddressAdapter;
import com.dalsatro.bean.ShoppingAddressListBean;
import com.dalsatro.contact.AddressContact;
import com.dalsatro.event.ToSelectAddressEvent;
import com.dalsatro.presenter.AddressPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址列表。EXTRA_ADDRESS_IS_SELECT为true时点选一条地址就发ToSelectAddressEvent并返回，
 * 否则点一条地址去编辑。
 */
public class ShoppingAddressActivity extends MVPBaseActivity<AddressContact.presenter> implements AddressContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_address)
    Button btnAddAdddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private ShoppingAddressAdapter addressAdapter;
    private List<ShoppingAddressListBean.RecordsBean> addressList;
    /**
     * Read once from EXTRA_ADDRESS_IS_SELECT. It is false when the extra is missing, so the screen
     * defaults to editing.
     */
    private boolean isSelect;

    @Override
    public AddressPresenter initPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_address);
        initView();
        initListener();
    }

    /**
     * 从添加、编辑页回来时重新取列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, since onResume follows onCreate and nothing in onCreate
        // fetches.
        presenter.getAllAddressData();
    }

    private void initView() {
        isSelect = getIntent().getBooleanExtra("EXTRA_ADDRESS_IS_SELECT", false);
        addressList = new ArrayList<>();
        addressAdapter = new ShoppingAddressAdapter(R.layout.item_shopping_address, addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnAddAdddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button passes true and no record, while an edit tap passes false with
                // the tapped record.
                ActivitySkipUtil.toAddAddressActivity(mContext, true, null);
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes addressList directly, which works because it is the same list
                // the adapter draws from.
                if (isSelect) {
                    EventBus.getDefault().post(new ToSelectAddressEvent(addressList.get(position)));
                    finish();
                } else {
                    ActivitySkipUtil.toAddAddressActivity(mContext, false, addressList.get(position));
                }
            }
        });
    }

    @Override
    public void SetAddressListData(ShoppingAddressListBean data) {
        // Replaces rather than appends, so repeated onResume loads never duplicate rows. Null data
        // or a null record list leaves the list empty.
        addressList.clear();
        if (data != null && data.getRecords() != null) {
            addressList.addAll(data.getRecords());
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(String message) {

    }
}
