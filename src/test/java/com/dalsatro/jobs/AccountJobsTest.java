/*
 * Drives the account screens under Robolectric through the Screens helpers and checks both what
 * they show and what the local server stores. Each test opens an activity, follows the one it
 * starts, then types and clicks. It polls with waitUntil because the requests answer
 * asynchronously. SMS codes are read back from the server with lastCode and made wrong with
 * wrongCode. After each test closeAll shuts the opened screens, and a session counts as logged out
 * when the stored user's token is empty.
 */
package com.dalsatro.jobs;

import static com.dalsatro.jobs.Screens.click;
import static com.dalsatro.jobs.Screens.dialogMessage;
import static com.dalsatro.jobs.Screens.open;
import static com.dalsatro.jobs.Screens.started;
import static com.dalsatro.jobs.Screens.type;
import static com.dalsatro.jobs.Screens.user;
import static com.dalsatro.jobs.Screens.wrongCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.AccountLoginActivity;
import com.dalsatro.activity.initial.NewConsignActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.RegisterActivity;
import com.dalsatro.activity.initial.SmsLoginActivity;
import com.dalsatro.activity.initial.UserInfoSetActivity;
import com.dalsatro.bean.User;
import com.dalsatro.core.TFApplication;
import com.dalsatro.utils.MD5Util;
import com.dalsatro.utils.StringUtils;
import com.dalsatro.utils.XPreferencesUtils;
import com.dalsatro.view.MyGiftDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2 and 3: registering with an SMS code, the new-user gift, logging in by code and by
 * password, logging out, and an invalid token sending the user to log in.
 */
public class AccountJobsTest extends AppTest {

    /**
     * A number the server does not hold before registration, so user() returns null for it until a
     * registration succeeds.
     */
    private static final String NEW_MOBILE = "13911112222";

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        SmsLoginActivity sms = open(SmsLoginActivity.class, null);
        click(sms, R.id.register);
        RegisterActivity register = open(RegisterActivity.class, started(RegisterActivity.class));

