/*
 * Drives the app's start-up screens under Robolectric: a later start that skips the guide, the
 * bottom tabs with the login gate on the me tab, and the update prompt driven by the version
 * object in the server's state. Each test opens screens through Screens, lets the main looper run,
 * and then reads the intents the application started through started(), which drains the
 * started-activity queue until it finds the wanted class. tab() finds a bottom tab by walking the
 * view tree down to the BaseTabItem whose subtree holds a TextView with the given text. All
 * screens are closed after every test, so no activity carries over into the next one.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.SmsLoginActivity;
import com.dalsatro.activity.initial.WelcomeActivity;
import com.dalsatro.utils.XPreferencesUtils;
import com.google.gson.JsonObject;

import java.time.Duration;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import update.UpdateAppActivity;

/**
 * The start: the later starts skip the guide, the "me" tab asks for a login, and the update
 * prompt comes up when the stand-in serves a newer version (the first start is AppStartTest's).
 */
public class StartJobTest extends AppTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void aLaterStartSkipsTheGuideAndTheMeTabNeedsALogin() throws Exception {
        // Marks the first start as already done, so the welcome screen takes the later-start path
        // instead of the guide.
        XPreferencesUtils.put("IS_FIREST_KEY", true);
        Activity welcome = Screens.open(WelcomeActivity.class, null);
        // Moves the main looper's clock two seconds ahead, so navigation the welcome screen posts
        // with a delay runs before started() looks for the main screen's intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent mainIntent = started(MainActivity.class);
        assertNotNull("the welcome screen goes straight to the main screen", mainIntent);
        assertTrue(welcome.isFinishing());

        // The main screen is opened from the very intent the welcome screen started, so it
        // receives the same extras.
        MainActivity main = Screens.open(MainActivity.class, mainIntent);
        settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        // Index 1 is the tab labelled 商品; the logged-out check below expects the pager to come
        // back to this index.
        tab(main, "商品").performClick();
        assertEquals(1, pager.getCurrentItem());
        tab(main, "我的").performClick();
        // Logged out, clicking the me tab starts the login screen and leaves the pager on index 1
        // instead of moving it to 3.
        assertNotNull("logged out, the me tab opens the SMS login", started(SmsLoginActivity.class));
        assertEquals("and the pager goes back to the shop tab", 1, pager.getCurrentItem());

        // After login() the same click moves the pager to index 3, and no login intent is queued,
        // so started() drains the queue and returns null.
        login();
        tab(main, "我的").performClick();
        assertEquals(3, pager.getCurrentItem());
        assertNull(started(SmsLoginActivity.class));
    }

    @Test
    public void aNewerServedVersionBringsTheUpdatePromptAndAForcedOneCantBeClosed() throws Exception {
        // Changes to this object change what the server replies, as the prompt that follows shows:
        // version "2" with the forced flag set.
        JsonObject version = server().state().getAsJsonObject("version");
        version.addProperty("version", "2");
        version.addProperty("isFocusUpdate", true);
        startMainAndCheckVersion();
        Intent prompt = started(UpdateAppActivity.class);
        assertNotNull("the update prompt comes up", prompt);

        UpdateAppActivity update = Screens.open(UpdateAppActivity.class, prompt);
        RecyclerView lines = (RecyclerView) update.findViewById(R.id.context);
        assertEquals("one row per line of the description", 2, lines.getAdapter().getItemCount());
        assertEquals(View.GONE, update.findViewById(R.id.btn_update_cancel).getVisibility());
        assertEquals("更新", ((TextView) update.findViewById(R.id.btn_update_sure)).getText().toString());
        // With a forced update the back press does not finish the screen, and the cancel button is
        // gone.
        update.onBackPressed();
        assertFalse("a forced update can't be closed", update.isFinishing());

        // Not forced: the prompt can be closed.
        version.addProperty("isFocusUpdate", false);
        // A second main screen reruns the version check with the flag cleared; started() skips any
        // other intents queued in the meantime.
        startMainAndCheckVersion();
        update = Screens.open(UpdateAppActivity.class, started(UpdateAppActivity.class));
        assertEquals(View.VISIBLE, update.findViewById(R.id.btn_update_cancel).getVisibility());
        update.findViewById(R.id.btn_update_cancel).performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void theSameServedVersionBringsNoPrompt() throws Exception {
        // With the served version left as it is, the check ends with no update intent in the
        // queue.
        startMainAndCheckVersion();
        assertNull(started(UpdateAppActivity.class));
    }

    /**
     * Starts the main screen (the phone permissions it asks for granted by AppTest), lets its version
     * check come back and its delayed check run.
     */
    private static void startMainAndCheckVersion() throws Exception {
        Screens.open(MainActivity.class, null);
        // The version reply arrives asynchronously, so this polls the server's request log until
        // the version lookup path appears.
        waitUntil(() -> server().requests().toString().contains("fs-user/userinformation/find_app_version"));
        settle();
        // The one-second idle runs the check the main screen posts with a delay; the settle()
        // calls around it let the reply's callbacks and the start of the prompt complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** The next started activity of the class, skipping others; null if none. */
    static Intent started(Class<?> activity) {
        Intent intent;
        // Each getNextStartedActivity call removes one intent from the queue, so intents of other
        // classes met on the way are consumed and no later call sees them.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component, such as implicit ones, are passed over rather than
            // failing on a null.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The bottom tab with the text. */
    static View tab(Activity main, String text) {
        // The search starts at the tab bar's root; when no tab matches, the assertion fails the
        // test with the tab text in its message.
        View tab = find(main.findViewById(R.id.new_tab), text);
        assertNotNull("tab " + text, tab);
        return tab;
    }

    private static View find(View view, String text) {
        // The search stops at the first BaseTabItem on each branch: the item is returned whole if
        // any view inside carries the text, otherwise its subtree is not searched further and the
        // walk goes on with its siblings.
        if (view instanceof BaseTabItem) {
            return has(view, text) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited in order, depth first, so the first matching tab in layout
                // order is the one returned.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean has(View view, String text) {
        // The whole text must be equal, so a label with extra spaces or characters does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
