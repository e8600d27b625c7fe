package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lkp.numbercodeview.bottomsheet.BottomSheetNumberCodeViewActivity;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the shop, address, order and recharge job tests. */
public abstract class ShopScreens extends AssetScreens {

    /** Waits until the activity has started the next one, checks its class and gives its intent. */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> expected) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Like follow, but waits until the activity has started the next one. */
    protected static <T extends Activity> T followLater(Activity from, Class<T> expected) throws Exception {
        return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
    }

    /** Answers the password pad that the activity opened (request 1001) with the code typed. */
    protected static void typePassword(Activity activity, String code) {
        Intent pad = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BottomSheetNumberCodeViewActivity.class.getName(), pad.getComponent().getClassName());
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pad, Activity.RESULT_OK, new Intent().putExtra("KeyDataNumber", code));
    }

    /** Hosts a fragment that nothing starts in a plain activity, as shown to the user. */
    protected static <T extends Fragment> T host(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        fragment.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
        return fragment;
    }

    /** Lays the view out on a tall screen, so that every row of a short list is bound. */
    protected static View tall(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the button with the text in the latest dialog. */
    protected static void clickDialog(String button) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        if (v == null) {
            throw new AssertionError("no button " + button + " in " + dialogTexts());
        }
        v.performClick();
    }

    /** The seeded user's record in the stand-in's live state. */
    protected static JsonObject seededUser() {
        return server().state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** The seeded user's order with the code, as the stand-in keeps it. */
    protected static JsonObject order(String code) {
        for (JsonElement e : seededUser().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + code);
    }

    /** The seeded user's newest order (the stand-in puts new ones first). */
    protected static JsonObject newestOrder() {
        return seededUser().getAsJsonArray("orders").get(0).getAsJsonObject();
    }
}
