/*
 * Drives the tree-buying screens under Robolectric against a test server whose JSON state the
 * tests read and edit directly through server().state(). Each test logs in, builds each screen
 * from the intent the previous screen started, and taps views. It then checks the toasts and
 * dialogs shown, the request bodies the server recorded per endpoint, and the user's balance,
 * holdings and order status afterwards. Reading a started intent consumes it, so the order of
 * calls to next, typeTradePassword and getNextStartedActivity decides which screen each one sees.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.ConfirmForestOrderActivity;
import com.dalsatro.activity.initial.ForestDetailActivity;
import com.dalsatro.activity.initial.ForestDetailActivityNew;
import com.dalsatro.activity.initial.NewForestDetailActivity;
import com.dalsatro.activity.initial.OnlinePayActivity;
import com.dalsatro.activity.initial.PayFailActivity;
import com.dalsatro.activity.initial.PaySuccessActivity;
import com.dalsatro.activity.initial.SubmitForestOrderActivity;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.MD5Util;
import com.dalsatro.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lkp.numbercodeview.bottomsheet.BottomSheetNumberCodeViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying trees: the forest detail, its buy dialog, the order confirmation with its stock
 * cap, the submit screen, and paying by balance (trade password), Alipay and WeChat (unpaid), with
 * the pay success and pay fail screens.
 */
public class BuyTreesJobTest extends AppTest {

    /**
     * Returns the next intent the activity started, calling settle between checks for up to ten
     * seconds of wall-clock time, so a screen started after a network reply is still caught. It
     * returns null if nothing starts in that time. Reading the intent removes it from
     * Robolectric's queue, so a second call returns the following start, not the same one.
     */
    static Intent next(Activity a) throws Exception {
        Intent i = shadowOf(a).getNextStartedActivity();
        long end = System.currentTimeMillis() + 10000;
        while (i == null && System.currentTimeMillis() < end) {
            settle();
            i = shadowOf(a).getNextStartedActivity();
        }
        return i;
    }

