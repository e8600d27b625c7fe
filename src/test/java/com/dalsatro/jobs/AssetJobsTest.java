/*
 * Drives the asset screens against the seeded server data. It opens activities directly with
 * Robolectric and follows the intents they start through AssetScreens.follow. The detail screen's
 * tabs are fragments found by class in its fragment manager, and rows are read after the
 * RecyclerView is laid out. Paging is tested by growing the seeded deal and gift lists on the
 * server, then dragging each list up so its refresh layout asks for the next page.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.initial.AssetActivity;
import com.dalsatro.activity.initial.AssetDetailActivity;
import com.dalsatro.activity.initial.AssetForestDetailActivity;
import com.dalsatro.activity.initial.NewAssertActivity;
import com.dalsatro.utils.ActivitySkipUtil;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.dalsatro.fragment.NewAssertDealFragment;
import com.dalsatro.fragment.NewAssetPresentFragment;
import com.dalsatro.fragment.NewAssetPromotionFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

/** The asset overview, its detail tabs and a forest asset's detail with its records. */
public class AssetJobsTest extends AssetScreens {

    @Test
    public void theOverviewOpensAForestAssetAndTheDetailTabs() throws Exception {
        login();
        NewAssertActivity assets = Robolectric.buildActivity(NewAssertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAssertActivity.class)).setup().get();
        final RecyclerView records = assets.findViewById(R.id.rv_records);
        // The overview is ready once its records adapter exists and holds the three seeded
        // records, so the balances are read only after that.
        waitUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 3);
        assertEquals("5000.00", ((TextView) assets.findViewById(R.id.canUseAccount)).getText().toString());
        assertEquals("200.00", ((TextView) assets.findViewById(R.id.frozenAccount)).getText().toString());
        assertEquals("43", ((TextView) assets.findViewById(R.id.totalTreesCount)).getText().toString());

        records.getChildAt(0).findViewById(R.id.holderView).performClick();
        AssetForestDetailActivity forest = follow(assets, AssetForestDetailActivity.class);
        waitUntil(() -> ((TextView) forest.findViewById(R.id.tv_possession)).getText().length() > 0);
        // The first row's holderView must open the forest detail for the asset with id 1, which
        // the request query has to carry.
        assertTrue(lastRequest("find_user_goods_details"), lastRequest("find_user_goods_details").contains("id=1"));
        assertEquals("20棵", ((TextView) forest.findViewById(R.id.tv_possession)).getText().toString());
        RecyclerView deals = forest.findViewById(R.id.recycleview);
        assertEquals(2, deals.getAdapter().getItemCount());

        assets.findViewById(R.id.zichanmingxi).performClick();
        AssetDetailActivity detail = follow(assets, AssetDetailActivity.class);
        RecyclerView dealTab = tab(detail, NewAssertDealFragment.class);
        waitUntil(() -> dealTab.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(dealTab, 0)).contains("买入樟子松10棵"));
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView promotion = tab(detail, NewAssetPromotionFragment.class);
        waitUntil(() -> promotion.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(promotion, 0)).contains("+32.0元"));
    }

    @Test
    public void theOlderOverviewOpensAForestAssetToo() throws Exception {
        login();
        AssetActivity assets = Robolectric.buildActivity(AssetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssetActivity.class)).setup().get();
        RecyclerView list = assets.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() >= 3);
        // The row three from the end must be the forest asset named in the next assertion; with 5
        // rows that is position 2.
        row(list, list.getAdapter().getItemCount() - 3).performClick();
        AssetForestDetailActivity forest = follow(assets, AssetForestDetailActivity.class);
        waitUntil(() -> ((TextView) forest.findViewById(R.id.tv_possession)).getText().length() > 0);
        assertEquals("红松", ((TextView) forest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("20棵", ((TextView) forest.findViewById(R.id.tv_possession)).getText().toString());
    }

    /**
     * Returns the recycleview list inside the first fragment of the given class; a tab whose view
     * is not yet created makes getView return null and this throw, and a missing tab fails with
     * AssertionError.
     */
    private static RecyclerView tab(AssetDetailActivity detail, Class<?> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recycleview);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Drags the list's refresh layout upwards, as a user asks for more at the end of a list. */
    private static void dragUp(RecyclerView list) {
        View layout = (View) list.getParent();
        // Scrolls far past the end so the list sits at its bottom, then idles the main looper so
        // the scroll settles before the touch events arrive.
        list.scrollBy(0, 100000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A down at y 900 moved to y 300 is a 600-pixel upward drag in 10 ms steps, which the
        // layout must take as a pull for more.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void theDealAndGiftTabsLoadTheirSecondPage() throws Exception {
        login();
        JsonObject user = server().state().getAsJsonArray("users").get(0).getAsJsonObject();
        // The first seeded user gets ten extra copies of its first deal and of its first gift, so
        // each list outgrows one page.
        for (int i = 0; i < 10; i++) {
            JsonObject deal = user.getAsJsonArray("deals").get(0).getAsJsonObject().deepCopy();
            user.getAsJsonArray("deals").add(deal);
            user.getAsJsonArray("gifts").add(user.getAsJsonArray("gifts").get(0).getAsJsonObject().deepCopy());
        }
        AssetDetailActivity detail = Robolectric.buildActivity(AssetDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssetDetailActivity.class)).setup().get();
        RecyclerView deals = tab(detail, NewAssertDealFragment.class);
        waitUntil(() -> deals.getAdapter().getItemCount() == 10);
        dragUp(deals);
        // Deals grow from 3 to 13, so the first page shows 10 and the second page, requested with
        // number=2, adds the last 3.
        waitUntil(() -> deals.getAdapter().getItemCount() == 13);
        assertTrue(lastRequest("find_transaction_record"), lastRequest("find_transaction_record").contains("number=2"));

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView gifts = tab(detail, NewAssetPresentFragment.class);
        waitUntil(() -> gifts.getAdapter().getItemCount() == 10);
        dragUp(gifts);
        // Gifts reach 12, split as 10 then 2; the further drag at the end must add nothing.
        waitUntil(() -> gifts.getAdapter().getItemCount() == 12);
        dragUp(gifts);
        settle();
        assertEquals(12, gifts.getAdapter().getItemCount());
    }
}
