/*
 * Drives the forest-order screens under Robolectric against the test server that ShopScreens
 * exposes. The list is opened, its second adapter row opens the detail, and the detail's buttons
 * either pay or cancel the order. Each step is checked twice: once on the screen texts and once on
 * the server's recorded requests and its stored order and user state. Together the assertions
 * follow one order from unpaid to paid, or from unpaid to cancelled.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsatro.R;
import com.dalsatro.activity.initial.ForestOrderActivity;
import com.dalsatro.activity.initial.ForestOrderDetailActivity;
import com.dalsatro.activity.initial.OnlinePayActivity;
import com.dalsatro.activity.initial.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Forest orders: the list, an order's detail, paying it and cancelling it. */
public class ForestOrderTest extends ShopScreens {

    /** The unpaid order from the list, paid by balance from its detail. */
    @Test
    public void payAnUnpaidForestOrderFromItsDetail() throws Exception {
        login();
        ForestOrderActivity list = open();
        waitUntil(() -> texts(tall(list.findViewById(R.id.recycleview))).contains("DD2024051501"));
        // The list's first query asks for page 1 of ten, with orderType 0 and orderStatus 0 for
        // the tab that opens first.
        assertTrue(server().requests().toString().contains("query_orders?orderType=0&orderStatus=0&number=1&size=10"));
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("DD2024052001", "待付款", "共2棵", "256.00", "已成交", "樟子松")));

        // Row 1 is the first order because adapter position 0 is the header; here that row is
        // DD2024052001, the unpaid one.
        row(list, 1).performClick();
        // The controller is kept so the same detail can be paused and resumed at the end of this
        // test.
        ActivityController<ForestOrderDetailActivity> controller = Robolectric.buildActivity(ForestOrderDetailActivity.class, nextStarted(list, ForestOrderDetailActivity.class)).setup();
        ForestOrderDetailActivity detail = controller.get();
        waitUntil(() -> texts(detail).contains("（2棵）"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("红松", "黑龙江伊春", "¥ 128.00/2棵", "¥ 256.00", "立即支付", "取消订单")));
        assertTrue(text(detail, R.id.tv_count_down).endsWith("秒后订单将关闭"));

        detail.findViewById(R.id.tv_right0).performClick();
        OnlinePayActivity pay = follow(detail, OnlinePayActivity.class);
        assertTrue(pay.getIntent().getBooleanExtra("EXTRA_PAY_IS_FOREST", false));
        // The pay screen prints the total as a double's string, "256.0", while the list and detail
        // print "256.00"; the total is 2 trees at 128.00 each.
        assertEquals("256.0", text(pay, R.id.totalCount));
        assertTrue(texts(pay).contains("红松 x2"));
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        typePassword(pay, PASSWORD);
        Intent done = nextStarted(pay, PaySuccessActivity.class);
        assertEquals("DD2024052001", done.getStringExtra("EXTRA_PAY_ORDER"));
        // Once paid, a forest order is stored with status 3, the first holding counts 22 trees,
        // and the balance falls from 5000 to 4744.
        assertEquals(3, order("DD2024052001").get("status").getAsInt());
        assertEquals(22, seededUser().getAsJsonArray("holdings").get(0).getAsJsonObject().get("normalNum").getAsInt());
        assertEquals(5000.0 - 256.0, seededUser().get("balance").getAsDouble(), 0.001);

        // back on the detail, which reloads: paid, so no pay button
        controller.pause().resume();
        waitUntil(() -> detail.findViewById(R.id.tv_right0).getVisibility() == View.GONE);
        // With the pay button gone, tv_right1 changes from cancelling the order to contacting
        // customer service.
        assertEquals("联系客服", text(detail, R.id.tv_right1));
    }

    /** Cancelling from the detail; the list reloads and shows it cancelled. */
    @Test
    public void cancelAnUnpaidForestOrder() throws Exception {
        login();
        ForestOrderActivity list = open();
        waitUntil(() -> texts(list).contains("DD2024052001"));
        row(list, 1).performClick();
        ForestOrderDetailActivity detail = follow(list, ForestOrderDetailActivity.class);
        waitUntil(() -> texts(detail).contains("取消订单"));
        // On an unpaid detail tv_right1 is the cancel button; the body the server records holds
        // the order code as its only field.
        detail.findViewById(R.id.tv_right1).performClick();
        waitUntil(() -> dialogTexts().contains("取消订单成功"));
        assertEquals("{\"orderCode\":\"DD2024052001\"}", server().lastBody("fs-order/v1/order_controller/order_cancelled"));
        // Status 4 marks the cancellation; the list is never resumed here, so it must refresh by
        // itself to show 已取消.
        assertEquals(4, order("DD2024052001").get("status").getAsInt());
        waitUntil(() -> texts(tall(list.findViewById(R.id.recycleview))).contains("已取消"));
        // Confirming the success dialog finishes the detail.
        clickDialog("确定");
        assertTrue(detail.isFinishing());
    }

    /**
     * setup runs the activity through create, start and resume, so its first request is already
     * under way when this returns.
     */
    private static ForestOrderActivity open() {
        return Robolectric.buildActivity(ForestOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ForestOrderActivity.class)).setup().get();
    }

    /** The row at the adapter position (0 is the header). */
    private static View row(ForestOrderActivity list, int position) {
        // tall gives the RecyclerView a size first so that its holders are laid out; a position
        // without a laid-out holder would fail with a NullPointerException here.
        return ((RecyclerView) tall(list.findViewById(R.id.recycleview))).findViewHolderForAdapterPosition(position).itemView;
    }
}
