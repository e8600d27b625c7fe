/*
 * Covers the promotion screens reached from the account tab, the wealth centre and
 * ActivitySkipUtil. Each step clicks a view, takes the intent the app started with follow, and
 * builds the named activity from that intent, so the new screen gets the same extras it would get
 * in the app. Lists are measured and laid out tall enough for all their rows before any row is
 * read. Figures and rows come from the test server after login. For the maker gift, the user type
 * is switched through TFApplication between clicks to check both branches.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.AdvertiseActivity;
import com.dalsatro.activity.initial.AgentActivity;
import com.dalsatro.activity.initial.AgentStatisticsActivity;
import com.dalsatro.activity.initial.CommonWebActivity;
import com.dalsatro.activity.initial.DataStatisticsActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.MakerGiftActivity;
import com.dalsatro.activity.initial.MyTeamActivity;
import com.dalsatro.activity.initial.OnlinePayActivity;
import com.dalsatro.activity.initial.RecAwardDetailActivity;
import com.dalsatro.activity.initial.WealthCenterActivity;
import com.dalsatro.api.Contact;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.User;
import com.dalsatro.core.TFApplication;
import com.dalsatro.fragment.initial.NewUserAccountFragment;
import com.dalsatro.utils.ActivitySkipUtil;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The advertise page, customer list, agent and data statistics, my team, the maker gift package. */
public class PromotionTest extends AppTest {

