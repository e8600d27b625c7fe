/*
 * Robolectric tests of single small screens, each built straight from its own intent. Only the
 * wealth history is built from the intent that the wealth centre's history row starts, after a
 * login. The tests check titles, row counts, back buttons and which activity a click starts. The
 * test list also checks that tapping a row moves the highlight colour to it. laidOut gives the
 * lists an 8000-pixel height, so all ten rows are laid out as children.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.AddYieldActivity;
import com.dalsatro.activity.initial.ConsignActivity;
import com.dalsatro.activity.initial.ForestAssetActivity;
import com.dalsatro.activity.initial.PresentActivity;
import com.dalsatro.activity.initial.ShoppingCartActivity;
import com.dalsatro.activity.initial.TestActivity;
import com.dalsatro.activity.initial.WealthCenterActivity;
import com.dalsatro.activity.initial.WealthHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The small screens, each from its own intent (wealth history from the wealth centre). */
public class SmallScreensTest extends AppTest {

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // Twice the height used in ScoreTest, so that ten rows fit. getChildCount only counts the
        // rows that were laid out, so a shorter screen would give a smaller count.
        rv.layout(0, 0, 480, 8000);
        return rv;
    }

    @Test
    public void addYieldShowsItsTenRowsAndGoesBack() throws Exception {
        AddYieldActivity screen = Robolectric.buildActivity(AddYieldActivity.class).setup().get();
        assertEquals("附加收益", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Ten laid-out children means the list has at least ten rows that fit. The click on the
        // back button must then finish the activity.
        assertEquals(10, laidOut(screen, R.id.recycleview).getChildCount());
        screen.findViewById(R.id.ib_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theShoppingCartOpens() throws Exception {
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Only checks that building the cart through setup does not finish or close it.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void theForestAssetListsItsRecordsAndLeadsToConsignAndGive() throws Exception {
        ForestAssetActivity screen = Robolectric.buildActivity(ForestAssetActivity.class).setup().get();
        // Counts the adapter's items, not the laid-out children, so the number does not depend on
        // the screen's height.
        assertEquals(10, laidOut(screen, R.id.recycleview).getAdapter().getItemCount());
        screen.findViewById(R.id.tv_consign).performClick();
        // Each click queues its own started intent. They are read in the order they were started:
        // consign first, then give.
        assertEquals(ConsignActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.tv_present).performClick();
        assertEquals(PresentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWealthCentreOpensTheWealthHistory() throws Exception {
        login();
        // The login comes first, and the history screen is built from the intent the centre
        // started, so it gets whatever extras the centre adds.
        WealthCenterActivity centre = Robolectric.buildActivity(WealthCenterActivity.class).setup().get();
        centre.findViewById(R.id.rl_history).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(WealthHistoryActivity.class.getName(), intent.getComponent().getClassName());
        WealthHistoryActivity history = Robolectric.buildActivity(WealthHistoryActivity.class, intent).setup().get();
        assertEquals(10, laidOut(history, R.id.recycleview).getChildCount());
        history.findViewById(R.id.iv_back).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void theTestListHighlightsTheTappedRowOnly() throws Exception {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView rv = laidOut(screen, R.id.rv_sort);
        assertEquals(10, rv.getChildCount());
        assertEquals("分类1", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sort)).getText().toString());
        // Row 0 starts out highlighted with 0xFFF3F3F3, and the other rows are white 0xFFFFFFFF.
        assertEquals(0xFFF3F3F3, background(rv, 0));
        assertEquals(0xFFFFFFFF, background(rv, 3));

        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The list is laid out again after the tap, so the rows are bound again and show the moved
        // highlight.
        rv = laidOut(screen, R.id.rv_sort);
        assertEquals(0xFFF3F3F3, background(rv, 3));
        assertEquals(0xFFFFFFFF, background(rv, 0));
        // Only the tapped row takes the primary colour for its text, as well as the grey
        // background, and row 0 goes back to white.
        assertEquals(screen.getResources().getColor(R.color.colorPrimary),
                ((TextView) rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_sort)).getCurrentTextColor());
    }

    private static int background(RecyclerView rv, int position) {
        // Casts the background to ColorDrawable, so the row's linear_layout must have a plain
        // colour background, or this throws ClassCastException.
        return ((ColorDrawable) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linear_layout).getBackground()).getColor();
    }
}
