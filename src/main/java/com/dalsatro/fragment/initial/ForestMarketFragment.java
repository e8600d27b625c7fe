/*
 * Shows the market records for one goods code and lets the user open a record's detail screen or
 * place a buy order. The goods code and agreement URL come from the arguments that newInstance
 * sets. The presenter fetches data on first load, on pull-to-refresh and after a matching payment
 * event. Its results arrive in setMarketData, which replaces the list, recomputes the lowest price
 * and refreshes the adapter. The buy button opens a MarketOperationDlg seeded with that lowest
 * price; its doBuy callback asks the presenter for an order, and onOrderSuccess keeps that order
 * so a later PaySuccess with the same order code triggers a reload.
 */
package com.dalsatro.fragment.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.initial.adapter.MarketFragmentAdapter;
import com.dalsatro.bean.MarketFragmentBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.contact.MarketFragmentContact;
import com.dalsatro.event.PaySuccess;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.presenter.MarketFragmentPresent;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;
import com.dalsatro.utils.RxView;
import com.dalsatro.view.MarketOperationDlg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, the click target for the buy button and the buy listener of the
 * dialog it opens.
 */
public class ForestMarketFragment extends MVPBaseFragment<MarketFragmentContact.presenter>
        implements MarketFragmentContact.view, RxView.Action1<View>, MarketOperationDlg.OnBuyClickListener {

    @BindView(R.id.present_list)
    RecyclerView marketView;
    @BindView(R.id.buy_now)
    Button buyView;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The last order created here; PaySuccess events are matched against its order code.
     */
    private MarketOrderBean marketOrderBean;
    private MarketFragmentAdapter fragmentAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    private List<MarketFragmentBean.RecordsBean> data = new ArrayList<>();
    private String goodsCode;
    private String purchaseAgreementUrl;
    /**
     * Set only when a response has non-null records, so an empty or missing result keeps the
     * previous response for the detail screen and the dialog.
     */
    private MarketFragmentBean marketData;
    /**
     * Lowest record price, 0.0 until the first non-empty list; getMinPrice leaves it unchanged
     * when the list is empty.
     */
    private double minPrice;

    /**
     * Both values go into the argument Bundle so they are still there when the fragment is
     * re-created.
     */
    public static ForestMarketFragment newInstance(String goodsCode, String purchaseAgreementUrl) {
        ForestMarketFragment fragment = new ForestMarketFragment();
        Bundle args = new Bundle();
        args.putString("goodsCode", goodsCode);
        args.putString("purchaseAgreementUrl", purchaseAgreementUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers here so onEventMainThread receives PaySuccess events.
        EventBus.getDefault().register(this);
        // Expects arguments set by newInstance; getArguments() would be null otherwise.
        goodsCode = getArguments().getString("goodsCode");
        purchaseAgreementUrl = getArguments().getString("purchaseAgreementUrl");

        purchaseAgreementUrl = getArguments().getString("purchaseAgreementUrl");
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.getMarketData(goodsCode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
        showContentView();
    }

    private void initListener() {
        RxView.setOnClickListeners(this, buyView);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                presenter.getMarketData(goodsCode);
            }
        });
    }

    private void initView() {
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView never
        // scrolls vertically on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentAdapter = new MarketFragmentAdapter(R.layout.market_list_item, data);
        marketView.setAdapter(fragmentAdapter);
        marketView.setLayoutManager(layoutManager);
        marketView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.record_divider));
        fragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into data.
                String goodsCode = data.get(position).getGoodsCode();
                String price = String.valueOf(data.get(position).getPrice());
                // Passes the clicked record's code, its price as a string, the list's lowest
                // price, the full response and the agreement URL.
                ActivitySkipUtil.toMarketDetail(mContext, goodsCode,
                        price, minPrice, marketData,purchaseAgreementUrl);
            }
        });
    }

    @Override
    public void setMarketData(MarketFragmentBean marketData) {
        // Clearing first makes each response replace the list. When records are null, the list
        // ends empty and marketData is not updated.
        data.clear();
        if (marketData.getRecords() != null) {
            if (marketData.getRecords().size() > 0) {
                data.addAll(marketData.getRecords());
            }
            this.marketData = marketData;
        }
        // Runs on the updated list, so an empty result leaves minPrice at its old value.
        getMinPrice(data);
        fragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Copies every price, sorts them ascending and takes the first. For prices 12.5, 9.0 and 30.0
     * the sorted list is [9.0, 12.5, 30.0], so minPrice becomes 9.0.
     */
    private void getMinPrice(List<MarketFragmentBean.RecordsBean> records) {
        List<Double> priceList = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            priceList.add(records.get(i).getPrice());
        }
        Collections.sort(priceList);
        if (!priceList.isEmpty()) {
            minPrice = priceList.get(0);
        }
        Log.d("priceList",priceList.toString());
    }

    @Override
    public void setLoadComplete() {
        // Ends the pull-to-refresh animation started by the listener in initListener.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void setLoadNoMoreData() {

    }

    @Override
    public void onOrderSuccess(MarketOrderBean marketOrderBean) {
        // Stores the order before opening the payment screen so the PaySuccess handler can compare
        // order codes.
        this.marketOrderBean = marketOrderBean;
        ActivitySkipUtil.toOnlinePayActivity2(mContext, marketOrderBean, false);
    }

    @Override
    public void onNoDataCallBack() {
        // Only the list is cleared; minPrice and marketData keep their previous values.
        data.clear();
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public MarketFragmentContact.presenter initPresenter() {
        return new MarketFragmentPresent(this);
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_forest_market;
    }

    @Override
    public void onMyClick(View v) {
        // Only buyView is registered through RxView, so the id check selects the buy button.
        if (v.getId() == R.id.buy_now) {
            // The dialog opens only when there is at least one record; otherwise a short toast is
            // shown.
            if (data.size() > 0) {
                MarketOperationDlg dlg = new MarketOperationDlg();
                dlg.setData(minPrice,marketData, purchaseAgreementUrl);
                dlg.show(getFragmentManager(), " MarketOperationDlg");
                // Attached after show(); doBuy fires only on a user tap, so the listener is in
                // place by then.
                dlg.setOnBuyClickListener(this);
            } else {
                Toast.makeText(mContext, "暂无商品", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void doBuy(String code, int count, double price) {
        // The presenter's result comes back through onOrderSuccess.
        presenter.makeOrder(code, count, price);
    }

    //支付成功
    @Subscribe
    public void onEventMainThread(PaySuccess info) {
        // Reloads only for a payment whose order code matches the order made here. The null checks
        // cover the cases where no order exists yet or no presenter has been set.
        if (presenter != null && marketOrderBean != null && info.orderCode.equals(marketOrderBean.getOrderCode())) {
            presenter.getMarketData(goodsCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus in onDestroyView.
        EventBus.getDefault().unregister(this);
    }
}