    /**
     * The cast is unchecked, so the id must belong to a TextView or a subclass such as EditText.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first user in the server state; tests edit this object in place, for example
     * balance or userType, and later read it back to see what the server changed.
     */
    static JsonObject user() {
        return server().state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Returns the normalNum of the user's holding with this goods code, or 0 when the user holds
     * none of it.
     */
    static int holding(String goodsCode) {
        for (com.google.gson.JsonElement h : user().getAsJsonArray("holdings")) {
            if (h.getAsJsonObject().get("goodsCode").getAsString().equals(goodsCode)) {
                return h.getAsJsonObject().get("normalNum").getAsInt();
            }
        }
        return 0;
    }

    /**
     * Takes the first entry of the user's orders; the tests rely on the latest order being stored
     * there.
     */
    static JsonObject newestOrder() {
        return user().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /** The password pad opens for request 1001 and gives back the typed password. */
    static void typeTradePassword(Activity payScreen, String password) {
        // Robolectric records a startActivityForResult in both the for-result list and the plain
        // started list; this reads the former.
        ShadowActivity.IntentForResult pad = shadowOf(payScreen).getNextStartedActivityForResult();
        assertEquals(BottomSheetNumberCodeViewActivity.class.getName(), pad.intent.getComponent().getClassName());
        assertEquals(1001, pad.requestCode);
        // Drops the pad's copy from the plain started list, so next() on the pay screen returns
        // the screen that follows payment. Without this, the success and fail checks would see the
        // pad's intent instead.
        shadowOf(payScreen).getNextStartedActivity();
        // Delivers the pad's result to the pay screen with the password under KeyDataNumber.
        shadowOf(payScreen).receiveResult(pad.intent, Activity.RESULT_OK, new Intent().putExtra("KeyDataNumber", password));
    }

    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** From the detail the app opens for the goods, buys the amount; answers the pay screen's intent. */
    private Intent buyFromDetail(String goodsCode, String name, String amount) throws Exception {
        // The bare Activity is only a launcher: the app's own helper starts the detail from it, so
        // the test uses the intent the app builds rather than one written by hand.
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtil.toForestDetailActivity(starter, goodsCode, 1, name);
        NewForestDetailActivity detail = Robolectric.buildActivity(NewForestDetailActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        // The name arrives only after the detail request returns, so the name and price checks
        // would race without this wait.
        waitUntil(() -> text(detail, R.id.tree_name).length() > 0);
        assertEquals(name, text(detail, R.id.tree_name));
        assertEquals("¥ 66.00棵", text(detail, R.id.tv_price));

        detail.findViewById(R.id.button_buy).performClick();
        settle();
        // The buy dialog is a DialogFragment found by its tag; its Dialog holds the count and the
        // amount field.
        Dialog dlg = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ForestDetailDlg")).getDialog();
        assertEquals("数量：500", ((TextView) dlg.findViewById(R.id.tv_num)).getText().toString());
        ((EditText) dlg.findViewById(R.id.number).findViewById(R.id.etAmount)).setText(amount);
        // The first tap is made with the agreement unticked: it must show the toast and post
        // nothing, which the null last body for the order endpoint confirms.
        dlg.findViewById(R.id.btn_buy).performClick();
        assertEquals("请先勾选购买协议", ShadowToast.getTextOfLatestToast());
        assertNull(server().lastBody("fs-order/v1/order_controller/commit_order_system"));

        dlg.findViewById(R.id.radio).performClick();
        dlg.findViewById(R.id.btn_buy).performClick();
        Intent pay = next(detail);
        // The amount goes out as a JSON number; the detail screens in the last test send it
        // quoted.
        assertEquals("{\"goodsCode\":\"" + goodsCode + "\",\"number\":" + amount + "}", server().lastBody("fs-order/v1/order_controller/commit_order_system"));
        assertEquals(OnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void buyFromTheDetailAndPayByBalanceWithTheTradePassword() throws Exception {
        login();
        OnlinePayActivity pay = Robolectric.buildActivity(OnlinePayActivity.class, buyFromDetail("E001", "红富士苹果树", "3")).setup().get();
        // 3 trees at 66.00 each give 198.0.
        assertEquals("198.0", text(pay, R.id.totalCount));

        // Balance is selected before tapping pay; the pad then opens and typeTradePassword answers
        // it.
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        typeTradePassword(pay, PASSWORD);
        Intent done = next(pay);
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        // The password is sent as its MD5 hash under newPassworda, never in plain text.
        assertEquals("{\"newPassworda\":\"" + MD5Util.getMD5(PASSWORD) + "\"}", server().lastBody("fs-user/userinformation/check_transaction_password"));

        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, done).setup().get();
        assertEquals("余额", text(success, R.id.tv_pay_type));
        assertEquals("198.00", text(success, R.id.tv_total_price));
        assertEquals("-198.00", text(success, R.id.tv_pay_money));
        success.findViewById(R.id.tv_complete).performClick();
        assertTrue(success.isFinishing());

        // The balance falls by 198 to 4802, the E001 holding rises from 5 by the 3 bought, and the
        // order status becomes 3; the unpaid test expects 0 in the same field.
        assertEquals(4802.0, user().get("balance").getAsDouble(), 0.001);
        assertEquals(5 + 3, holding("E001"));
        assertEquals(3, newestOrder().get("status").getAsInt());
    }

    @Test
    public void alipayWechatAWrongTradePasswordAndAShortBalanceAllLeaveTheOrderUnpaid() throws Exception {
        login();
        // A balance of 100 is below the 198 this order costs, so the final balance payment must
        // fail for lack of funds.
        user().addProperty("balance", 100.0);
        OnlinePayActivity pay = Robolectric.buildActivity(OnlinePayActivity.class, buyFromDetail("E001", "红富士苹果树", "3")).setup().get();

        pay.findViewById(R.id.rl_ali).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay is requested through go_pay with payType "1" and the newest order's code; the
        // cancel toast leaves the pay screen in place with nothing started.
        assertEquals("{\"orderCode\":\"" + newestOrder().get("orderCode").getAsString() + "\",\"payType\":\"1\"}", server().lastBody("fs-pay/pay/go_pay"));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // The count is taken first because the WeChat cancel shows the same text as Alipay's; only
        // a rise in the count proves that WXPayEntryActivity showed a new toast.
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.rl_weixin).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        Intent wechat = next(pay);
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Building WXPayEntryActivity from the started intent is what delivers the cancelled
        // result.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        assertTrue(ShadowToast.shownToastCount() > toasts);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        pay.findViewById(R.id.rl_balance).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // A wrong password brings a dialog, not the fail screen, and no screen starts; the last
        // go_pay body carries payType "2", the balance choice.
        typeTradePassword(pay, "654321");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("交易密码错误", dialogMessage());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(server().lastBody("fs-pay/pay/go_pay").contains("\"payType\":\"2\""));

        // Balance is still selected, so pay reopens the pad directly; the right password passes
        // the check and the payment then fails on funds.
        pay.findViewById(R.id.tv_pay).performClick();
        typeTradePassword(pay, PASSWORD);
        Intent failed = next(pay);
        assertEquals(PayFailActivity.class.getName(), failed.getComponent().getClassName());
        PayFailActivity fail = Robolectric.buildActivity(PayFailActivity.class, failed).setup().get();
        assertEquals("余额不足", text(fail, R.id.tv_msg));
        fail.findViewById(R.id.btn_re_pay).performClick();
        assertTrue(fail.isFinishing());

        // None of the attempts moved money, stock or the order: balance 100, status 0, holding
        // still 5.
        assertEquals(100.0, user().get("balance").getAsDouble(), 0.001);
        assertEquals(0, newestOrder().get("status").getAsInt());
        assertEquals(5, holding("E001"));
    }

    /** Opens the red pine's confirmation, with two stock tiers served dearest first: the screen sorts them. */
    private static ConfirmForestOrderActivity confirmRedPineInTwoTiers() throws Exception {
        // The first goods entry is T001; its stocks are replaced by a 135 tier of 1000 trees and a
        // 128 tier of 5, dearer first.
        JsonObject redPine = server().state().getAsJsonArray("goods").get(0).getAsJsonObject();
        redPine.add("stocks", JsonParser.parseString("[{\"price\":135.0,\"number\":1000},{\"price\":128.0,\"number\":5}]"));
        // ForestDetailActivityNew is started from an explicit intent carrying the goods code and
        // forest type 0.
        Intent older = new Intent().setClassName("com.dalsatro", ForestDetailActivityNew.class.getName())
                .putExtra("EXTRA_GOODS_CODE", "T001").putExtra("EXTRA_FOREST_TYPE", 0);
        ForestDetailActivityNew detail = Robolectric.buildActivity(ForestDetailActivityNew.class, older).setup().get();
        waitUntil(() -> text(detail, R.id.tv_name).length() > 0);
        detail.findViewById(R.id.tv_buy).performClick();
        ConfirmForestOrderActivity confirm = Robolectric.buildActivity(ConfirmForestOrderActivity.class, next(detail)).setup().get();
        // Two rows in the confirmation's list mean both tiers have arrived; the price and total
        // checks depend on them.
        waitUntil(() -> ((RecyclerView) confirm.findViewById(R.id.recycleview)).getAdapter().getItemCount() == 2);
        return confirm;
    }

    @Test
    public void anAdvanceSaleMakerPaysTheCheapestTierForEveryTree() throws Exception {
        // userType 3 is set before login, and isAdvanceSale is set on the goods before the
        // confirmation loads.
        user().addProperty("userType", 3);
        login();
        server().state().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("isAdvanceSale", true);
        ConfirmForestOrderActivity confirm = confirmRedPineInTwoTiers();
        ((EditText) confirm.findViewById(R.id.aasi_amount).findViewById(R.id.tvStepperContent)).setText("10");
        // Ten trees at the cheapest tier's 128 give 1280.00, even though only five are in stock at
        // that price; the cap test below charges 135 for trees past the fifth.
        assertEquals("1280.00元", text(confirm, R.id.tv_total_price));
    }

    @Test
    public void theConfirmationCapsTheQuantityByTheStockAtThePriceAndTheSubmitScreenPays() throws Exception {
        login();
        ConfirmForestOrderActivity confirm = confirmRedPineInTwoTiers();
        EditText price = confirm.findViewById(R.id.aasd_price).findViewById(R.id.tvStepperContent);
        EditText amount = confirm.findViewById(R.id.aasi_amount).findViewById(R.id.tvStepperContent);
        assertEquals("the cheapest tier's price", "128.00", price.getText().toString());

        // With no amount entered, submitting is refused with a toast before any other check.
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("输入数量不能为0或空", ShadowToast.getTextOfLatestToast());

        // 8 at 128 is clamped to the 5 in stock at that price, with a toast, and the total becomes
        // 5 × 128 = 640.00.
        amount.setText("8");
        assertEquals("only five are sold at 128", "5", amount.getText().toString());
        assertEquals("买入数量不能高于当前价格的库存量", ShadowToast.getTextOfLatestToast());
        assertEquals("640.00元", text(confirm, R.id.tv_total_price));

        // At 135 both tiers are open, so 8 is kept and priced cheapest first: 5 × 128 + 3 × 135 =
        // 640 + 405 = 1045.
        price.setText("135.00");
        amount.setText("8");
        assertEquals("8", amount.getText().toString());
        assertEquals("5 at 128 and 3 at 135", "1045.00元", text(confirm, R.id.tv_total_price));
        // At 130 only the 128 tier qualifies, so the amount drops back to 5; price and amount are
        // then set to 135 and 8 again for the submit.
        price.setText("130.00");
        assertEquals("a lower price pulls the amount down", "5", amount.getText().toString());
        price.setText("135.00");
        amount.setText("8");

        // Refusals come in this order: the missing agreement first, then the order total limit.
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("请勾选购买协议", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.rl_agreement).performClick();
        // 800 trees cost 5 × 128 + 795 × 135 = 107965, above the 100000 limit; settle lets any
        // pending request go out before the null check proves none did.
        amount.setText("800");
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("单笔订单总金额不能大于十万，有疑问请联系客服", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server().lastBody("fs-order/v1/order_controller/commit_order"));
        amount.setText("8");
        confirm.findViewById(R.id.tv_submit).performClick();
        Intent toSubmit = next(confirm);
        // The body sends the price as the integer 135 along with number 8, and the confirmation
        // finishes once it starts the submit screen.
        assertEquals("{\"goodsCode\":\"T001\",\"number\":8,\"price\":135}", server().lastBody("fs-order/v1/order_controller/commit_order"));
        assertTrue(confirm.isFinishing());

        SubmitForestOrderActivity submit = Robolectric.buildActivity(SubmitForestOrderActivity.class, toSubmit).setup().get();
        assertEquals("红松", text(submit, R.id.tv_name));
        assertEquals("（8棵）", text(submit, R.id.tv_number));
        // The submit screen shows the total with one decimal, 1045.0, where the confirmation
        // showed two.
        assertEquals("1045.0元", text(submit, R.id.tv_total_price));

        // Alipay's stand-in answers 6001, cancelled: a toast and no result screen
        submit.findViewById(R.id.rl_ali).performClick();
        submit.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(submit).getNextStartedActivity());

        // WeChat's stand-in answers cancelled through the app's WXPayEntryActivity
        int toasts = ShadowToast.shownToastCount();
        submit.findViewById(R.id.rl_weixin).performClick();
        submit.findViewById(R.id.tv_submit).performClick();
        Intent wechat = next(submit);
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get();
        assertTrue(entry.isFinishing());
        assertTrue(ShadowToast.shownToastCount() > toasts);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // After both cancels the order is still unpaid, with status 0.
        assertEquals(0, newestOrder().get("status").getAsInt());

        submit.findViewById(R.id.rl_balance).performClick();
        submit.findViewById(R.id.tv_submit).performClick();
        typeTradePassword(submit, PASSWORD);
        Intent done = next(submit);
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        // The success screen receives the price as a string extra and pay type 2 for balance.
        assertEquals("1045.0", done.getStringExtra("EXTRA_ORDER_PRICE"));
        assertEquals(2, done.getIntExtra("EXTRA_PAY_TYPE", -1));
        // 1045 comes off the balance to leave 3955, and the T001 holding goes from 20 to 28. The
        // stock is taken cheapest first: the 128 tier drops from 5 to 0 and the 135 tier from 1000
        // to 997, still listed dearer first.
        assertEquals(3955.0, user().get("balance").getAsDouble(), 0.001);
        assertEquals(20 + 8, holding("T001"));
        JsonArray left = server().state().getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonArray("stocks");
        assertEquals("[{\"price\":135.0,\"number\":997},{\"price\":128.0,\"number\":0}]", left.toString());
    }

    @Test
    public void theOlderDetailScreensOrderFromTheirOwnIntents() throws Exception {
        login();
        // Both detail screens take the same explicit intent, with E001 and forest type 1, and
        // share the bottom-sheet flow, so one loop checks both; they differ only in the screen
        // started after ordering.
        for (Class<? extends Activity> screen : new Class[] {ForestDetailActivityNew.class, ForestDetailActivity.class}) {
            Intent intent = new Intent().setClassName("com.dalsatro", screen.getName())
                    .putExtra("EXTRA_GOODS_CODE", "E001").putExtra("EXTRA_FOREST_TYPE", 1);
            Activity detail = Robolectric.buildActivity(screen, intent).setup().get();
            waitUntil(() -> text(detail, R.id.tv_name).length() > 0);
            detail.findViewById(R.id.tv_buy).performClick();
            // The sheet is a plain Dialog, so the latest dialog is read rather than a fragment
            // found by tag.
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals("2018-03-20", ((TextView) sheet.findViewById(R.id.tv_plant_date)).getText().toString());
            ((EditText) sheet.findViewById(R.id.aasi_amount).findViewById(R.id.tvStepperContent)).setText("2");
            sheet.findViewById(R.id.tv_submit).performClick();
            assertEquals("请勾选购买协议", ShadowToast.getTextOfLatestToast());
            sheet.findViewById(R.id.rl_agreement).performClick();
            sheet.findViewById(R.id.tv_submit).performClick();
            // A successful submit closes the sheet before the next screen starts.
            assertFalse(sheet.isShowing());
            Intent pay = next(detail);
            // These requests send number as the string "2", plus an empty stayMessage.
            assertEquals("{\"goodsCode\":\"E001\",\"number\":\"2\",\"stayMessage\":\"\"}", server().lastBody("fs-order/v1/order_controller/commit_order"));
            // ForestDetailActivityNew leads to SubmitForestOrderActivity, where 2 × 66 = 132.0;
            // ForestDetailActivity goes straight to OnlinePayActivity.
            if (screen == ForestDetailActivityNew.class) {
                assertEquals(SubmitForestOrderActivity.class.getName(), pay.getComponent().getClassName());
                SubmitForestOrderActivity submit = Robolectric.buildActivity(SubmitForestOrderActivity.class, pay).setup().get();
                assertEquals("（2棵）", text(submit, R.id.tv_number));
                assertEquals("132.0元", text(submit, R.id.tv_total_price));
            } else {
                assertEquals(OnlinePayActivity.class.getName(), pay.getComponent().getClassName());
            }
        }
    }
}
