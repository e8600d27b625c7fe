/*
 * Covers buying trees from other users' sell plans, and the screens around that purchase, against
 * the server whose state is read back afterwards to check balances. `openMarket` starts
 * `ForestMarketActivity` through `ActivitySkipUtil` from a bare activity kept in `starter`, which
 * later acts as the caller for the deals and ready-sale screens. `page` finds a type tab's
 * fragment by its `goodsCode` argument, and `buyDialog` returns the first dialog fragment's
 * dialog. `textLine` flattens a view tree's visible text into one pipe-separated string that the
 * asserts compare whole. `next`, `text` and `typeTradePassword` come from `BuyTreesJobTest`.
 */
package com.dalsatro.jobs;

import static com.dalsatro.jobs.BuyTreesJobTest.next;
import static com.dalsatro.jobs.BuyTreesJobTest.text;
import static com.dalsatro.jobs.BuyTreesJobTest.typeTradePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.ConfirmForestOrderActivity;
import com.dalsatro.activity.initial.ForestDetailActivityNew;
import com.dalsatro.activity.initial.ForestMarketActivity;
import com.dalsatro.activity.initial.LatestDealActivity;
import com.dalsatro.activity.initial.MarketDetailActivity;
import com.dalsatro.activity.initial.OnlinePayActivity;
import com.dalsatro.activity.initial.PaySuccessActivity;
import com.dalsatro.activity.initial.ReadySaleActivity;
import com.dalsatro.activity.initial.TradeListDetailActivity;
import com.dalsatro.activity.initial.WaitSaleActivity;
import com.dalsatro.fragment.initial.ForestMarketFragment;
import com.dalsatro.utils.ActivitySkipUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The forest market: type tabs with the trees on sale, buying from other users' sell
 * plans (the quantity capped by what is offered at or below the chosen price), the market
 * detail, the latest deals and the ready-for-sale and waiting-for-sale lists.
 */
public class MarketJobTest extends AppTest {

    /**
     * Set by `openMarket`; a test must open the market before it uses this field.
     */
    private Activity starter;

    /**
     * Walks depth-first, writing a view's own text before its children's, each followed by '|'. A
     * row whose texts are 红松, 10 and 129.0 gives "红松|10|129.0|".
     */
    static String textLine(View v) {
        StringBuilder sb = new StringBuilder();
        textLine(v, sb);
        return sb.toString();
    }

