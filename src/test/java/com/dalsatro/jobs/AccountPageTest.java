/*
 * Checks the me tab of MainActivity, using the screens and the server data that MeTabScreens and
 * AppTest provide. A logged-in user sees figures loaded from the server, and each entry starts its
 * own screen with the expected extras. A pull to refresh reloads changed server data. A logged-out
 * user sees nothing loaded and every entry in USER_ENTRIES leads to SmsLoginActivity, while the
 * about and agreement entries still open without login.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalsatro.R;
import com.dalsatro.activity.initial.AboutUsActivity;
import com.dalsatro.activity.initial.AdvertiseActivity;
import com.dalsatro.activity.initial.CommonWebActivity;
import com.dalsatro.activity.initial.ForestMarketActivity;
import com.dalsatro.activity.initial.HangQingWebActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.MessageActivity;
import com.dalsatro.activity.initial.NewAssertActivity;
import com.dalsatro.activity.initial.NewConsignActivity;
import com.dalsatro.activity.initial.NewPresentListActivity;
import com.dalsatro.activity.initial.SignInActivity;
import com.dalsatro.activity.initial.SmsLoginActivity;
import com.dalsatro.activity.initial.UserInfoActivity;
import com.dalsatro.activity.initial.UserInfoSetActivity;
import com.dalsatro.bean.UserinfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The account page (the me tab) and its entries. */
public class AccountPageTest extends MeTabScreens {

    /** The entries that need a user, with the screen each opens for a logged-in one. */
    private static final Object[][] USER_ENTRIES = {
            {R.id.Signin, SignInActivity.class}, {R.id.hangqing, HangQingWebActivity.class},
            {R.id.iv_message, MessageActivity.class}, {R.id.iv_profile, UserInfoActivity.class},
            {R.id.jishou, NewConsignActivity.class}, {R.id.linchan, NewAssertActivity.class},
            {R.id.mairu, ForestMarketActivity.class}, {R.id.setting, UserInfoSetActivity.class},
            {R.id.tuiguang, AdvertiseActivity.class}, {R.id.zengsong, NewPresentListActivity.class},
            {R.id.yaoqing, CommonWebActivity.class}};

    /**
     * settle runs the click's pending work before the intent is read, and getNextStartedActivity
     * removes what it returns, so each tap sees only its own start or null when nothing started.
     */
    private static Intent tap(MainActivity main, View me, int id) throws Exception {
        me.findViewById(id).performClick();
        settle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theMeTabShowsTheUserAndPromotionFiguresAndEachEntryOpensItsScreen() throws Exception {
        login();
        MainActivity main = main();
        View me = loadedMeTab(main);
        // Waits for one promotion figure to arrive before reading the others, which must have been
        // loaded with it.
        waitUntil(() -> text(me, R.id.tv_today_fencheng).equals("8.0元"));
        assertEquals("林小满", text(me, R.id.user_name));
        assertEquals("积分：320", text(me, R.id.tv_score));
        assertEquals("12.5元", text(me, R.id.tv_last_fencheng));
        assertEquals("1人", text(me, R.id.tv_toady_order));
        assertTrue(server().requests().toString().contains("GET fs-user/userinformation/findby_user_id?id=10001"));

        // Each pair is an R.id and the activity class a click on it must start for a logged-in
        // user.
        for (Object[] entry : USER_ENTRIES) {
            Intent next = tap(main, me, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        // the profile and settings entries carry the user's info along
        Intent profile = tap(main, me, R.id.iv_profile);
        // The profile screen receives the UserinfoBean as a Serializable extra under the key
        // EXTRA_ADDRESS_IS_ADD.
        assertEquals("13800000000", ((UserinfoBean) profile.getExtras().getSerializable("EXTRA_ADDRESS_IS_ADD")).getUsername());
        // the invite entry opens the share page with the popularizer's texts
        Intent invite = tap(main, me, R.id.yaoqing);
        assertEquals("邀请好友一起种树", invite.getStringExtra("SHARE_TITLE"));
        // The invite and agreement URLs are built from the server's base URL, so they are compared
        // against server().baseUrl() rather than a fixed host.
        assertEquals(server().baseUrl() + "page/invite_friends?type=Android", invite.getStringExtra("EXTRA_WEBVIEW_URL"));
        // customer service: the dialer with the service number
        Intent dial = tap(main, me, R.id.kefu);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());
        // the open entries: about us, and the user agreement from the server
        assertEquals(AboutUsActivity.class.getName(), tap(main, me, R.id.about).getComponent().getClassName());
        Intent agreement = tap(main, me, R.id.xieyi);
        assertEquals(CommonWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("EXTRA_WEBVIEW_TITLE"));
        assertEquals(server().baseUrl() + "page/registration-agreement", agreement.getStringExtra("EXTRA_WEBVIEW_URL"));
    }

    @Test
    public void aPullRefreshesTheFiguresAndTheProfileChangesReachTheMeTab() throws Exception {
        login();
        MainActivity main = main();
        View me = loadedMeTab(main);
        // These changes are made only on the server, so the tab can show them only after the
        // refresh reloads its data.
        seededUser().addProperty("name", "新名字");
        server().state().getAsJsonObject("promotion").getAsJsonObject("advertise").addProperty("todayOrderCount", 5);
        ((SmartRefreshLayout) me.findViewById(R.id.swipe_view)).autoRefresh();
        waitUntil(() -> text(me, R.id.user_name).equals("新名字") && text(me, R.id.tv_toady_order).equals("5人"));
        // The refresh must also finish; one that loads the data but never stops fails here.
        waitUntil(() -> !((SmartRefreshLayout) me.findViewById(R.id.swipe_view)).isRefreshing());
    }

    @Test
    public void aLoggedOutUserSeesNoDataAndEveryUserEntryLeadsToLogin() throws Exception {
        MainActivity main = main();
        View me = meTab(main);
        settle();
        assertEquals("", text(me, R.id.user_name));
        assertFalse(server().requests().toString().contains("findby_user_id"));

        for (Object[] entry : USER_ENTRIES) {
            Intent next = tap(main, me, (Integer) entry[0]);
            assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        }
        SmartRefreshLayout swipe = (SmartRefreshLayout) me.findViewById(R.id.swipe_view);
        swipe.autoRefresh();
        // Without a user the refresh is stopped at once instead of running, and it starts the
        // login screen instead.
        assertFalse(swipe.isRefreshing());
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // about us and the agreement need no login
        assertEquals(AboutUsActivity.class.getName(), tap(main, me, R.id.about).getComponent().getClassName());
        assertEquals(CommonWebActivity.class.getName(), tap(main, me, R.id.xieyi).getComponent().getClassName());
        // Every started intent has been consumed by now, so null here means each open entry
        // started exactly one screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