        click(register, R.id.btn_register);
        // The empty-phone check answers with a toast straight after the click, with no waiting for
        // a request.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edt_phone, NEW_MOBILE);
        click(register, R.id.tv_send);
        // Waits both for the code to reach the server and for the send button to turn disabled, so
        // the other fields are filled only after the send round trip.
        waitUntil(() -> server().lastCode(NEW_MOBILE) != null && !register.findViewById(R.id.tv_send).isEnabled());
        String code = server().lastCode(NEW_MOBILE);
        type(register, R.id.edt_password, "abc123");
        type(register, R.id.edt_re_password, "abc123");
        // The referral is the seeded MOBILE, which the server must later store as referralMobile.
        type(register, R.id.edt_referral, MOBILE);
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);

        // A wrong code: the stand-in's refusal is shown, nobody is registered and the screen stays.
        type(register, R.id.edt_verify_code, wrongCode(code));
        click(register, R.id.btn_register);
        waitUntil(() -> "验证码错误".equals(dialogMessage()));
        assertNull(user(server(), NEW_MOBILE));
        assertFalse(register.isFinishing());

        type(register, R.id.edt_verify_code, code);
        click(register, R.id.btn_register);
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = user(server(), NEW_MOBILE);
        // The server must hold the MD5 of the password rather than the typed text, so the screen
        // hashes it before sending.
        assertEquals(MD5Util.getMD5("abc123"), stored.get("password").getAsString());
        assertEquals(MOBILE, stored.get("referralMobile").getAsString());
        // A successful registration hands the new number back to the SMS login screen still open
        // beneath it.
        assertEquals("the login screen gets the new mobile", NEW_MOBILE,
                ((EditText) sms.findViewById(R.id.edt_phone)).getText().toString());
    }

    @Test
    public void smsLoginOffersTheNewUserGiftAndItsClaimGivesTheTree() throws Exception {
        JsonObject seeded = user(server(), MOBILE);
        // Marking the seeded user as owed the gift makes the login offer MyGiftDialog; the T001
        // count is taken first to check that claiming adds exactly one.
        seeded.addProperty("registGiftStatus", true);
        int treesBefore = holding(seeded, "T001");
        MainActivity main = open(MainActivity.class, null);
        settle();
        // Tapping the me tab while logged out is what starts SmsLoginActivity; after login the
        // main screen must be on that tab, index 3.
        StartJobTest.tab(main, "我的").performClick();
        SmsLoginActivity sms = open(SmsLoginActivity.class, started(SmsLoginActivity.class));

        type(sms, R.id.edt_phone, MOBILE);
        click(sms, R.id.tv_send);
        waitUntil(() -> server().lastCode(MOBILE) != null);
        String code = server().lastCode(MOBILE);
        type(sms, R.id.edt_verify_code, wrongCode(code));
        click(sms, R.id.btn_login);
        waitUntil(() -> "验证码错误".equals(dialogMessage()));
        assertTrue(loggedOut());

        type(sms, R.id.edt_verify_code, code);
        click(sms, R.id.btn_login);
        // Polls until a token is stored, then settles so the main screen can react to the login
        // before the gift dialog is looked up.
        waitUntil(() -> !loggedOut());
        settle();
        assertTrue(sms.isFinishing());
        assertEquals("the main screen shows the me tab", 3, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        Dialog gift = Screens.shownBy(main, MyGiftDialog.class);
        assertNotNull("the new-user gift is offered", gift);

        gift.findViewById(R.id.click).performClick();
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the started intent, and the wait ends once
        // claiming the gift has started NewConsignActivity.
        waitUntil(() -> (next[0] = started(NewConsignActivity.class)) != null);
        assertFalse(user(server(), MOBILE).get("registGiftStatus").getAsBoolean());
        // Claiming clears registGiftStatus on the server and raises the T001 count by one; for
        // example 3 trees become 4.
        assertEquals(treesBefore + 1, holding(user(server(), MOBILE), "T001"));
    }

    @Test
    public void passwordLoginStoresTheUserAndAWrongPasswordIsRefused() throws Exception {
        SmsLoginActivity sms = open(SmsLoginActivity.class, null);
        click(sms, R.id.pwd_login);
        AccountLoginActivity account = open(AccountLoginActivity.class, started(AccountLoginActivity.class));

        // A seven-digit number is refused with a toast straight after the click, so the assertion
        // needs no wait.
        type(account, R.id.edt_phone, "1380000");
        type(account, R.id.edt_password, PASSWORD);
        click(account, R.id.btn_login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(account, R.id.edt_phone, MOBILE);
        type(account, R.id.edt_password, "654321");
        click(account, R.id.btn_login);
        waitUntil(() -> "密码错误".equals(dialogMessage()));
        assertTrue(loggedOut());

        type(account, R.id.edt_password, PASSWORD);
        click(account, R.id.btn_login);
        waitUntil(account::isFinishing);
        // The logged login body must contain the password's MD5, so the password goes out hashed.
        assertTrue(server().lastBody("fs-user/user/logina").contains(MD5Util.getMD5(PASSWORD)));
        User stored = TFApplication.getInstance().getUser_2();
        assertFalse(loggedOut());
        assertEquals(user(server(), MOBILE).get("name").getAsString(), stored.getName());
        assertTrue("the SMS login screen below closes too", sms.isFinishing());
        assertEquals(Boolean.TRUE, XPreferencesUtils.get("IS_FIREST_KEY", Boolean.class));
    }

    @Test
    public void logoutEndsTheSessionEvenWhenTheServerNoLongerKnowsTheToken() throws Exception {
        login();
        logoutFromSettings();
        // The exit request must reach the server, and the local session must end too.
        assertTrue(server().requests().toString().contains("fs-user/user/exit"));
        assertTrue(loggedOut());

        // A token the stand-in no longer knows: it answers 无效token, and the user is logged out.
        User stale = login();
        stale.setToken("stale-token");
        TFApplication.getInstance().putUser(stale);
        logoutFromSettings();
        assertTrue(loggedOut());
    }

    @Test
    public void anInvalidTokenSendsTheUserToLogIn() throws Exception {
        // Opening MainActivity with a token the server rejects must end the session and start
        // SmsLoginActivity.
        User stale = login();
        stale.setToken("stale-token");
        TFApplication.getInstance().putUser(stale);
        open(MainActivity.class, null);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = started(SmsLoginActivity.class)) != null);
        assertTrue(loggedOut());
    }

    /** Settings, logout, confirm; then the SMS login comes up. */
    private static void logoutFromSettings() throws Exception {
        UserInfoSetActivity settings = open(UserInfoSetActivity.class, Screens.settingsIntent(MOBILE));
        click(settings, R.id.rl_logout);
        settle();
        // settle runs the click's pending work so the confirmation exists before it is taken as
        // the latest dialog Robolectric recorded.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(settings::isFinishing);
        assertNotNull(started(SmsLoginActivity.class));
    }

    private static boolean loggedOut() {
        // getUser_2 must return a user object even after logout, or the getToken call throws.
        return StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken());
    }

    /**
     * Returns normalNum of the first holdings entry with the given goodsCode, or 0 when none
     * matches; for holdings [{goodsCode T001, normalNum 3}] it gives 3 for T001 and 0 for T002. A
     * user without a holdings array makes the loop throw.
     */
    private static int holding(JsonObject user, String goodsCode) {
        for (JsonElement h : user.getAsJsonArray("holdings")) {
            if (goodsCode.equals(h.getAsJsonObject().get("goodsCode").getAsString())) {
                return h.getAsJsonObject().get("normalNum").getAsInt();
            }
        }
        return 0;
    }
}
