/*
 * Tests goods orders under Robolectric through GoodsOrderActivity, whose ViewPager holds one
 * GoodsOrderFragment per status tab. The page helper finds a tab's fragment by its
 * EXTRA_FRAGMENT_INDEX argument. The rows and row helpers lay that fragment's RecyclerView out
 * before reading it, so the assertions see the rows the adapter has bound. Actions on rows, on the
 * pay screen and on the detail are checked against the test server's recorded requests and its
 * stored order status and balance.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dalsatro.R;
import com.dalsatro.activity.initial.GoodsOrderActivity;
import com.dalsatro.activity.initial.GoodsOrderDetailActivity;
import com.dalsatro.activity.initial.OnlinePayActivity;
import com.dalsatro.fragment.initial.GoodsOrderFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods orders: GoodsOrderActivity pages one GoodsOrderFragment per status; an order's
 * detail; cancel, confirm receipt and pay.
 */
public class GoodsOrderTest extends ShopScreens {

    /** The tabs list the orders of their status; receipt is confirmed from the "待收货" tab. */
    @Test
    public void listsByStatusAndConfirmReceipt() throws Exception {
        login();
        GoodsOrderActivity orders = open(0);
        View all = page(orders, 0);
        // The all tab lists goods orders only, orderType 2; the forest order in the same seed
        // stays out.
        waitUntil(() -> rows(all).contains("DD2024051803"));
        assertTrue(rows(all).containsAll(java.util.Arrays.asList("DD2024051002", "待收货", "确认收货", "待发货", "樟子松书柜", "实木茶桌")));
        assertFalse("forest orders stay out", rows(all).contains("DD2024052001"));

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Tab 3 sends orderStatus 3 and shows only the order waiting for receipt, DD2024051002.
        View waiting = page(orders, 3);
        waitUntil(() -> rows(waiting).contains("DD2024051002"));
        assertTrue(server().requests().toString().contains("query_orders?orderType=2&orderStatus=3&number=1&size=10"));
        assertFalse(rows(waiting).contains("DD2024051803"));
        // In this tab tv_right0 confirms receipt; the order is then stored with status 3 and drops
        // out of the tab.
        row(waiting, 0).findViewById(R.id.tv_right0).performClick();
        waitUntil(() -> dialogTexts().contains("收货成功"));
        assertEquals("{\"orderCode\":\"DD2024051002\"}", server().lastBody("fs-order/v1/order_controller/receiving_goods"));
        assertEquals(3, order("DD2024051002").get("status").getAsInt());
        waitUntil(() -> !rows(waiting).contains("DD2024051002"));
    }

    /** An unpaid order: a wrong trade password and Alipay leave it unpaid; its detail cancels it. */
    @Test
    public void payAndCancelAnUnpaidOrder() throws Exception {
        login();
        // The added unpaid order goes first, so it becomes row 0 of the unpaid tab.
        addUnpaidOrder();
        GoodsOrderActivity orders = open(1);
        View unpaid = page(orders, 1);
        waitUntil(() -> rows(unpaid).contains("DD2024052002"));
        // Among the row's texts, the pay button comes just before 取消订单.
        assertEquals("立即支付", texts(row(unpaid, 0)).get(texts(row(unpaid, 0)).indexOf("取消订单") - 1));

        row(unpaid, 0).findViewById(R.id.tv_right0).performClick();
        OnlinePayActivity pay = follow(orders, OnlinePayActivity.class);
        // 2680 plus 10 freight is 2690, printed as the double string.
        assertEquals("2690.0", text(pay, R.id.totalCount));
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // 654321 is wrong, so the server answers 交易密码错误 and the balance is not charged.
        typePassword(pay, "654321");
        waitUntil(() -> dialogTexts().contains("交易密码错误"));
        // Alipay sends go_pay with payType "1"; the step ends in a 取消支付 toast, and the order stays
        // at status 0.
        pay.findViewById(R.id.rl_ali).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{\"orderCode\":\"DD2024052002\",\"payType\":\"1\"}", server().lastBody("fs-pay/pay/go_pay"));
        // A single go_pay means the balance attempt with the wrong password sent no go_pay
        // request.
        assertEquals(1, count("go_pay"));
        assertEquals(0, order("DD2024052002").get("status").getAsInt());
        assertEquals(5000.0, seededUser().get("balance").getAsDouble(), 0.001);

        row(unpaid, 0).performClick();
        GoodsOrderDetailActivity detail = follow(orders, GoodsOrderDetailActivity.class);
        waitUntil(() -> texts(detail).contains("学府路88号"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("樟子松书柜", "10.00", "2690.00", "x 1", "取消订单", "立即支付")));
        assertTrue(text(detail, R.id.tv_count_down).endsWith("秒后订单将关闭"));
        // On the unpaid detail tv_right1 cancels the order, and status 4 marks the cancellation.
        detail.findViewById(R.id.tv_right1).performClick();
        waitUntil(() -> dialogTexts().contains("取消订单成功"));
        assertEquals(4, order("DD2024052002").get("status").getAsInt());
        // the unpaid tab reloads on the event and the order leaves it
        waitUntil(() -> !rows(unpaid).contains("DD2024052002"));
        clickDialog("确定");
        assertTrue(detail.isFinishing());
    }

