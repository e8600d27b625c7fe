/*
 * Drives the message screen against the test server. Both tab lists are found through the
 * activity's fragment manager, and rows are laid out so their view holders exist before they are
 * read or clicked. Each click is checked for the screen it starts and for the readMsg request it
 * sends. After login the unread list holds two messages, and the read list fills only once its tab
 * is selected. Reading a message moves it from one list to the other. Each test builds its own
 * MessageActivity, so beyond what the server records, the tests share no state.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.CommonWebActivity;
import com.dalsatro.activity.initial.MessageActivity;
import com.dalsatro.activity.initial.NewConsignActivity;
import com.dalsatro.activity.initial.PresentListActivity;
import com.dalsatro.fragment.initial.ReadMessageFragment;
import com.dalsatro.fragment.initial.UnReadMessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The unread and read tabs of the messages screen, and marking a message read. */
public class MessagesTest extends AppTest {

    /**
     * Returns the list of the first attached fragment of the given tab class. Both tab fragments
     * are attached at setup, so the read tab's list exists before that tab is selected. A missing
     * tab fails the test with the tab's class name.
     */
    private static RecyclerView list(MessageActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recycleview);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static String title(RecyclerView rv, int position) {
        // A RecyclerView creates view holders only once it is laid out, so it is measured and laid
        // out at 480 by 2000 pixels first. Without this, findViewHolderForAdapterPosition returns
        // null and the cast below throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private static void click(RecyclerView rv, int position) {
        // Called only for its layout side effect, so the row's holder exists before it is clicked;
        // the returned title is dropped.
        title(rv, position);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void readingAnUnreadMessageMovesItToTheReadTab() throws Exception {
        login();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView unread = list(activity, UnReadMessageFragment.class);
        final RecyclerView read = list(activity, ReadMessageFragment.class);
        waitUntil(() -> unread.getAdapter().getItemCount() == 2);
        assertEquals(0, read.getAdapter().getItemCount());
        XTabLayout tabs = (XTabLayout) activity.findViewById(R.id.type_tab);
        assertEquals("已读", tabs.getTabAt(1).getText().toString());
        // The read list stays empty until this tab is selected, which is why its zero count is
        // asserted before this line.
        tabs.getTabAt(1).select();
        waitUntil(() -> read.getAdapter().getItemCount() == 2);
        assertEquals("植树节活动开始啦", title(unread, 0));
        assertEquals("收到赠送", title(read, 0));

        click(unread, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server().baseUrl() + "page/activity", web.getStringExtra("EXTRA_WEBVIEW_URL"));
        // Reading the first unread message moves it to the other list: two unread and two read
        // become one and three, and the moved message heads the read list.
        waitUntil(() -> unread.getAdapter().getItemCount() == 1 && read.getAdapter().getItemCount() == 3);
        assertTrue(server().requests().toString(), server().requests().toString().contains("fs-user/notification/readMsg?msgId=1"));
        assertEquals("寄卖成交", title(unread, 0));
        assertEquals("植树节活动开始啦", title(read, 0));
    }

    @Test
    public void aMessageOpensTheScreenOfItsType() throws Exception {
        login();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView unread = list(activity, UnReadMessageFragment.class);
        final RecyclerView read = list(activity, ReadMessageFragment.class);
        waitUntil(() -> unread.getAdapter().getItemCount() == 2);
        click(unread, 1);
        assertEquals(NewConsignActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> server().requests().toString().contains("readMsg?msgId=2"));

        ((XTabLayout) activity.findViewById(R.id.type_tab)).getTabAt(1).select();
        waitUntil(() -> read.getAdapter().getItemCount() == 3);
        assertEquals("收到赠送", title(read, 1));
        // Splitting on readMsg gives one more piece than there are occurrences when the text does
        // not end with it; for example, two occurrences give three pieces. Only the counts before
        // and after the click are compared, so the offset cancels out.
        int asked = server().requests().toString().split("readMsg").length;
        click(read, 1);
        assertEquals(PresentListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a read message is not marked again
        settle();
        assertEquals(asked, server().requests().toString().split("readMsg").length);
    }
}
