/*
 * Drives the main screen's first tab against the server that `server()` returns. `openHome` builds
 * `MainActivity`, picks the `TimeForestFragment` out of its fragments and reaches the goods
 * `RecyclerView` inside that fragment's child `EconomicForestFragment`. It keeps all three in
 * fields that every later step reads, so it must run before any list access. Any edit to server
 * state must come before it, so the first page already sees that data. `goodsRequests` and `count`
 * read the server's request log, which lets the tests check both what is shown and which pages
 * were asked for. `dragUpAtTheEnd` feeds raw touch events to the list's refresh layout to trigger
 * load-more.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.NewForestDetailActivity;
import com.dalsatro.fragment.initial.EconomicForestFragment;
import com.dalsatro.fragment.initial.TimeForestFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Home: the first tab of the main screen shows the banners and the forest goods list,
 * pages further on load-more and starts over on pull-to-refresh.
 */
public class HomeJobTest extends AppTest {

    /**
     * Set by `openHome` and read by the tests and by `dragUpAtTheEnd`; these fields stay null
     * until `openHome` runs.
     */
    private MainActivity main;
    private TimeForestFragment home;
    private RecyclerView list;

    private void openHome() throws Exception {
        // Builds the activity through its full lifecycle, then settles so the first requests come
        // back before the fragments are searched.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // If several `TimeForestFragment` instances were attached, the loop keeps the last one. If
        // none is attached, `home` stays null and the lookup below throws `NullPointerException`.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeForestFragment) {
                home = (TimeForestFragment) f;
            }
        }
        // The forest list sits in a child fragment placed in `fl_forest_list`, so it is looked up
        // through `home`'s child manager rather than the activity's.
        EconomicForestFragment forests = (EconomicForestFragment) home.getChildFragmentManager().findFragmentById(R.id.fl_forest_list);
        list = forests.getView().findViewById(R.id.recycleview);
    }

    /**
     * Returns only the goods page queries from the log, trimmed and in request order. A test can
     * then compare the whole list as one string, or index into it by a size taken before an
     * action.
     */
    private List<String> goodsRequests() {
        List<String> out = new ArrayList<>();
        for (String r : server().requests()) {
            if (r.startsWith("GET fs-goods/goods/query_goods?")) {
                out.add(r.trim());
            }
        }
        return out;
    }

    /** The user scrolls the list to its end and drags up once more, which asks for more. */
    private void dragUpAtTheEnd() throws Exception {
        // The drag only asks for more once the list is at its end, so the list is scrolled to its
        // last item and settled first.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // The cast assumes the `RecyclerView`'s direct parent is the `SmartRefreshLayout`; any
        // layout in between would raise `ClassCastException`.
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        // A single gesture goes down at y=150, moves to 100 and then 50, and lifts at 50: a
        // 100-pixel upward drag over 30 ms. Every event shares the down time `t`.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 50, 0));
        // Lets the load-more request return and the adapter append its rows before the caller
        // counts items.
        settle();
    }

    @Test
    public void homeShowsTheBannersAndTheForestListAndOpensADetail() throws Exception {
        openHome();

        Banner banner = home.getView().findViewById(R.id.banner);
        // The banner's first child is taken to be its `ViewPager`; its adapter count is the number
        // of banner pictures served for type 1.
        assertEquals("the two banners of the forest type", 2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(server().requests().toString(), server().requests().toString().contains("GET fs-goods/goods_broadcast_pic/queryPic?goodsType=1"));
        // Exactly one goods query is sent on opening, for page number 1. A second or repeated
        // request would change the whole string.
        assertEquals("[GET fs-goods/goods/query_goods?goodsType=1&number=1&sort=create_time]", goodsRequests().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // Scrolling to the top and settling makes child 0 the first row before its text views are
        // read.
        list.scrollToPosition(0);
        settle();
        assertEquals("红富士苹果树", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("66.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_latest_price)).getText().toString());
        assertEquals("产地：山东烟台", ((TextView) list.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());

        // The click must start the detail screen, carrying the row's goods code and name as
        // extras.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewForestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("E001", detail.getStringExtra("EXTRA_GOODS_CODE"));
        assertEquals("红富士苹果树", detail.getStringExtra("EXTRA_FOREST_NAME"));
    }

    @Test
    public void loadMoreAppendsPagesUntilTheLastAndRefreshStartsAgainFromPageOne() throws Exception {
        // fourteen forests of the home type: a full page of ten and a second of four
        JsonArray goods = server().state().getAsJsonArray("goods");
        // `deepCopy` keeps each copy separate, so setting `goodsCode` and `name` leaves the
        // original entry unchanged. The data is edited before `openHome` so that the first query
        // already returns these rows.
        JsonObject apple = goods.get(2).getAsJsonObject();
        for (int i = 0; i < 12; i++) {
            JsonObject g = apple.deepCopy();
            g.addProperty("goodsCode", "X" + i);
            g.addProperty("name", "果树" + i);
            goods.add(g);
        }
        openHome();
        // Ten rows out of fourteen shows that the first page stops at ten.
        assertEquals(10, list.getAdapter().getItemCount());

        // `first` is the request count after opening; the next query is found at index `first`.
        int first = goodsRequests().size();
        dragUpAtTheEnd();
        assertEquals(14, list.getAdapter().getItemCount());
        // Exactly one new query is sent, and the line below checks that it asks for page 2, adding
        // the remaining four rows.
        assertEquals(first + 1, goodsRequests().size());
        assertTrue(goodsRequests().toString(), goodsRequests().get(first).contains("number=2"));

        // the second page was the last: no third page is asked for
        dragUpAtTheEnd();
        assertEquals(first + 1, goodsRequests().size());
        assertEquals(14, list.getAdapter().getItemCount());

        // pull to refresh: the banners again and the list from page one, without the rows before
        int bannerRequests = count("queryPic");
        int before = goodsRequests().size();
        SmartRefreshLayout pull = home.getView().findViewById(R.id.srl_time_forest);
        // Starts pull-to-refresh without a gesture; `settle` lets the banner and goods requests
        // return.
        pull.autoRefresh();
        settle();
        assertEquals(bannerRequests + 1, count("queryPic"));
        List<String> asked = goodsRequests().subList(before, goodsRequests().size());
        // `asked` holds only the queries sent during the refresh. It must be non-empty and must
        // not ask for page 2, and the count falling back from 14 to 10 shows the old rows were
        // replaced, not appended to.
        assertTrue(asked.toString(), !asked.isEmpty() && !asked.toString().contains("number=2"));
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue("the refresh ends", !pull.isRefreshing());

        // and the next load-more asks for page two again
        before = goodsRequests().size();
        // The refresh resets the page counter, so this drag asks for page 2 again and brings the
        // list back to 14 rows.
        dragUpAtTheEnd();
        assertEquals(before + 1, goodsRequests().size());
        assertTrue(goodsRequests().get(before).contains("number=2"));
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /**
     * Counts log entries that contain `part` anywhere, so one entry counts once however many times
     * the text appears in it.
     */
    private int count(String part) {
        int n = 0;
        for (String r : server().requests()) {
            n += r.contains(part) ? 1 : 0;
        }
        return n;
    }
}
