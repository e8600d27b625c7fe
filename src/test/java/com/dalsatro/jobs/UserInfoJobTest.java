/*
 * Walks the user info screens end to end: the avatar upload, the sex and birthday pickers, the
 * nickname screen, and the real-name row whose action follows userStatus. Each change goes out as
 * a request to the server, whose last body and user record are compared with what the screens
 * show. Replies come back asynchronously, so waitUntil polls for each effect before the success
 * dialog is confirmed. The second test opens the info screen with no user data passed in, to check
 * that it fetches the user by itself.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.dalsatro.R;
import com.dalsatro.activity.initial.CertificationActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.SetNicknameActivity;
import com.dalsatro.activity.initial.UserInfoActivity;
import com.dalsatro.activity.initial.UserInfoSetActivity;
import com.dalsatro.utils.ActivitySkipUtil;
import com.google.gson.JsonParser;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** User info: avatar through the storage stand-in, nickname, sex, birthday. */
public class UserInfoJobTest extends MeTabScreens {

    @Test
    public void theUserChangesAvatarNicknameSexAndBirthday() throws Exception {
        login();
        MainActivity main = main();
        View me = loadedMeTab(main);
        UserInfoActivity info = open(main, me.findViewById(R.id.iv_profile), UserInfoActivity.class);
        // The screen shows the seeded user's fields as served: id 10001, sex 男, birthday
        // 1990-05-20 and status 未认证.
        assertEquals("10001", text(info, R.id.tv_user_id));
        assertEquals("林小满", text(info, R.id.tv_nickname));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("1990-05-20", text(info, R.id.tv_birthday));
        assertEquals("未认证", text(info, R.id.tv_cer));

        // avatar: the photo goes to the storage stand-in, its address to the server
        takePhoto(info, info.findViewById(R.id.rl_user_photo));
        waitForDialog("修改成功");
        confirmDialog();
        String head = JsonParser.parseString(server().lastBody("fs-user/userinformation/update_headportrait"))
                .getAsJsonObject().get("url").getAsString();
        // The address must start with the server's img/ path and end in Android_, 14 digits, an
        // underscore, more digits and .png; head doubles as the failure message.
        assertTrue(head, head.startsWith(server().baseUrl() + "img/") && head.matches(".*/Android_\\d{14}_\\d+\\.png"));
        assertEquals(head, userField("headPortrait"));
        // the refreshed screen shows the new avatar from the stand-in
        waitUntil(() -> server().requests().toString().contains("GET " + head.substring(server().baseUrl().length())));
        // The stored file sits in a folder under the app's files dir and is named by the address's
        // last path segment; a non-empty file shows the upload wrote bytes.
        File stored = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "qiniu"), head.substring(head.lastIndexOf('/') + 1));
        assertTrue(stored.length() > 0);

        // sex: the second choice
        info.findViewById(R.id.rl_sex).performClick();
        ListView sexes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the second entry of the list dialog; the child view at 1 is passed along
        // so the click listener sees that row.
        sexes.performItemClick(sexes.getChildAt(1), 1, 1);
        waitUntil(() -> "女".equals(text(info, R.id.tv_sex)));
        assertEquals("女", userField("sex"));
        waitForDialog("修改成功");
        confirmDialog();

        // birthday: the date the picker shows
        info.findViewById(R.id.rl_birthday).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> server().lastBody("fs-user/userinformation/update_birthday") != null);
        waitUntil(() -> userField("birthday").equals(text(info, R.id.tv_birthday)));
        // Four-digit year with one- or two-digit month and day, so an unpadded date such as
        // 2020-5-3 passes.
        assertTrue(userField("birthday"), userField("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        waitForDialog("修改成功");
        confirmDialog();

        // nickname: empty first, then trimmed text
        SetNicknameActivity nick = open(info, info.findViewById(R.id.rl_nickname), SetNicknameActivity.class);
        // Only spaces: the screen trims before its empty check, so this shows the empty-name toast
        // and sends no request.
        type(nick, R.id.edt_nickname, "   ");
        nick.findViewById(R.id.tv_complete).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server().lastBody("fs-user/userinformation/update_name"));
        type(nick, R.id.edt_nickname, " 小树苗 ");
        nick.findViewById(R.id.tv_complete).performClick();
        waitUntil(() -> server().lastBody("fs-user/userinformation/update_name") != null);
        waitForDialog("修改成功");
        // The body holds the trimmed name, with the surrounding spaces removed.
        assertEquals("{\"name\":\"小树苗\"}", server().lastBody("fs-user/userinformation/update_name"));
        confirmDialog();
        assertTrue(nick.isFinishing());
        // Both the info screen and the me tab must show the new name, so the change has to reach
        // the earlier screen as well.
        waitUntil(() -> "小树苗".equals(text(info, R.id.tv_nickname)) && "小树苗".equals(text(me, R.id.user_name)));
    }

    @Test
    public void withoutTheUsersInfoTheScreenFetchesItAndTheRealNameRowFollowsTheStatus() throws Exception {
        login();
        MainActivity main = main();
        // the settings entry before the user's info has come back hands on no info
        ActivitySkipUtil.toUserInfoSetActivity(main, null);
        // The settings screen is built from the intent the helper queued on main.
        UserInfoSetActivity set = Robolectric.buildActivity(UserInfoSetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        UserInfoActivity info = open(set, set.findViewById(R.id.rl_userinfo), UserInfoActivity.class);
        // The nickname can only appear after a fetch the info screen makes by itself, so this
        // waits for it.
        waitUntil(() -> "林小满".equals(text(info, R.id.tv_nickname)));
        assertEquals("未认证", text(info, R.id.tv_cer));
        open(info, info.findViewById(R.id.rl_realname), CertificationActivity.class);

        // userStatus 1 makes the server report the user as certified; the screen below gets an
        // empty extras bundle, so it fetches again.
        seededUser().addProperty("userStatus", 1);
        UserInfoActivity certified = Robolectric.buildActivity(UserInfoActivity.class, new Intent(main, UserInfoActivity.class).putExtras(new android.os.Bundle())).setup().get();
        waitUntil(() -> "已认证".equals(text(certified, R.id.tv_cer)));
        // Once certified, the real-name row only shows a toast and starts no screen.
        certified.findViewById(R.id.rl_realname).performClick();
        assertEquals("已实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(certified).getNextStartedActivity());
    }
}
