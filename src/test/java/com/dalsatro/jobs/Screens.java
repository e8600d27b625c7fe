package com.dalsatro.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsatro.bean.UserinfoBean;
import com.dalsatro.utils.ActivitySkipUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** What the account and password tests do on the screens and read from the stand-in. */
final class Screens {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /** Starts the screen as the intent asks; closeAll() ends it after the test. */
    static <T extends Activity> T open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Ends the screens open() started, so none stays subscribed to the app's events. */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPENED.clear();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The next started activity of the class, skipping others; null if none. */
    static Intent started(Class<?> activity) {
        return StartJobTest.started(activity);
    }

    /** The message of the last dialog shown, or null if it is gone or has none. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The intent the me tab's settings entry starts (ActivitySkipUtil's), for a user with this mobile. */
    static Intent settingsIntent(String mobile) {
        UserinfoBean bean = new UserinfoBean();
        bean.setUsername(mobile);
        ActivitySkipUtil.toUserInfoSetActivity(Robolectric.buildActivity(Activity.class).setup().get(), bean);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The dialog of the class that the activity shows, or null. */
    static Dialog shownBy(Activity activity, Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (type.isInstance(dialog) && dialog.isShowing() && context == activity) {
                return dialog;
            }
        }
        return null;
    }

    /** The stand-in's record of the user with this mobile, or null. */
    static JsonObject user(BackendServer server, String mobile) {
        for (JsonElement u : server.state().getAsJsonArray("users")) {
            if (mobile.equals(u.getAsJsonObject().get("username").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** A code that is not the one the stand-in issued. */
    static String wrongCode(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }
}
