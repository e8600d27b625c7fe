/*
 * Checks the trade password flows against the server: changing it with the old one, the local
 * input checks that come before any request, resetting it with an SMS code, and setting a first
 * one. Each test logs in, reaches the settings screen from the me tab through settings(), opens
 * the screen under test with open() and types into its fields. Outcomes are read from the latest
 * toast, from the dialog the screen shows, and from the user record in the server state, where
 * passwords are compared as MD5Util.getMD5 hashes. UPDATE names the request path whose last body
 * shows whether a change reached the server.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dalsatro.R;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.RestTradePasswordActivity;
import com.dalsatro.activity.initial.SetNewTraderPasswordActivity;
import com.dalsatro.activity.initial.SetTraderPasswordActivity;
import com.dalsatro.activity.initial.UserInfoSetActivity;
import com.dalsatro.utils.MD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The trade password: set, change, reset by SMS code. */
public class TradePasswordJobTest extends MeTabScreens {

    /**
     * lastBody on this path returns null when no such request was made, which
     * theChangeChecksStopBeforeAnyRequest relies on.
     */
    private static final String UPDATE = "fs-user/userinformation/update_password";

    /** The settings screen, opened from the me tab. */
    private static UserInfoSetActivity settings() throws Exception {
        // Every caller runs login() first, so the me tab loads a logged-in user and shows the
        // settings entry.
        MainActivity main = main();
        View me = loadedMeTab(main);
        return open(main, me.findViewById(R.id.setting), UserInfoSetActivity.class);
    }

    @Test
    public void theUserChangesTheTradePasswordAfterAWrongOldOne() throws Exception {
        login();
        UserInfoSetActivity set = settings();
        SetNewTraderPasswordActivity change = open(set, set.findViewById(R.id.rl_trader_password), SetNewTraderPasswordActivity.class);
        assertEquals("10001", text(change, R.id.tv_user_id));
        // 654321 is not the seeded password, so the server rejects the change and the stored hash
        // stays that of PASSWORD.
        type(change, R.id.edt_old_password, "654321");
        type(change, R.id.edt_new_password, "111111");
        type(change, R.id.edt_new_re_password, "111111");
        change.findViewById(R.id.btn_submit).performClick();
        waitForDialog("原交易密码错误");
        assertFalse(change.isFinishing());
        assertEquals(MD5Util.getMD5(PASSWORD), userField("transactionPassword"));

        type(change, R.id.edt_old_password, PASSWORD);
        change.findViewById(R.id.btn_submit).performClick();
        waitForDialog("设置成功");
        // The change is sent with type "1", and only transactionPassword changes; the login
        // password still holds the hash of PASSWORD.
        assertTrue(server().lastBody(UPDATE).contains("\"type\":\"1\""));
        assertEquals(MD5Util.getMD5("111111"), userField("transactionPassword"));
        assertEquals(MD5Util.getMD5(PASSWORD), userField("password"));
        // Confirming the success dialog is what finishes the change screen.
        confirmDialog();
        assertTrue(change.isFinishing());
    }

    @Test
    public void theChangeChecksStopBeforeAnyRequest() throws Exception {
        login();
        // Built directly instead of from the settings screen, since only the screen's own checks
        // are tested here.
        SetNewTraderPasswordActivity change = org.robolectric.Robolectric.buildActivity(SetNewTraderPasswordActivity.class).setup().get();
        // Each row is old, new, repeat and the expected toast, in the order the checks run: an
        // empty or 5-digit old password, an empty or 7-digit new one, an empty repeat, and a
        // repeat that differs in the last digit.
        String[][] cases = {
                {"", "111111", "111111", "旧交易密码不能为空"},
                {"12345", "111111", "111111", "请输入6位交易密码"},
                {"123456", "", "", "新交易密码不能为空"},
                {"123456", "1111111", "1111111", "请输入6位交易密码"},
                {"123456", "111111", "", "确认密码不能为空"},
                {"123456", "111111", "111112", "两次密码不一致"}};
        for (String[] c : cases) {
            type(change, R.id.edt_old_password, c[0]);
            type(change, R.id.edt_new_password, c[1]);
            type(change, R.id.edt_new_re_password, c[2]);
            change.findViewById(R.id.btn_submit).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // settle() lets any request a case had queued be sent; finding none on UPDATE shows that
        // every case stopped before the network.
        settle();
        assertNull(server().lastBody(UPDATE));
    }

    @Test
    public void theUserResetsTheTradePasswordWithTheSmsCode() throws Exception {
        login();
        UserInfoSetActivity set = settings();
        RestTradePasswordActivity reset = open(set, set.findViewById(R.id.rl_trader_password_reset), RestTradePasswordActivity.class);
        assertEquals(MOBILE, text(reset, R.id.tv_phone));
        reset.findViewById(R.id.tv_send).performClick();
        waitForDialog("验证码发送成功");
        assertFalse(reset.findViewById(R.id.tv_send).isEnabled());
        // The code the server issued for MOBILE, read back so the test can first send a wrong one
        // and then the right one.
        String code = server().lastCode(MOBILE);

        type(reset, R.id.edt_verify_code, "");
        reset.findViewById(R.id.btn_submit).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the issued one: 111111 when the issued code is 000000,
        // otherwise 000000.
        type(reset, R.id.edt_verify_code, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.edt_password, "222222");
        // The repeat differs in the last digit, so the screen stops with a toast before sending
        // anything.
        type(reset, R.id.edt_re_password, "222223");
        reset.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_re_password, "222222");
        reset.findViewById(R.id.btn_submit).performClick();
        // The wrong code reaches the server, which answers with an error dialog and leaves the
        // stored hash unchanged.
        waitForDialog("验证码错误");
        assertEquals(MD5Util.getMD5(PASSWORD), userField("transactionPassword"));

        type(reset, R.id.edt_verify_code, code);
        reset.findViewById(R.id.btn_submit).performClick();
        waitForDialog("交易密码重置成功");
        assertEquals(MD5Util.getMD5("222222"), userField("transactionPassword"));
        confirmDialog();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aUserWithoutTradePasswordSetsOneAndThenChangesIt() throws Exception {
        // Blanking the seeded user's transactionPassword before login makes the app treat this
        // user as having no trade password.
        seededUser().addProperty("transactionPassword", "");
        login();
        UserInfoSetActivity set = settings();
        // with no trade password, the reset row also leads to setting one
        set.findViewById(R.id.rl_trader_password_reset).performClick();
        // Only the class of the queued intent is checked here; that activity is never built.
        assertEquals(SetTraderPasswordActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        SetTraderPasswordActivity first = open(set, set.findViewById(R.id.rl_trader_password), SetTraderPasswordActivity.class);
        // A 5-digit password is stopped by the screen's length check.
        type(first, R.id.edt_password, "12345");
        first.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入6位交易密码", ShadowToast.getTextOfLatestToast());
        type(first, R.id.edt_password, "333333");
        type(first, R.id.edt_re_password, "333334");
        first.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(first, R.id.edt_re_password, "333333");
        first.findViewById(R.id.btn_submit).performClick();
        waitForDialog("设置成功");
        assertEquals(MD5Util.getMD5("333333"), userField("transactionPassword"));
        confirmDialog();
        assertTrue(first.isFinishing());

        // the refreshed user now has one: the row opens the change screen
        waitUntil(() -> com.dalsatro.core.TFApplication.getInstance().getUser_2().getHaveTrade());
        // Only once the cached user has a trade password does the same row start the change
        // screen; open() asserts that class.
        open(set, set.findViewById(R.id.rl_trader_password), SetNewTraderPasswordActivity.class);
    }
}
