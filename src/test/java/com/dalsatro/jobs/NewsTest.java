/*
 * Exercises both news screens. One is the tabbed screen inside MainActivity, whose pager fragments
 * are each looked up by position among the news fragment's children; the other is the older
 * single-list NewsFragment, hosted in a bare AppCompatActivity. Lists are laid out before their
 * rows are read or clicked, and load-more is triggered by a real touch drag past the end of the
 * list. Requests are counted from the server's log to check which pages were asked for. Tests that
 * need more than one page append news to the server state before the screen is built, since the
 * first page is requested at setup.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.CommonWebActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.NewsDetailActivity;
import com.dalsatro.fragment.NewsFragmentNew;
import com.dalsatro.fragment.NewsPagerFragment;
import com.dalsatro.fragment.initial.NewsFragment;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The news tab's type tabs and paged lists, the news detail and the news banner. */
public class NewsTest extends AppTest {

    /**
     * Returns the index-th fragment of the given type, counting only fragments of that type. For
     * example, with a list of one pager, one other fragment and a second pager, index 1 returns
     * the second pager. Because && short-circuits, i++ runs only when the type matches.
     */
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type, int index) {
        int i = 0;
        for (Fragment f : fragments) {
            if (type.isInstance(f) && i++ == index) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + index);
    }

    static void layout(View v) {
        // The view is made 4000 pixels tall so every row of a short list gets a bound view holder.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    /**
     * Lays the list out first so the holder at the position exists, then reads the text of that
     * row's child view with the given id.
     */
    static String rowText(RecyclerView rv, int position, int id) {
        layout(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The user scrolls the list to its end and drags it further up: the load-more gesture. */
    static void dragUp(View refresh) {
        RecyclerView list = (RecyclerView) refresh.findViewById(R.id.recycleview);
        // Scrolling to the last row puts the list at its end. Idling the main looper applies the
        // pending scroll before the touches arrive, so the drag starts from the bottom.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The drag goes down at y 300, moves to y 100 and lifts: a 200 pixel upward pull within 20
        // ms of event time, which is the load-more gesture for the refresh layout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private NewsPagerFragment newsTab(MainActivity main, int page) throws Exception {
        // Selecting the news navigation item attaches NewsFragmentNew. Its pager children are
        // waited for until there are more of them than the page index, so find can then return
        // that page.
        main.findViewById(R.id.navigation_news).performClick();
        final NewsFragmentNew news = find(main.getSupportFragmentManager().getFragments(), NewsFragmentNew.class, 0);
        waitUntil(() -> news.getChildFragmentManager().getFragments().size() > page);
        return find(news.getChildFragmentManager().getFragments(), NewsPagerFragment.class, page);
    }

    @Test
    public void theNewsTabShowsItsTypesAndOpensANews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsPagerFragment first = newsTab(main, 0);
        XTabLayout tabs = (XTabLayout) main.findViewById(R.id.type_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("林业资讯", tabs.getTabAt(0).getText().toString());
        assertEquals("树木百科", tabs.getTabAt(1).getText().toString());
        final RecyclerView list = (RecyclerView) first.getView().findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("伊春红松林迎来春季造林", rowText(list, 0, R.id.tv_title));
        // The first type tab asks the server for page 1 of type 1.
        assertTrue(server().requests().toString().contains("fs-user/news/query_news_by_type?type=1&number=1"));

        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server().baseUrl() + "page/news-2", web.getStringExtra("EXTRA_WEBVIEW_URL"));

        // Selecting the second tab lets the pager create that page's fragment, which newsTab then
        // waits for.
        tabs.getTabAt(1).select();
        NewsPagerFragment second = newsTab(main, 1);
        final RecyclerView list2 = (RecyclerView) second.getView().findViewById(R.id.recycleview);
        waitUntil(() -> list2.getAdapter().getItemCount() == 2);
        assertEquals("红松：东北的“母树”", rowText(list2, 0, R.id.tv_title));
    }

    @Test
    public void aTypeWithMorePagesLoadsThemUntilTheLastAndRefreshStartsAgain() throws Exception {
        // The first tab starts with two news of type 1, as the first test shows. Nine more make
        // eleven, so a ten-row first page leaves one row for the second page, at position 10.
        for (int i = 0; i < 9; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("type", 1);
            n.addProperty("title", "更多资讯" + i);
            n.addProperty("showTime", "2024-05-0" + (i + 1));
            n.addProperty("description", "d");
            server().state().getAsJsonArray("news").add(n);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsPagerFragment first = newsTab(main, 0);
        final RecyclerView list = (RecyclerView) first.getView().findViewById(R.id.recycleview);
        SmartRefreshLayout refresh = (SmartRefreshLayout) first.getView().findViewById(R.id.smartfrfreshlayout);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        dragUp(refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("更多资讯8", rowText(list, 10, R.id.tv_title));
        assertTrue(server().requests().toString().contains("type=1&number=2"));

        // the last page came: dragging again asks for nothing more
        int asked = newsPages();
        dragUp(refresh);
        settle();
        assertEquals(asked, newsPages());

        // Refreshing goes back to page 1, so the list drops to ten rows. A later drag loads the
        // second page again, which shows that reaching the last page did not switch load-more off
        // for good.
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());
        dragUp(refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void theOlderNewsScreenShowsTheBannerAndOpensItsNewsInTheDetail() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        NewsFragment fragment = NewsFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment is added directly rather than through a pager, so it is marked visible here
        // by hand.
        fragment.setUserVisibleHint(true);
        final ViewGroup banner = (ViewGroup) fragment.getView().findViewById(R.id.banner);
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycleview);
        // Waits until there are four news rows and the banner has created at least one image.
        waitUntil(() -> list.getAdapter().getItemCount() == 4 && findImage(banner) != null);

        findImage(banner).performClick();
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the started intent, so the assertions check what it
        // shows from the extras the banner put in.
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        assertEquals("伊春红松林迎来春季造林", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server().baseUrl() + "page/news-1", shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        layout(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        detail = shadowOf(host.get()).getNextStartedActivity();
        activity = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        assertEquals("红松：东北的“母树”", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theOlderNewsScreenAddsItsNextPage() throws Exception {
        // The older screen pages through all news rather than one type. Its four default rows plus
        // the nine added make thirteen: ten on the first page and three on the second.
        for (int i = 0; i < 9; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("type", 1);
            n.addProperty("title", "更多资讯" + i);
            server().state().getAsJsonArray("news").add(n);
        }
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        NewsFragment fragment = NewsFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // On this screen the load-more drag is dispatched to the swipe_view container.
        dragUp(fragment.getView().findViewById(R.id.swipe_view));
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        assertTrue(server().requests().toString().contains("fs-user/news/query_news?number=2"));
    }

    /**
     * Searches depth first and returns the first ImageView under the group, or null if there is
     * none. A nested group that holds one is searched a second time to return it.
     */
    private static ImageView findImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            if (c instanceof ImageView) {
                return (ImageView) c;
            }
            if (c instanceof ViewGroup && findImage((ViewGroup) c) != null) {
                return findImage((ViewGroup) c);
            }
        }
        return null;
    }

    /**
     * Counts the logged requests to the by-type query, whatever page number they ask for, so any
     * further page request changes the count.
     */
    private static int newsPages() {
        int n = 0;
        for (String request : server().requests()) {
            n += request.contains("query_news_by_type") ? 1 : 0;
        }
        return n;
    }
}
