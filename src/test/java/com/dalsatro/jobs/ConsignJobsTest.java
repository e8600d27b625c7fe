/*
 * Drives the consignment screens under Robolectric against a test server. It covers consigning
 * trees from a holding with the trade password, the three pages of NewConsignActivity, cancelling
 * an on-sale plan, paging two of those lists, and ConsignListActivity with its detail. Tests act
 * on list rows and read back both the request bodies and the user's holdings in server().state(),
 * where normalNum and sellPlanNum show trees moving in and out of sell plans.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aries.ui.widget.custom.AddAndSubViewDouble;
import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.dalsatro.R;
import com.dalsatro.activity.initial.ConsignActivity;
import com.dalsatro.activity.initial.ConsignDetailActivity;
import com.dalsatro.activity.initial.ConsignListActivity;
import com.dalsatro.activity.initial.NewConsignActivity;
import com.dalsatro.fragment.ConsignCanUseFragment;
import com.dalsatro.fragment.ConsignInSealFragment;
import com.dalsatro.fragment.ConsignSoldFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Consign trees with the trade password, the can-sell, on-sale and sold tabs, cancel. */
public class ConsignJobsTest extends AssetScreens {

    /**
     * Finds the page fragment of the given class among the attached fragments and returns its
     * list; a page the ViewPager has not created is absent, which fails the test.
     */
    private static RecyclerView list(NewConsignActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recycleview);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Returns the whole holding object, or null when none matches, so both normalNum and
     * sellPlanNum can be read.
     */
    private static JsonObject holding(String goodsCode) {
        for (com.google.gson.JsonElement h : server().state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("holdings")) {
            if (h.getAsJsonObject().get("goodsCode").getAsString().equals(goodsCode)) {
                return h.getAsJsonObject();
            }
        }
        return null;
    }