    /** Ten rows a page: dragging up at the end loads the next page until the last; a refresh starts over. */
    @Test
    public void pagesLoadUntilTheLastAndRefreshStartsOver() throws Exception {
        login();
        JsonArray orders = seededUser().getAsJsonArray("orders");
        // Ten copies of orders[2], each with its own code, bring the all tab to 12 goods orders:
        // ten on page 1 and two on page 2.
        for (int i = 1; i <= 10; i++) {
            JsonObject o = orders.get(2).getAsJsonObject().deepCopy();
            o.addProperty("orderCode", "DDP" + i);
            orders.add(o);
        }
        GoodsOrderActivity screen = open(0);
        View all = page(screen, 0);
        RecyclerView list = all.findViewById(R.id.recycleview);
        SmartRefreshLayout refresh = all.findViewById(R.id.smartfrfreshlayout);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        dragUp(refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(server().requests().toString().contains("query_orders?orderType=2&orderStatus=0&number=2&size=10"));
        // A third drag asks for nothing, because page 2 came back short and was the last page.
        dragUp(refresh);
        settle();
        assertEquals("page 2 of 2 was the last", 0, count("number=3"));
        assertEquals(12, list.getAdapter().getItemCount());

        // autoRefresh reloads from page 1: the list falls back to ten rows, and page 1 has now
        // been requested twice.
        refresh.autoRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        assertEquals(2, count("orderStatus=0&number=1&"));
        // Paging starts over after the refresh, so page 2 is fetched a second time.
        dragUp(refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, count("orderStatus=0&number=2&"));
    }

    /** A finger drag up over the list, as at its end. */
    private static void dragUp(View view) {
        // tall sizes the view first so the touch points fall inside it; the finger moves from y
        // 1500 to y 900, 600 pixels up over 100 ms, and all three events share the down time t.
        tall(view);
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 900, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 900, 0));
    }

    /** A goods order of the seeded user, unpaid, made a minute ago. */
    private static void addUnpaidOrder() {
        // Status 0 makes the order unpaid; the amount of 2690 is the 2680 unit price plus 10
        // freight.
        JsonObject o = JsonParser.parseString("{\"orderCode\":\"DD2024052002\",\"orderType\":2,\"kind\":\"stock\",\"goodsCode\":\"F002\",\"num\":1,"
                + "\"unitPrice\":2680.0,\"amount\":2690.0,\"freight\":10.0,\"status\":0,\"addressId\":1,\"lines\":[{\"price\":2680.0,\"num\":1}]}").getAsJsonObject();
        // createTime comes from the current clock rather than a fixed value, so the order is one
        // minute old whenever the test runs.
        o.addProperty("createTime", System.currentTimeMillis() - 60000);
        // A new array with this order first, followed by the seeded orders, puts it at index 0.
        JsonArray orders = new JsonArray();
        orders.add(o);
        orders.addAll(seededUser().getAsJsonArray("orders"));
        seededUser().add("orders", orders);
    }

    /**
     * EXTRA_INDEX picks the tab that is shown first.
     */
    private static GoodsOrderActivity open(int index) {
        return Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtra("EXTRA_INDEX", index)).setup().get();
    }

    /** The view of the page's GoodsOrderFragment. */
    private static View page(GoodsOrderActivity orders, int index) {
        // The manager only lists fragments the ViewPager has created, so the tab has to be created
        // first, for example by making it current; an absent tab ends in the AssertionError below.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsOrderFragment && f.getArguments().getInt("EXTRA_FRAGMENT_INDEX") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** The texts of the page's rows, laid out afresh. */
    private static java.util.List<String> rows(View page) {
        // tall lays the list out before texts collects its strings, so the rows bound since the
        // last data change are included.
        return texts(tall(page.findViewById(R.id.recycleview)));
    }

    private static View row(View page, int position) {
        // Position 0 here is a real order, because these tabs have no header row: ten orders give
        // exactly ten items.
        return ((RecyclerView) tall(page.findViewById(R.id.recycleview))).findViewHolderForAdapterPosition(position).itemView;
    }
}
