/*
 * Shows one paged list of goods orders for the integer type read from the fragment arguments, and
 * lets each row act on its order. The presenter fetches pages and reports back through four
 * callbacks: setOrderList appends records, setDataComplete and setLoadNoMoreData stop the refresh
 * widget, and setSuccess forces a reload. PAGE and goodsOrderList are shared by the first load,
 * pull-to-refresh, load-more, setSuccess and the EventBus handler. Every reload path clears the
 * list, resets no-more-data and sets PAGE to 1 before requesting, while load-more only increments
 * PAGE so that new records are appended. EventBus registration lasts from onActivityCreated to
 * onDestroy.
 */
package com.dalsatro.fragment.initial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.OrderListBean;
import com.dalsatro.contact.OrderListContact;
import com.dalsatro.event.ToRefreOrderListEvent;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.fragment.initial.adapter.GoodsOrderAdapter;
import com.dalsatro.presenter.OrderListPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsOrderFragment extends MVPBaseFragment<OrderListContact.presenter> implements OrderListContact.view {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.smartfrfreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    private GoodsOrderAdapter goodsOrderAdapter;
    private int type;
    private List<OrderListBean.RecordsBean> goodsOrderList;
    private int PAGE;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * Stores type under "EXTRA_FRAGMENT_INDEX", the same key onActivityCreated reads back; a
     * fragment created without arguments keeps type at 0.
     */
    public static GoodsOrderFragment newInstance(int type) {
        GoodsOrderFragment goodsOrderListFragment = new GoodsOrderFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_FRAGMENT_INDEX", type);
        goodsOrderListFragment.setArguments(args);
        return goodsOrderListFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events reach this fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getInt("EXTRA_FRAGMENT_INDEX");
        }
        // initView must run before initListener, because initListener attaches listeners to the
        // adapter that initView creates.
        initView();
        initListener();
        showContentView();
        PAGE = 1;
    }

    @Override
    protected int setContent() {
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The first load passes true as the last argument, as the event handler does, whereas
        // pull-to-refresh, load-more and setSuccess pass false.
        presenter.getOrderType(2, type, PAGE, 10, true);
    }

    private void initView() {

        // Inflated without a parent and handed to the adapter, which shows it while the list has
        // no rows.
        emptyView = View.inflate(getContext(), R.layout.layout_empty_order, null);
        goodsOrderList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter renders goodsOrderList, which this fragment changes in place and then
        // announces with notifyDataSetChanged; it also receives type.
        goodsOrderAdapter = new GoodsOrderAdapter(R.layout.item_goods_order, goodsOrderList, type);
        recyclerView.setAdapter(goodsOrderAdapter);
        goodsOrderAdapter.setEmptyView(emptyView);
    }

    private void initListener() {
        goodsOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action depends on the button and the order status: right0 calls toPay for
                // status 0 and toTake for status 2, and right1 cancels status 0 and dials for
                // statuses 1 to 4; any other combination does nothing.
                switch (view.getId()) {
                    case R.id.tv_right0:
                        switch (goodsOrderList.get(position).getOrderStatus()) {
                            case 0:
                                toPay(goodsOrderList.get(position));
                                break;
                            case 2:
                                toTake(goodsOrderList.get(position));
                                break;
                        }
                        break;

                    case R.id.tv_right1:
                        switch (goodsOrderList.get(position).getOrderStatus()) {
                            case 0:
                                cancleOrder(goodsOrderList.get(position));
                                break;

                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                toCall();
                                break;
                        }
                        break;
                }
            }
        });
        goodsOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives type along with the order code.
                ActivitySkipUtil.toGoodsOrderDetailActivity(mContext, goodsOrderList.get(position).getOrderCode(), type);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request empties the screen at once, and resetNoMoreData
                // re-enables load-more after an earlier setLoadNoMoreData.
                goodsOrderList.clear();
                goodsOrderAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                PAGE = 1;
                presenter.getOrderType(2, type, PAGE, 10, false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 have loaded, a load-more requests page 3, and
                // setOrderList appends its records after the existing ones.
                PAGE++;
                presenter.getOrderType(2, type, PAGE, 10, false);
            }
        });
    }

    @Override
    public void setDataComplete() {
        // Finishing both states lets this one callback close whichever gesture started the
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setLoadNoMoreData() {
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setOrderList(OrderListBean orderList) {
        // A null records list leaves both the list and the display untouched.
        if (orderList.getRecords() == null) {
            return;
        }
        goodsOrderList.addAll(orderList.getRecords());
        goodsOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSuccess() {
        // Performs the same reset as pull-to-refresh, so the list is rebuilt from page 1 after the
        // presenter reports success.
        goodsOrderList.clear();
        goodsOrderAdapter.notifyDataSetChanged();
        smartRefreshLayout.resetNoMoreData();
        PAGE = 1;
        presenter.getOrderType(2, type, PAGE, 10, false);
    }

    public void toCall() {
        diallPhone();
    }

    public void toTake(OrderListBean.RecordsBean recordsBean) {
        presenter.confirmTake(recordsBean.getOrderCode());
    }

    public void cancleOrder(OrderListBean.RecordsBean recordsBean) {
        presenter.cancleOrder(recordsBean.getOrderCode());
    }

    public void toPay(OrderListBean.RecordsBean recordsBean) {
        GotoPayBean gotoPayBean = new GotoPayBean();
        // Only the first goods entry supplies the name; the number, code and amount come from the
        // order itself.
        gotoPayBean.setName(recordsBean.getGoodsDtos().get(0).getName());
        gotoPayBean.setNumber(recordsBean.getNum());
        gotoPayBean.setOrderCode(recordsBean.getOrderCode());
        gotoPayBean.setTotalPrice(recordsBean.getAmount());
        ActivitySkipUtil.toOnlinePayActivity(mContext, gotoPayBean, false);
    }

    @Subscribe
    public void onEventMainThread(ToRefreOrderListEvent refreOrderListEvent) {
        // Only a fragment whose type equals the event's type reloads; instances for other types
        // ignore the event.
        if (refreOrderListEvent.isRefresh()) {
            if (type == refreOrderListEvent.getType()) {
                goodsOrderList.clear();
                goodsOrderAdapter.notifyDataSetChanged();
                smartRefreshLayout.resetNoMoreData();
                PAGE = 1;
                presenter.getOrderType(2, type, PAGE, 10, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