    private NewConsignActivity openConsignments() throws Exception {
        NewConsignActivity screen = Robolectric.buildActivity(NewConsignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewConsignActivity.class)).setup().get();
        // Two rows on the can-sell page mean its first load has arrived.
        waitUntil(() -> list(screen, ConsignCanUseFragment.class).getAdapter().getItemCount() == 2);
        return screen;
    }

    @Test
    public void treesAreConsignedWithTheTradePasswordAndShowOnSale() throws Exception {
        login();
        NewConsignActivity screen = openConsignments();
        assertTrue(texts(row(list(screen, ConsignCanUseFragment.class), 0)).contains("数量：20棵"));

        row(list(screen, ConsignCanUseFragment.class), 0).findViewById(R.id.consign_btn).performClick();
        ConsignActivity consign = follow(screen, ConsignActivity.class);
        waitUntil(() -> ((TextView) consign.findViewById(R.id.tv_consign)).getText().length() > 0);
        // The consign screen shows the 20 trees held, matching the row's count.
        assertEquals("20棵", ((TextView) consign.findViewById(R.id.tv_consign)).getText().toString());

        consign.findViewById(R.id.tv_submit).performClick();
        // Submitting the empty form starts nothing, so no password pad opens.
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(consign).getNextStartedActivity());
        AddAndSubViewInt amount = consign.findViewById(R.id.aasi_amount);
        AddAndSubViewDouble price = consign.findViewById(R.id.aasd_price);
        // 25 is more than the 20 that can be consigned: a toast appears and the amount is set to
        // 20.
        amount.getEdtStepperContent().setText("25");
        assertEquals("输入数量不可以大于可寄售数量", ShadowToast.getTextOfLatestToast());
        assertEquals(20, amount.getValue());
        // 3000000000 exceeds int's maximum of 2147483647, yet the value is still capped at 20.
        amount.getEdtStepperContent().setText("3000000000");
        assertEquals("a number beyond int range is capped too", 20, amount.getValue());
        amount.getEdtStepperContent().setText("3");
        // A price of only "." counts as 0, giving a 0.00 total.
        price.getEdtStepperContent().setText(".");
        assertEquals("a lone point prices at 0", "0.00", ((TextView) consign.findViewById(R.id.tv_total_price)).getText().toString());
        // 3 trees at 140 give 420.00.
        price.getEdtStepperContent().setText("140");
        assertEquals("420.00元", ((TextView) consign.findViewById(R.id.tv_total_price)).getText().toString());

        consign.findViewById(R.id.tv_submit).performClick();
        // With the wrong password, a dialog mentions the trade password and the holding stays at
        // 20.
        typePassword(consign, "111111");
        waitUntil(() -> dialogTexts().toString().contains("交易密码"));
        assertEquals(20, holding("T001").get("normalNum").getAsInt());

        consign.findViewById(R.id.tv_submit).performClick();
        typePassword(consign, PASSWORD);
        waitUntil(() -> dialogTexts().contains("寄售成功"));
        // The plan is sent with totalNum as the string "3" and priceYuan as a number.
        JsonObject body = com.google.gson.JsonParser.parseString(server().lastBody("fs-order/v1/sell_plan/commit_application")).getAsJsonObject();
        assertEquals("T001", body.get("goodsCode").getAsString());
        assertEquals("3", body.get("totalNum").getAsString());
        assertEquals(140.0, body.get("priceYuan").getAsDouble(), 0.001);
        // The 3 consigned trees leave 17 in normalNum, and sellPlanNum reads 8 afterwards.
        assertEquals(17, holding("T001").get("normalNum").getAsInt());
        assertEquals(8, holding("T001").get("sellPlanNum").getAsInt());
    }

    @Test
    public void anOnSaleConsignmentIsCancelledAndTheSoldTabShowsDeals() throws Exception {
        login();
        NewConsignActivity screen = openConsignments();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView onSale = list(screen, ConsignInSealFragment.class);
        waitUntil(() -> onSale.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(onSale, 0)).contains("数量：3棵"));
        // The sold page is found while page 1 is current, because the ViewPager already holds it
        // as a neighbour; the switch to it comes next.
        RecyclerView sold = list(screen, ConsignSoldFragment.class);
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitUntil(() -> sold.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(sold, 0)).contains("数量：2棵"));

        // Tapping the row's button on the on-sale page cancels that plan, and the page drops to
        // one row.
        row(onSale, 0).findViewById(R.id.consign_btn).performClick();
        waitUntil(() -> onSale.getAdapter().getItemCount() == 1);
        assertTrue(server().lastBody("fs-order/v1/sell_plan/cancel_sell_plan").contains("SP002"));
        // Cancelling SP002 returns its trees: T002 shows 13 in normalNum and 0 in sellPlanNum.
        assertEquals(13, holding("T002").get("normalNum").getAsInt());
        assertEquals(0, holding("T002").get("sellPlanNum").getAsInt());
    }

    @Test
    public void theOnSaleAndSoldTabsAddTheirNextPage() throws Exception {
        // Ten extra plans for owner 10001 on T001, each with one tree sold and one left, are added
        // before login, so both the on-sale and sold pages can list them next to their two seeded
        // rows.
        for (int i = 0; i < 10; i++) {
            server().state().getAsJsonArray("sellPlans").add(com.google.gson.JsonParser.parseString("{\"sellCode\": \"SPX" + i
                    + "\", \"owner\": 10001, \"goodsCode\": \"T001\", \"sellStatus\": \"WAIT_SELL\", \"unitPrice\": 130.0, \"totalNum\": 2, \"reachNum\": 1, \"remainNum\": 1}"));
        }
        login();
        NewConsignActivity screen = openConsignments();
        for (int tab = 1; tab <= 2; tab++) {
            ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(tab);
            RecyclerView list = list(screen, tab == 1 ? ConsignInSealFragment.class : ConsignSoldFragment.class);
            // Each page first shows 10 rows; dragging the list's parent up loads the next page,
            // bringing the count to 12, the two seeded rows plus these ten.
            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            NewsTest.dragUp((android.view.View) list.getParent());
            waitUntil(() -> list.getAdapter().getItemCount() == 12);
        }
    }

    @Test
    public void theOlderConsignListOpensADetailThatCancels() throws Exception {
        login();
        ConsignListActivity screen = Robolectric.buildActivity(ConsignListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsignListActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // a header row and the user's four sell plans, newest first
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        // The plan at row 3 is the one the server knows as SP002, as the cancel body shows.
        row(list, 3).performClick();
        ConsignDetailActivity detail = follow(screen, ConsignDetailActivity.class);
        assertEquals("寄售中", ((TextView) detail.findViewById(R.id.tv_status_desc)).getText().toString());
        assertEquals("303.00", ((TextView) detail.findViewById(R.id.tv_total_price)).getText().toString());

        ((TextView) detail.findViewById(R.id.tv_set)).performClick();
        waitUntil(() -> dialogTexts().contains("取消寄售成功"));
        assertTrue(server().lastBody("fs-order/v1/sell_plan/cancel_sell_plan").contains("SP002"));
        // Back on the list, the same row is relabelled as cancelled once the list refreshes.
        waitUntil(() -> texts(row(list, 3)).contains("已取消"));
    }
}
