/*
 * Robolectric tests of the score screens: daily sign-in, exchanging goods for score, and the paged
 * score records. Each test calls login(), then changes the server's live JSON state where a case
 * needs it, such as the user's score or records, before building the screen. The tests then wait
 * for the screen's text to match and assert on what it shows, the dialogs it raises and the
 * requests and bodies the server recorded. The static helpers lay out RecyclerViews and gather
 * visible dialog text, so rows and messages can be read without a real display.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.ScoreDetailActivity;
import com.dalsatro.activity.initial.SignInActivity;
import com.dalsatro.activity.initial.UserScoreActivity;
import com.dalsatro.fragment.initial.NewUserAccountFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The daily sign-in, exchanging score goods, the score records and the score detail. */
public class ScoreTest extends AppTest {

    static String text(android.app.Activity a, int id) {
        // Casts without checking, so the id must name a TextView or a subclass such as Button.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView laidOut(android.app.Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // Measuring with EXACTLY specs fixes the list at 480 by 4000 pixels. The layout() call
        // that follows makes RecyclerView bind view holders; without it,
        // findViewHolderForAdapterPosition returns null for every row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    static String rowText(RecyclerView rv, int position, int id) {
        // The position must be bound already, so laidOut must run first and the row must fall
        // inside its 4000-pixel height. Otherwise the holder is null and this throws.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog on top, or "" when none shows. */
    static String dialogTexts() {
        // Only the latest dialog is read, and only while it is showing, so a dismissed dialog adds
        // no text.
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), texts);
        }
        // Returns the list's printed form, such as "[a, b]". Callers test it with contains, so one
        // substring check covers every text in the dialog.
        return texts.toString();
    }

    private static void collect(View v, List<String> texts) {
        // Depth-first, in child order. Buttons are TextViews, so their labels are collected too.
        // Only the view's own visibility is checked, so a visible TextView inside a GONE parent is
        // still collected.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    private SignInActivity openFromTheMeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_me).performClick();
        View me = null;
        // Keeps the view of the last NewUserAccountFragment found. If the me tab attached none, me
        // stays null and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            me = f instanceof NewUserAccountFragment ? f.getView() : me;
        }
        me.findViewById(R.id.Signin).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call in the
        // same test sees only activities started after this one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    @Test
    public void signingInShowsTheRewardAndTheNewScoreAndItsRecord() throws Exception {
        login();
        final SignInActivity screen = openFromTheMeTab();
        // Both conditions must hold together. The score of 320 shows the server's data has loaded,
        // and the enabled button shows the user has not signed in today, so the click below is
        // accepted.
        waitUntil(() -> text(screen, R.id.jifen).equals("320") && ((Button) screen.findViewById(R.id.btn_sign)).isEnabled());
        assertEquals("共计签到3天", text(screen, R.id.tv_sign_days));
        assertEquals("10金币", text(screen, R.id.tv_day_4_gold));
        assertEquals("20金币", text(screen, R.id.tv_7_gold));

        screen.findViewById(R.id.btn_sign).performClick();
        // Signing in adds the reward shown for day 4: 320 + 10 = 330, and the day count goes from
        // 3 to 4.
        waitUntil(() -> text(screen, R.id.jifen).equals("330"));
        assertTrue(dialogTexts(), dialogTexts().contains("签到成功，获得10积分"));
        assertEquals("共计签到4天", text(screen, R.id.tv_sign_days));
        Button sign = (Button) screen.findViewById(R.id.btn_sign);
        assertFalse(sign.isEnabled());
        assertEquals("今日已签到，明日在来吧", sign.getText().toString());
        assertTrue(server().requests().toString().contains("POST fs-user/user/sign_in "));

        // the detail lists the new record on top
        screen.findViewById(R.id.tv_complete).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), intent.getComponent().getClassName());
        final ScoreDetailActivity detail = Robolectric.buildActivity(ScoreDetailActivity.class, intent).setup().get();
        // Three records: the two the seeded user already has, plus the new sign-in. The new one is
        // at position 0 with +10, and the oldest shown, at position 2, is -50.
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.recycleview)).getAdapter().getItemCount() == 3);
        RecyclerView rows = laidOut(detail, R.id.recycleview);
        assertEquals("每日签到", rowText(rows, 0, R.id.title));
        assertEquals("+10", rowText(rows, 0, R.id.tv_right));
        assertEquals("-50", rowText(rows, 2, R.id.tv_right));
        assertTrue(server().requests().toString(), server().requests().toString().contains("find_account_detail_page?accountType=1&pageSize=10&pageNum=1"));
    }

    @Test
    public void aSignedDayKeepsTheButtonOffAndGoodsExchangeOnlyWithEnoughScore() throws Exception {
        login();
        // Writing the server state before the screen is built means its first load already sees a
        // signed day and a score of 80.
        server().state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("signInToDay", true);
        server().state().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("score", 80);
        final SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        waitUntil(() -> text(screen, R.id.jifen).equals("80")
                && ((RecyclerView) screen.findViewById(R.id.tree_list)).getAdapter().getItemCount() == 2);
        Button sign = (Button) screen.findViewById(R.id.btn_sign);
        assertFalse(sign.isEnabled());
        assertEquals("今日已签到，明日在来吧", sign.getText().toString());

        RecyclerView goods = laidOut(screen, R.id.tree_list);
        assertEquals("红松籽礼盒", rowText(goods, 0, R.id.tv_name));
        assertEquals("100", rowText(goods, 0, R.id.tv_latest_price));
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> dialogTexts().contains("积分不足"));
        // The refused exchange still sends a request for S001, whose price is 100, and the score
        // stays at 80 because 80 is below 100.
        assertEquals("{\"goodsCode\":\"S001\"}", server().lastBody("fs-user/userAssets/exchangeGoods"));
        assertEquals(80, server().state().getAsJsonArray("users").get(0).getAsJsonObject().get("score").getAsInt());

        ShadowDialog.getLatestDialog().dismiss();
        // The list is laid out again so that row 1 has a bound holder after the dialog is
        // dismissed.
        laidOut(screen, R.id.tree_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        // 80 − 30 means S002 cost 50, which fits within the score of 80.
        waitUntil(() -> text(screen, R.id.jifen).equals("30"));
        assertTrue(dialogTexts(), dialogTexts().contains("兑换成功"));
        assertEquals("{\"goodsCode\":\"S002\"}", server().lastBody("fs-user/userAssets/exchangeGoods"));
    }

    @Test
    public void theScoreDetailPagesTenAtATimeAndTheOlderScoreScreenListsTheRecords() throws Exception {
        login();
        com.google.gson.JsonArray records = server().state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("scoreRecords");
        // Appends ten copies of the first record, titled 签到0 to 签到9, after the two the user
        // already has, for twelve in all.
        for (int i = 0; i < 10; i++) {
            com.google.gson.JsonObject r = records.get(0).getAsJsonObject().deepCopy();
            r.addProperty("title", "签到" + i);
            records.add(r);
        }
        final ScoreDetailActivity detail = Robolectric.buildActivity(ScoreDetailActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycleview);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        NewsTest.dragUp(detail.findViewById(R.id.smartfrfreshlayout));
        // The drag on the refresh layout loads page 2, which holds the remaining 12 − 10 = 2
        // records. The last of these, at position 11, is the last copy added.
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        assertTrue(server().requests().toString().contains("accountType=1&pageSize=10&pageNum=2"));
        assertEquals("签到9", rowText(laidOut(detail, R.id.recycleview), 11, R.id.title));

        final UserScoreActivity older = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) older.findViewById(R.id.recycleview_userscore);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The older screen requests its records with a number parameter instead of the accountType
        // and pageSize query that the detail screen sends.
        assertTrue(server().requests().toString().contains("find_account_detail_page?number=1"));
    }
}
