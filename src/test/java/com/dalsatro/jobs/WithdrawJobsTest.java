/*
 * Tests withdrawing and the withdraw accounts against the server's state: the withdraw screen's
 * input checks, choosing an account, paying with the trade password, and the new record in the
 * asset detail list, then adding and unbinding accounts on both account screens. Screens are built
 * with Robolectric from plain intents, and follow() moves on to the screen an action starts.
 * user() reads the first user in the server state, whose balance and accounts are compared with
 * what the lists show. Each server reply arrives asynchronously, so every effect is awaited with
 * waitUntil.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.initial.AddWithdrawAccountActivity;
import com.dalsatro.activity.initial.AssetDetailActivity;
import com.dalsatro.activity.initial.NewAssertActivity;
import com.dalsatro.activity.initial.NewWithDrawDataActivity;
import com.dalsatro.activity.initial.WithdrawActivity;
import com.dalsatro.activity.initial.WithdrawDataActivity;
import com.dalsatro.fragment.NewAssetWithdrawFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing the balance to a chosen account, the withdraw accounts and the records. */
public class WithdrawJobsTest extends AssetScreens {

    private static JsonObject user() {
        // The first entry of users in the server state; the assertions take it to be the logged-in
        // user.
        return server().state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theBalanceIsWithdrawnToTheChosenAccountWithTheTradePassword() throws Exception {
        login();
        NewAssertActivity assets = Robolectric.buildActivity(NewAssertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAssertActivity.class)).setup().get();
        assets.findViewById(R.id.tixian).performClick();
        WithdrawActivity withdraw = follow(assets, WithdrawActivity.class);
        // The seeded balance of 5000 is shown with two decimals.
        waitUntil(() -> text(withdraw, R.id.tv_balance).equals("可提现余额：¥ 5000.00"));

        EditText money = withdraw.findViewById(R.id.edt_money);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone point counts as no amount and gets the same toast as an empty field.
        money.setText(".");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("a lone point is no amount", "请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 6000 is above the 5000 balance; 300 then passes both amount checks and meets the
        // missing-account check.
        money.setText("6000");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
        money.setText("300");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());

        withdraw.findViewById(R.id.ll_account).performClick();
        NewWithDrawDataActivity accounts = follow(withdraw, NewWithDrawDataActivity.class);
        RecyclerView list = accounts.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the second account, the one the request later names as bankId 2; picking it
        // finishes the list screen and fills in the account line.
        row(list, 1).performClick();
        assertTrue(accounts.isFinishing());
        assertEquals("支付宝 13800000000", text(withdraw, R.id.tv_account));

        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // A wrong trade password brings up some dialog but moves no money: the balance stays
        // 5000.0 within 0.001.
        typePassword(withdraw, "111111");
        waitUntil(() -> !dialogTexts().isEmpty());
        assertEquals(5000.0, user().get("balance").getAsDouble(), 0.001);

        withdraw.findViewById(R.id.btn_withdraw).performClick();
        typePassword(withdraw, PASSWORD);
        waitUntil(() -> dialogTexts().contains("已发起提现申请，请耐心等待"));
        JsonObject body = com.google.gson.JsonParser.parseString(server().lastBody("fs-user/userAssets/insert_cash_record")).getAsJsonObject();
        // The request carries price 300 and bankId "2", the account picked above.
        assertEquals(300.0, body.get("price").getAsDouble(), 0.001);
        assertEquals("2", body.get("bankId").getAsString());
        // After the refresh the balance shows 5000 − 300 = 4700, and the amount field is cleared.
        waitUntil(() -> text(withdraw, R.id.tv_balance).equals("可提现余额：¥ 4700.00"));
        assertEquals("", money.getText().toString());

        assets.findViewById(R.id.zichanmingxi).performClick();
        AssetDetailActivity detail = follow(assets, AssetDetailActivity.class);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView records = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewAssetWithdrawFragment) {
                records = f.getView().findViewById(R.id.recycleview);
            }
        }
        // Copied into an effectively final local so the lambda below may use it.
        RecyclerView withdrawals = records;
        waitUntil(() -> withdrawals.getAdapter().getItemCount() == 3);
        // Row 0 must show the new 300 withdrawal to the chosen account.
        assertTrue(texts(row(withdrawals, 0)).containsAll(java.util.Arrays.asList("提现类型：支付宝", "提现账号：13800000000", "￥300.0")));
    }

    @Test
    public void accountsAreAddedAndUnbound() throws Exception {
        login();
        NewWithDrawDataActivity accounts = Robolectric.buildActivity(NewWithDrawDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewWithDrawDataActivity.class)).setup().get();
        RecyclerView list = accounts.findViewById(R.id.recycleview);
        // The seeded user starts with two accounts.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        accounts.findViewById(R.id.tv_add).performClick();
        AddWithdrawAccountActivity add = follow(accounts, AddWithdrawAccountActivity.class);
        add.findViewById(R.id.rb_ali).performClick();
        ((EditText) add.findViewById(R.id.edt_ali_account)).setText("lin@example.com");
        add.findViewById(R.id.btn_submit).performClick();
        // An Alipay account with no name is stopped by a toast before any request.
        assertEquals("请填写支付宝账号和姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_ali_name)).setText("林小满");
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> dialogTexts().contains("添加成功"));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The new account is added at the end of the list, as row 2.
        assertTrue(texts(row(list, 2)).contains("lin@example.com"));

        AddWithdrawAccountActivity bank = Robolectric.buildActivity(AddWithdrawAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddWithdrawAccountActivity.class)).setup().get();
        bank.findViewById(R.id.rb_bank).performClick();
        ((EditText) bank.findViewById(R.id.edt_bank_name)).setText("中国银行");
        ((EditText) bank.findViewById(R.id.edt_bank_account)).setText("6216600000001234");
        ((EditText) bank.findViewById(R.id.edt_bank_account_again)).setText("6216600000009999");
        ((EditText) bank.findViewById(R.id.edt_cardholder)).setText("林小满");
        ((EditText) bank.findViewById(R.id.edt_phone)).setText(MOBILE);
        bank.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> dialogTexts().contains("两次输入的卡号不一致"));
        ((EditText) bank.findViewById(R.id.edt_bank_account_again)).setText("6216600000001234");
        bank.findViewById(R.id.btn_submit).performClick();
        // Four rows: the Alipay and bank accounts added to the two seeded ones.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        // Unbinding row 0 sends delAccount with a body containing 1 and leaves three accounts in
        // the state.
        row(list, 0).findViewById(R.id.unbind).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server().lastBody("fs-user/userinformation/delAccount").contains("1"));
        assertEquals(3, user().getAsJsonArray("accounts").size());
    }

    @Test
    public void theOlderAccountScreenUnbindsToo() throws Exception {
        login();
        WithdrawDataActivity accounts = Robolectric.buildActivity(WithdrawDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawDataActivity.class)).setup().get();
        RecyclerView list = accounts.findViewById(R.id.recycleview);
        // a header row and two accounts
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Row 0 is the header, so row 2 is the second account; unbinding it leaves only the
        // account with id 1.
        row(list, 2).findViewById(R.id.unbind).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, user().getAsJsonArray("accounts").size());
        assertEquals("1", user().getAsJsonArray("accounts").get(0).getAsJsonObject().get("id").getAsString());
    }
}
