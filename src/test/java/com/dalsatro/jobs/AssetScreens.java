package com.dalsatro.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsatro.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Helpers of the asset, consignment, gift, reward and withdrawal job tests. */
public abstract class AssetScreens extends AppTest {

    /** Starts the activity the last one started, checking its class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Clicks the first visible view under root whose text is the given one. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text + " in " + texts(root));
        }
        v.performClick();
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialogs still showing, newest first. */
    protected static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                out.addAll(texts(shown.get(i).getWindow().getDecorView()));
            }
        }
        return out;
    }

    /** Answers the password pad the activity opened with the code, as its confirm does. */
    protected static void typePassword(Activity activity, String code) {
        Intent pad = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!pad.getComponent().getClassName().endsWith("BottomSheetNumberCodeViewActivity")) {
            throw new AssertionError("no password pad but " + pad);
        }
        shadowOf(activity).receiveResult(pad, Activity.RESULT_OK, new Intent().putExtra("KeyDataNumber", code));
    }

    /** The RecyclerView's row at the position, laid out. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** Counts of requests made to a path (its query left out). */
    protected static int count(String path) {
        int n = 0;
        for (String r : server().requests()) {
            if (r.contains(path)) {
                n++;
            }
        }
        return n;
    }

    protected static String lastRequest(String path) {
        String last = null;
        for (String r : server().requests()) {
            if (r.contains(path)) {
                last = r;
            }
        }
        return last;
    }
}