    /**
     * Returns the shown text of the TextView with the given id; a view of another type fails with
     * a ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView binds view holders only once it is laid out. The height of 8000 pixels lets
     * every one of the team list's ten rows get a holder.
     */
    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    /**
     * This helper does no layout of its own, so the list must come from laidOut first, or the
     * holder is null.
     */
    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Starts the screen the intent names, as the app's own start call made it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the oldest started intent off the queue, so each call to
        // follow consumes one start. If another screen was started first, the class name check
        // fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theAdvertisePageShowsTheFiguresAndLeadsToCustomersAndStatistics() throws Exception {
        User user = login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_me).performClick();
        // The me tab's fragment is found by type among all attached fragments, and its promotion
        // entry is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewUserAccountFragment) {
                f.getView().findViewById(R.id.tuiguang).performClick();
            }
        }
        final AdvertiseActivity advertise = follow(main, AdvertiseActivity.class);
        // The wait is on the last figure to be shown; the other five figures are checked after it.
        waitUntil(() -> text(advertise, R.id.advertise_tv6).length() > 0);
        assertEquals("8.0", text(advertise, R.id.advertise_tv1));
        assertEquals("12.5", text(advertise, R.id.advertise_tv2));
        assertEquals("1", text(advertise, R.id.advertise_tv3));
        assertEquals("41.8", text(advertise, R.id.advertise_tv4));
        assertEquals("2", text(advertise, R.id.advertise_tv5));
        assertEquals("7", text(advertise, R.id.advertise_tv6));

        // data statistics: the web page gets the user's token (no run fetches that outside address)
        advertise.findViewById(R.id.advertise_l8).performClick();
        Intent web = shadowOf(advertise).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("数据统计", web.getStringExtra("EXTRA_WEBVIEW_TITLE"));
        // The URL is the fixed web address with the logged-in user's token as a query parameter;
        // only the started intent is checked.
        assertEquals(Contact.WEB_URL + "?token=" + user.getToken(), web.getStringExtra("EXTRA_WEBVIEW_URL"));

        advertise.findViewById(R.id.advertise_l7).performClick();
        final AgentActivity agents = follow(advertise, AgentActivity.class);
        waitUntil(() -> text(agents, R.id.text_totalnum).equals("总人数：2"));
        RecyclerView rows = laidOut(agents, R.id.recycleview);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("王青山", rowText(rows, 0, R.id.tv_name));
        assertEquals("13800000002", rowText(rows, 1, R.id.tv_phone));
        // The customer list asks for its first page, ten rows per page.
        assertTrue(server().requests().toString().contains("fs-user/promotion/customerList?pageSize=10&pageNum=1"));
    }

    @Test
    public void agentStatisticsAskForThisMonthThenThePickedOne() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtil.toAgentStatisticsActivity(host);
        final AgentStatisticsActivity screen = follow(host, AgentStatisticsActivity.class);
        waitUntil(() -> text(screen, R.id.tv_total_data).length() > 0);
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, so one is added. The screen's first request is for the
        // current year and month, with the month not padded.
        assertTrue(server().requests().toString().contains("fs-order/amountOrder?monthNum=" + now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1)));
        assertEquals("订单数量：0单      订单总额：¥ 0.0", text(screen, R.id.tv_total_data));

        screen.findViewById(R.id.iv_data_picker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 3 is zero-based and means the fourth month. That is why the request below
        // ends in -4 and the row shows the month padded to two digits.
        picker.updateDate(2024, 3, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(screen, R.id.tv_total_data).equals("订单数量：3单      订单总额：¥ 512.0"));
        assertTrue(server().requests().toString().contains("fs-order/amountOrder?monthNum=2024-4 "));
        RecyclerView rows = laidOut(screen, R.id.recycleview);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("2024-04", rowText(rows, 0, R.id.tv_order_data));
        assertEquals("3", rowText(rows, 0, R.id.tv_order_num));
    }

    @Test
    public void theMakerGiftOpensItsPageAndOnlyAnOrdinaryUserOrdersIt() throws Exception {
        User user = login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtil.toMakerGiftActivity(host);
        final MakerGiftActivity gift = follow(host, MakerGiftActivity.class);
        final WebView page = (WebView) gift.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(server().baseUrl() + "page/gift-package", shadowOf(page).getLastLoadedUrl());

        // a maker (type 3) is told the package is for ordinary users, and nothing is ordered
        user.setUserType(3);
        TFApplication.getInstance().putUser(user);
        gift.findViewById(R.id.btn_maker).performClick();
        assertEquals("此礼包仅普通用户购买", ShadowToast.getTextOfLatestToast());
        settle();
        // settle lets any request reach the server first, so a null body shows the gift order was
        // never checked.
        assertNull(server().lastBody("fs-order/v1/order_controller/check_gift_order"));

        user.setUserType(1);
        TFApplication.getInstance().putUser(user);
        gift.findViewById(R.id.btn_maker).performClick();
        // An ordinary user (type 1) gets an order: the screen finishes and starts payment with a
        // GotoPayBean for one gift package.
        waitUntil(() -> gift.isFinishing());
        Intent pay = shadowOf(gift).getNextStartedActivity();
        assertEquals(OnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        GotoPayBean order = (GotoPayBean) pay.getSerializableExtra("EXTRA_ORDER_PAY");
        assertEquals("创客礼包", order.getName());
        assertEquals("999.00", order.getTotalPrice());
        assertEquals(1, order.getNumber());
        assertTrue(order.isGift());
        // the order to pay is the one the stand-in made for the gift
        assertTrue(order.getOrderCode(), !order.getOrderCode().isEmpty()
                && server().state().toString().contains("\"orderCode\":\"" + order.getOrderCode() + "\""));
    }

    @Test
    public void myTeamFromTheWealthCentreListsTheTeamAndOpensAMonth() throws Exception {
        login();
        WealthCenterActivity centre = Robolectric.buildActivity(WealthCenterActivity.class).setup().get();
        centre.findViewById(R.id.rl_my_team).performClick();
        MyTeamActivity team = follow(centre, MyTeamActivity.class);
        assertEquals("我的团队", text(team, R.id.tv_title));
        RecyclerView rows = laidOut(team, R.id.recycleview);
        // All ten rows are bound thanks to the tall layout; clicking the third row passes its
        // month value as an extra.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent month = shadowOf(team).getNextStartedActivity();
        assertEquals(RecAwardDetailActivity.class.getName(), month.getComponent().getClassName());
        assertEquals("123", month.getStringExtra("EXTRA_WEATH_MONTH"));
    }

    @Test
    public void theDataStatisticsScreenOpensAndGoesBack() throws Exception {
        // This screen needs no login: it opens, and its back icon finishes it.
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
