/*
 * Walks the password screens through the Screens helpers, which open activities from the intents
 * they started, type into fields and click views. Each step checks both the toast or dialog shown
 * and the user record the server stores. The empty phone field and mismatched new passwords are
 * caught before any request is sent. A wrong SMS code or a wrong old password comes back from the
 * server as a dialog and leaves the stored hash unchanged. Passwords are compared as MD5 hashes of
 * the typed text.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.AccountLoginActivity;
import com.dalsatro.activity.initial.ForgetPasswordActivity;
import com.dalsatro.activity.initial.SetLoginPasswordActivity;
import com.dalsatro.activity.initial.UserInfoSetActivity;
import com.dalsatro.utils.MD5Util;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The forgotten login password, reset by SMS code, and setting a new login password. */
public class PasswordJobsTest extends AppTest {

    /**
     * Each test opens several screens, and they are all closed after every test so that none stays
     * open into the next one.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        AccountLoginActivity account = open(AccountLoginActivity.class, null);
        click(account, R.id.tv_forget_password);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, started(ForgetPasswordActivity.class));

        // With the phone field empty, the send button only shows a toast.
        click(forget, R.id.tv_send);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edt_phone, MOBILE);
        click(forget, R.id.tv_send);
        // Waits until the server has recorded a code for this mobile number; settle then lets the
        // resend countdown start.
        waitUntil(() -> server().lastCode(MOBILE) != null);
        settle();
        assertFalse("the resend countdown runs", forget.findViewById(R.id.tv_send).isEnabled());
        String code = server().lastCode(MOBILE);
        // The wrong code is typed together with mismatched passwords, so the first submit is
        // stopped by the mismatch toast before the code is ever checked.
        type(forget, R.id.edt_verify_code, wrongCode(code));
        type(forget, R.id.edt_password, "newpass1");
        type(forget, R.id.edt_re_password, "newpass2");
        click(forget, R.id.btn_submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.edt_re_password, "newpass1");
        click(forget, R.id.btn_submit);
        // The passwords now match, so the request is sent and the server rejects the code. The
        // stored hash must still be the old one, and the screen stays open.
        waitUntil(() -> "验证码错误".equals(dialogMessage()));
        assertEquals(MD5Util.getMD5(PASSWORD), user(server(), MOBILE).get("password").getAsString());
        assertFalse(forget.isFinishing());

        type(forget, R.id.edt_verify_code, code);
        click(forget, R.id.btn_submit);
        waitUntil(forget::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5Util.getMD5("newpass1"), user(server(), MOBILE).get("password").getAsString());
    }

    @Test
    public void theLoginPasswordIsChangedFromSettingsAfterTheOldOneIsChecked() throws Exception {
        login();
        UserInfoSetActivity settings = open(UserInfoSetActivity.class, Screens.settingsIntent(MOBILE));
        click(settings, R.id.rl_login_password);
        SetLoginPasswordActivity set = open(SetLoginPasswordActivity.class, started(SetLoginPasswordActivity.class));

        type(set, R.id.edt_old_password, PASSWORD);
        type(set, R.id.edt_password, "newpass1");
        type(set, R.id.edt_re_password, "newpass2");
        click(set, R.id.btn_submit);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught on the device, so nothing was ever posted to update_password.
        assertNull(server().lastBody("fs-user/userinformation/update_password"));

        type(set, R.id.edt_old_password, "654321");
        type(set, R.id.edt_re_password, "newpass1");
        click(set, R.id.btn_submit);
        waitUntil(() -> "原密码错误".equals(dialogMessage()));
        assertEquals(MD5Util.getMD5(PASSWORD), user(server(), MOBILE).get("password").getAsString());

        type(set, R.id.edt_old_password, PASSWORD);
        click(set, R.id.btn_submit);
        waitUntil(() -> "修改成功".equals(dialogMessage()));
        assertEquals(MD5Util.getMD5("newpass1"), user(server(), MOBILE).get("password").getAsString());
        // Changing the login password must leave the trade password hash as it was.
        assertEquals("the trade password is untouched", MD5Util.getMD5(PASSWORD),
                user(server(), MOBILE).get("transactionPassword").getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(set.isFinishing());
    }
}
