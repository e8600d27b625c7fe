/*
 * Walks the furniture shop under Robolectric. The mall fragment is hosted directly, its rows open
 * the detail, and the detail's buy button opens the order confirmation. From there the
 * confirmation either commits an order that is then paid, hands an exchange to
 * ChangeGoodsActivity, or refuses the input with a toast. Each screen is built from the Intent the
 * previous one started, so the tests check the extras passed along as well as the request bodies
 * and the stored user state on the test server. Money checks rest on the seeded balance of 5000
 * and the 10.00 freight shown on the confirmation.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalsatro.R;
import com.dalsatro.activity.initial.ChangeGoodsActivity;
import com.dalsatro.activity.initial.ConfirmFurnitureOrderActivity;
import com.dalsatro.activity.initial.FurnitureDetailActivity;
import com.dalsatro.activity.initial.OnlinePayActivity;
import com.dalsatro.activity.initial.PayFailActivity;
import com.dalsatro.activity.initial.PaySuccessActivity;
import com.dalsatro.activity.initial.ShoppingAddressActivity;
import com.dalsatro.activity.initial.SmsLoginActivity;
import com.dalsatro.fragment.initial.FurnitureMallFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The furniture mall: the goods list (FurnitureMallFragment, which nothing starts), the
 * furniture detail, the order confirmation with an address chosen on the address screen, payment
 * by balance, and the exchange of goods for trees.
 */
public class FurnitureShopTest extends ShopScreens {

    /** From the mall list to a furniture order chosen for the second address and paid by balance. */
    @Test
    public void buyFurnitureForAChosenAddressAndPayByBalance() throws Exception {
        login();
        FurnitureMallFragment mall = host(FurnitureMallFragment.newInstance());
        waitUntil(() -> texts(tall(mall.getView())).contains("樟子松书柜"));
        assertTrue(texts(mall.getView()).containsAll(java.util.Arrays.asList("家具商城", "实木茶桌")));
        // The mall's first request asks for goods of type 2, page 1 of ten.
        assertTrue(server().requests().toString().contains("fs-goods/goods/query_goods?goodsType=2&number=1&size=10"));

        // the banner gets a 16:9 size from the code, which its parent must take when measured
        tall(mall.getView());
        // The expected height divides before it multiplies, in int arithmetic: a 1080-pixel width
        // gives 1080 / 16 = 67, then 67 * 9 = 603, not 607.5.
        int width = mall.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width / 16 * 9, mall.getView().findViewById(R.id.banner).getMeasuredHeight());
        RecyclerView list = mall.getView().findViewById(R.id.recycleview);
        // row 0 is the header divider
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The fragment starts the detail through its host activity, so the Intent is read from
        // that activity's shadow; row 1 is the goods F001.
        Intent detailIntent = shadowOf(mall.getActivity()).getNextStartedActivity();
        assertEquals("F001", detailIntent.getStringExtra("EXTRA_GOODS_CODE"));
        FurnitureDetailActivity detail = Robolectric.buildActivity(FurnitureDetailActivity.class, detailIntent).setup().get();
        waitUntil(() -> texts(detail).contains("实木茶桌"));
        assertTrue(texts(detail).contains("¥ 1280.00"));
        detail.findViewById(R.id.btn_buy).performClick();