    private static void textLine(View v, StringBuilder sb) {
        // Visibility is checked only on the `TextView` itself, not on its parents, so a visible
        // child inside a `GONE` group is still included. `EditText` fields count as well.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textLine(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /**
     * Reads live server state, so balances read after payment show what the server applied. In
     * these tests index 0 is the buyer.
     */
    private static JsonObject user(int index) {
        return server().state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    private ForestMarketActivity openMarket() throws Exception {
        starter = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtil.toMarketActivity(starter);
        // Replays the intent the helper started, so the market gets the extras its real caller
        // sets.
        ForestMarketActivity market = Robolectric.buildActivity(ForestMarketActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        settle();
        return market;
    }

    /**
     * Returns null when no `ForestMarketFragment` carries a matching `goodsCode` argument.
     */
    private static ForestMarketFragment page(ForestMarketActivity market, String goodsCode) {
        for (Fragment f : market.getSupportFragmentManager().getFragments()) {
            if (f instanceof ForestMarketFragment && goodsCode.equals(f.getArguments().getString("goodsCode"))) {
                return (ForestMarketFragment) f;
            }
        }
        return null;
    }

    /**
     * Settles first so a dialog opened by the previous click is attached. Returns the dialog of
     * the first dialog fragment found, or null if there is none.
     */
    private static Dialog buyDialog(FragmentActivity a) throws Exception {
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    @Test
    public void buyFromTheSellPlansOfOthersAndPayByBalance() throws Exception {
        login();
        ForestMarketActivity market = openMarket();
        ViewPager pager = market.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("红松", pager.getAdapter().getPageTitle(0));
        assertEquals("樟子松", pager.getAdapter().getPageTitle(1));
        assertTrue(textLine(market.findViewById(R.id.type_tab)).contains("樟子松"));

        ForestMarketFragment redPine = page(market, "T001");
        RecyclerView list = redPine.getView().findViewById(R.id.present_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("the two prices others sell at (not the user's own plan)", "红松|10|129.0|红松|8|131.0|", textLine(list));

        redPine.getView().findViewById(R.id.buy_now).performClick();
        Dialog dlg = buyDialog(market);
        // 18 is the total that others offer: 10 at 129 plus 8 at 131.
        assertEquals("数量：18", ((TextView) dlg.findViewById(R.id.tv_num)).getText().toString());
        EditText price = dlg.findViewById(R.id.price_sub).findViewById(R.id.etAmount);
        EditText amount = dlg.findViewById(R.id.number).findViewById(R.id.etAmount);
        // With the price still at its default of 129, typing 20 is cut back to the 10 offered at
        // or below that price.
        amount.setText("20");
        assertEquals("ten are offered at 129", "10", amount.getText().toString());
        // The corrections can be read straight after `setText`, with no settle, so they happen
        // while the text is being set.
        price.setText(".");
        assertEquals("a lone point falls back to the lowest price", "129.0", price.getText().toString());
        // At 131 both offers qualify (10 + 8 = 18), so 12 is accepted as typed. The dialog total
        // is price times amount: 131 × 12 = 1572.0.
        price.setText("131");
        amount.setText("12");
        assertEquals("12", amount.getText().toString());
        assertEquals("¥1572.0", ((TextView) dlg.findViewById(R.id.totalPrice)).getText().toString());
        dlg.findViewById(R.id.btn_buy).performClick();
        // The purchase is refused with a toast until the agreement radio button is checked.
        assertEquals("请先勾选购买协议", ShadowToast.getTextOfLatestToast());
        dlg.findViewById(R.id.radio).performClick();
        dlg.findViewById(R.id.btn_buy).performClick();

        Intent toPay = next(market);
        // The committed order carries the chosen limit price 131 and the amount 12, both as whole
        // numbers.
        assertEquals("{\"goodsCode\":\"T001\",\"number\":12,\"price\":131}", server().lastBody("fs-order/v1/order_controller/commit_order_secondary"));
        OnlinePayActivity pay = Robolectric.buildActivity(OnlinePayActivity.class, toPay).setup().get();
        // The bill is filled cheapest first: 10 × 129 = 1290 plus 2 × 131 = 262 gives 1552.0, less
        // than the 1572.0 the dialog showed.
        assertEquals("ten at 129 and two at 131", "1552.0", text(pay, R.id.totalCount));
        assertTrue(textLine(pay.findViewById(R.id.order_list)), textLine(pay.findViewById(R.id.order_list)).startsWith("129.0/棵|x10|131.0/棵|x2|"));

        // Picks balance as the payment method and enters the trade password; `PASSWORD` comes from
        // `AppTest`.
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        typeTradePassword(pay, PASSWORD);
        Intent done = next(pay);
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, done).setup().get();
        assertEquals("1552.00", text(success, R.id.tv_total_price));
        // `before` makes the wait need a new request after completion. The list must then show
        // only 6 left at 131: the 8 offered minus the 2 bought, with the 129 offer sold out.
        int before = server().requests().size();
        success.findViewById(R.id.tv_complete).performClick();
        waitUntil(() -> server().requests().size() > before && textLine(list).equals("红松|6|131.0|"));

        // The buyer loses 1552. The seller at index 1 gains 10 × 129 = 1290 and the one at index 2
        // gains 2 × 131 = 262. The 0.001 delta absorbs double rounding.
        assertEquals(5000 - 1552.0, user(0).get("balance").getAsDouble(), 0.001);
        assertEquals("the sellers get their own prices", 2000 + 1290.0, user(1).get("balance").getAsDouble(), 0.001);
        assertEquals(1500 + 262.0, user(2).get("balance").getAsDouble(), 0.001);

        // the second tab loads its own trees when chosen
        pager.setCurrentItem(1);
        settle();
        // The second tab's list fills after the tab is selected, and its stock query must name
        // `T002`.
        RecyclerView second = page(market, "T002").getView().findViewById(R.id.present_list);
        waitUntil(() -> textLine(second).equals("樟子松|6|97.0|樟子松|4|99.0|"));
        assertTrue(server().requests().toString().contains("get_stock_secondary?goodsCode=T002"));
    }

    @Test
    public void theMarketDetailLatestDealsAndTheSaleLists() throws Exception {
        login();
        ForestMarketActivity market = openMarket();
        RecyclerView list = page(market, "T001").getView().findViewById(R.id.present_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        settle();
        // Tapping the first offer opens the market detail for that goods.
        list.getChildAt(0).performClick();
        Intent toDetail = next(market);
        MarketDetailActivity detail = Robolectric.buildActivity(MarketDetailActivity.class, toDetail).setup().get();
        RecyclerView sellers = detail.findViewById(R.id.jiaoyidating);
        // Waits for the header and for three sellers, one more than the market list shows, since
        // the detail also lists the user's own plan.
        waitUntil(() -> text(detail, R.id.tree_name).length() > 0 && sellers.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("红松", text(detail, R.id.action_bar_title_time_forest));
        assertEquals("树龄：15年", text(detail, R.id.tree_year));
        assertEquals("the sellers, cheapest first", "王青山|13800000001|10棵|李木森|13800000002|8棵|林小满|13800000000|5棵|",
                textLine(sellers));

        detail.findViewById(R.id.check_more).performClick();
        assertEquals(TradeListDetailActivity.class.getName(), next(detail).getComponent().getClassName());

        // Buying 2 from the detail, without touching the price, sends the default lowest price of
        // 129.
        detail.findViewById(R.id.bottom_buy).performClick();
        Dialog dlg = buyDialog(detail);
        ((EditText) dlg.findViewById(R.id.number).findViewById(R.id.etAmount)).setText("2");
        dlg.findViewById(R.id.radio).performClick();
        dlg.findViewById(R.id.btn_buy).performClick();
        assertEquals(OnlinePayActivity.class.getName(), next(detail).getComponent().getClassName());
        assertEquals("{\"goodsCode\":\"T001\",\"number\":2,\"price\":129}", server().lastBody("fs-order/v1/order_controller/commit_order_secondary"));

        // `starter` is reused as the caller; each `getNextStartedActivity` call takes the intent
        // just started from it.
        ActivitySkipUtil.toLatestDealActivity(starter, "T001");
        LatestDealActivity deals = Robolectric.buildActivity(LatestDealActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        RecyclerView dealList = deals.findViewById(R.id.sale_list);
        waitUntil(() -> dealList.getAdapter().getItemCount() == 2);
        // The first deal row reads time, direction, price, amount and total, where 3 × 130.0 =
        // 390.0.
        assertTrue(textLine(dealList), textLine(dealList).startsWith("2024-05-20 10:12:00|买入|130.0|3棵|390.0|"));

        ActivitySkipUtil.toReadySaleActivity(starter, "T001");
        ReadySaleActivity ready = Robolectric.buildActivity(ReadySaleActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        RecyclerView readyList = ready.findViewById(R.id.sale_list);
        waitUntil(() -> readyList.getAdapter().getItemCount() == 3);
        // The ready-sale list numbers the offers in rising price, with two decimals, and includes
        // a 132.00 offer that the market list left out.
        assertEquals("卖1|129.00|10棵|卖2|131.00|8棵|卖3|132.00|5棵|", textLine(readyList));

        // the waiting-for-sale list opens from the order confirmation; the stock is served dearest first
        server().state().getAsJsonArray("goods").get(0).getAsJsonObject()
                .add("stocks", com.google.gson.JsonParser.parseString("[{\"price\":135.0,\"number\":300},{\"price\":128.0,\"number\":200}]"));
        // The detail screen is started directly with explicit extras. The stocks are set just
        // before, so both this screen and the later waiting list load them.
        Intent older = new Intent().setClassName("com.dalsatro", ForestDetailActivityNew.class.getName())
                .putExtra("EXTRA_GOODS_CODE", "T001").putExtra("EXTRA_FOREST_TYPE", 0);
        ForestDetailActivityNew forest = Robolectric.buildActivity(ForestDetailActivityNew.class, older).setup().get();
        waitUntil(() -> text(forest, R.id.tv_name).length() > 0);
        forest.findViewById(R.id.tv_buy).performClick();
        ConfirmForestOrderActivity confirm = Robolectric.buildActivity(ConfirmForestOrderActivity.class, next(forest)).setup().get();
        settle();
        // `rl_more` on the order confirmation is the control that opens the waiting-for-sale list.
        confirm.findViewById(R.id.rl_more).performClick();
        Intent toWaiting = next(confirm);
        assertEquals(WaitSaleActivity.class.getName(), toWaiting.getComponent().getClassName());
        WaitSaleActivity waiting = Robolectric.buildActivity(WaitSaleActivity.class, toWaiting).setup().get();
        RecyclerView waitList = waiting.findViewById(R.id.recycleview);
        waitUntil(() -> waitList.getAdapter().getItemCount() == 2);
        assertEquals("红松", text(waiting, R.id.tv_forest_name));
        // The stock is served as 135 then 128, yet the list starts with 128.00 for 200, so the
        // screen reorders it cheapest first.
        assertTrue("the cheapest first: " + textLine(waitList), textLine(waitList).startsWith("128.00元/棵|200|"));
        // Reaching the pay screen earlier does not pay: no `go_pay` body was recorded in this
        // test.
        assertNull(server().lastBody("fs-pay/pay/go_pay"));
    }
}