        ConfirmFurnitureOrderActivity confirm = follow(detail, ConfirmFurnitureOrderActivity.class);
        // Waiting for both the default address and the 10.00 freight makes sure both the address
        // data and the price data have arrived before anything is tapped.
        waitUntil(() -> texts(confirm).contains("学府路88号") && texts(confirm).contains("¥ 10.00"));
        // rl_empty is the placeholder shown when the user has no address; it stays hidden here
        // because the seed has one.
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_empty).getVisibility());
        // rl_price picks buying with money; one tap on iv_add takes the quantity from 1 to 2 and
        // the total to 2 × 1280.00 = 2560.00, without the freight.
        confirm.findViewById(R.id.rl_price).performClick();
        confirm.findViewById(R.id.iv_add).performClick();
        assertEquals("2", ((EditText) confirm.findViewById(R.id.tvStepperContent)).getText().toString());
        assertEquals("¥ 2560.00", text(confirm, R.id.tv_total_price));

        confirm.findViewById(R.id.ll_address).performClick();
        // The address screen is opened in selecting mode, so tapping a row hands that address back
        // and finishes instead of opening it for editing.
        Intent addressIntent = shadowOf(confirm).getNextStartedActivity();
        assertTrue(addressIntent.getBooleanExtra("EXTRA_ADDRESS_IS_SELECT", false));
        ShoppingAddressActivity addresses = Robolectric.buildActivity(ShoppingAddressActivity.class, addressIntent).setup().get();
        waitUntil(() -> texts(addresses).contains("中关村大街1号"));
        ((RecyclerView) addresses.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is the second address, since position 0 is the header; choosing it finishes
        // the address screen, and the confirmation then shows its street and recipient.
        assertTrue(addresses.isFinishing());
        waitUntil(() -> texts(confirm).contains("中关村大街1号"));
        assertTrue(texts(confirm).contains("林大海"));

        ((EditText) confirm.findViewById(R.id.tvStepperContent)).setText("21");
        // 21 is more than the stock, so the server refuses and a dialog says 库存不足; cancelling that
        // dialog keeps the screen open for the retry at 2.
        confirm.findViewById(R.id.tv_buy).performClick();
        waitUntil(() -> dialogTexts().contains("库存不足"));
        clickDialog("取消");
        ((EditText) confirm.findViewById(R.id.tvStepperContent)).setText("2");
        ((EditText) confirm.findViewById(R.id.edt_message)).setText("工作日送货");
        confirm.findViewById(R.id.tv_buy).performClick();
        // A successful commit finishes the confirmation; the body gives the quantity and addressId
        // 2 as strings, next to the goods code and the left message.
        waitUntil(confirm::isFinishing);
        JsonObject body = JsonParser.parseString(server().lastBody("fs-order/v1/order_controller/commit_order")).getAsJsonObject();
        assertEquals("F001", body.get("goodsCode").getAsString());
        assertEquals("2", body.get("number").getAsString());
        assertEquals("2", body.get("addressId").getAsString());
        assertEquals("工作日送货", body.get("stayMessage").getAsString());
        // newestOrder is the order just committed; its code is later compared with the one the
        // success screen receives.
        String code = newestOrder().get("orderCode").getAsString();

        // the pay screen gets the order as a GotoPayBean
        OnlinePayActivity pay = follow(confirm, OnlinePayActivity.class);
        // The pay total adds the freight, 2560 + 10 = 2570, and prints it as the double string
        // "2570.0".
        assertEquals("2570.0", text(pay, R.id.totalCount));
        assertTrue(texts(pay).contains("实木茶桌 x2"));
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        typePassword(pay, PASSWORD);
        // Goods orders are stored with status 1 once paid, and the balance drops from 5000 to
        // 2430.
        waitUntil(() -> order(code).get("status").getAsInt() == 1);
        Intent done = nextStarted(pay, PaySuccessActivity.class);
        assertEquals(code, done.getStringExtra("EXTRA_PAY_ORDER"));
        assertEquals("2570.0", done.getStringExtra("EXTRA_ORDER_PRICE"));
        assertEquals(5000.0 - 2570.0, seededUser().get("balance").getAsDouble(), 0.001);
    }

    /** Dragging past the end of the mall's first ten goods adds the next page's four. */
    @Test
    public void theMallLoadsItsNextPage() throws Exception {
        // Twelve extra goods of type 2 join the two seeded ones for 14 in all, so page 1 holds ten
        // and page 2 holds the last four.
        for (int i = 0; i < 12; i++) {
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsCode", "F1" + i);
            goods.addProperty("goodsType", 2);
            goods.addProperty("name", "家具" + i);
            server().state().getAsJsonArray("goods").add(goods);
        }
        FurnitureMallFragment mall = host(FurnitureMallFragment.newInstance());
        RecyclerView list = mall.getView().findViewById(R.id.recycleview);
        // The item count includes the header row: first 1 + 10 = 11, then 1 + 14 = 15 after the
        // second page; this test browses without logging in.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        NewsTest.dragUp(mall.getView().findViewById(R.id.swipe_view));
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        assertTrue(server().requests().toString().contains("query_goods?goodsType=2&number=2&size=10"));
    }

    /** Exchange goods for trees: the tree count needed is checked against the trees held, then the exchange is sent. */
    @Test
    public void exchangeFurnitureForHeldTrees() throws Exception {
        login();
        ConfirmFurnitureOrderActivity confirm = confirmScreen("F001");
        // rl_change shows only once the goods can be traded for trees, and the tree named here is
        // 红松.
        waitUntil(() -> confirm.findViewById(R.id.rl_change).getVisibility() == View.VISIBLE && texts(confirm).contains("学府路88号"));
        assertEquals("红松", text(confirm, R.id.tv_forest_name));
        // Switching to the exchange sets the money total to 0.00; two taps on iv_add take the
        // quantity from 1 to 3, and at 10 trees each that needs 30.
        confirm.findViewById(R.id.rl_change).performClick();
        confirm.findViewById(R.id.iv_add).performClick();
        confirm.findViewById(R.id.iv_add).performClick();
        assertEquals("30棵", text(confirm, R.id.tv_total_forest));
        assertEquals("¥ 0.00", text(confirm, R.id.tv_total_price));

        // three tables need 30 trees, the user holds 20
        confirm.findViewById(R.id.tv_buy).performClick();
        // The exchange screen still opens when too few trees are held, but it disables its button
        // and labels it 可用的树不足.
        ChangeGoodsActivity tooMany = follow(confirm, ChangeGoodsActivity.class);
        waitUntil(() -> texts(tooMany).contains("持有：20棵"));
        assertTrue(texts(tooMany).contains("需要：30棵"));
        assertFalse(tooMany.findViewById(R.id.btn_exchange).isEnabled());
        assertEquals("可用的树不足", text(tooMany, R.id.btn_exchange));
        tooMany.findViewById(R.id.iv_back).performClick();

        // Two taps on iv_sub bring the quantity back to 1 and the trees needed back to 10, which
        // leaves 20 - 10 = 10.
        confirm.findViewById(R.id.iv_sub).performClick();
        confirm.findViewById(R.id.iv_sub).performClick();
        assertEquals("10棵", text(confirm, R.id.tv_total_forest));
        confirm.findViewById(R.id.tv_buy).performClick();
        ChangeGoodsActivity change = follow(confirm, ChangeGoodsActivity.class);
        waitUntil(() -> texts(change).contains("兑换后剩余：10棵"));
        // The detail request carries the tree goods code and the tree count, not the furniture
        // quantity.
        assertTrue(server().requests().toString().contains("show_exchange_detail?exchangeGoodsCode=T001&exchangeNum=10"));
        change.findViewById(R.id.btn_exchange).performClick();
        waitUntil(() -> dialogTexts().contains("兑换成功"));
        // The exchange body sends the furniture count 1 and the default address id 1; after it, 10
        // trees are held and the new order has status 1.
        JsonObject body = JsonParser.parseString(server().lastBody("fs-order/v1/exchange/commit_exchange")).getAsJsonObject();
        assertEquals("F001", body.get("goodsCode").getAsString());
        assertEquals(1, body.get("number").getAsInt());
        assertEquals("1", body.get("addressId").getAsString());
        assertEquals(10, seededUser().getAsJsonArray("holdings").get(0).getAsJsonObject().get("normalNum").getAsInt());
        assertEquals(1, newestOrder().get("status").getAsInt());
        // Confirming the success dialog finishes both the exchange screen and the confirmation
        // beneath it.
        clickDialog("确定");
        assertTrue(change.isFinishing());
        assertTrue(confirm.isFinishing());
    }

    /** The confirmation refuses a zero quantity and a missing address without sending an order. */
    @Test
    public void confirmationNeedsAQuantityAndAnAddress() throws Exception {
        login();
        // Replacing the seeded addresses with an empty array makes the confirmation show rl_empty.
        seededUser().add("addresses", new JsonArray());
        ConfirmFurnitureOrderActivity confirm = confirmScreen("F002");
        waitUntil(() -> confirm.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.rl_price).performClick();
        // The address is missing while the quantity is still at its start value, so the refusal
        // names the address.
        confirm.findViewById(R.id.tv_buy).performClick();
        assertEquals("收货地址信息不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) confirm.findViewById(R.id.tvStepperContent)).setText("0");
        // This total is shown as 0.00 without the ¥ prefix that the totals set through iv_add
        // carry.
        assertEquals("0.00", text(confirm, R.id.tv_total_price));
        // Both checks fail now, yet the toast names the quantity, so the quantity is checked
        // before the address.
        confirm.findViewById(R.id.tv_buy).performClick();
        assertEquals("购买数量不能为0", ShadowToast.getTextOfLatestToast());
        // settle lets any pending work finish before the count shows that no commit_order request
        // arrived.
        settle();
        assertEquals(0, count("commit_order"));
    }

    /** Buying from the detail while logged out goes to the login first. */
    @Test
    public void buyingNeedsALogin() throws Exception {
        // No login happens here: the detail still loads the goods, but buying sends the user to
        // the SMS login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FurnitureDetailActivity.class).putExtra("EXTRA_GOODS_CODE", "F002");
        FurnitureDetailActivity detail = Robolectric.buildActivity(FurnitureDetailActivity.class, intent).setup().get();
        waitUntil(() -> "樟子松书柜".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.btn_buy).performClick();
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The furniture detail of the goods, followed into its order confirmation. */
    private static ConfirmFurnitureOrderActivity confirmScreen(String goodsCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FurnitureDetailActivity.class).putExtra("EXTRA_GOODS_CODE", goodsCode);
        FurnitureDetailActivity detail = Robolectric.buildActivity(FurnitureDetailActivity.class, intent).setup().get();
        // A non-empty name means the detail has its goods data before buy is tapped.
        waitUntil(() -> !text(detail, R.id.tv_name).isEmpty());
        detail.findViewById(R.id.btn_buy).performClick();
        return follow(detail, ConfirmFurnitureOrderActivity.class);
    }
}
