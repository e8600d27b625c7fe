package com.dalsatro.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.fragment.initial.NewUserAccountFragment;
import com.google.gson.JsonObject;
import com.wildma.idcardcamera.camera.CameraActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the account jobs (user info, certification, trade password, web pages, the me
 * tab): the main screen's me tab, typing, the message dialogs and the camera stand-in.
 */
abstract class MeTabScreens extends AppTest {

    /** The main screen as the launcher leaves it, with its me tab shown. */
    static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.navigation_me).performClick();
        return main;
    }

    static View meTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewUserAccountFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /** The me tab once the logged-in user's info has come back. */
    static View loadedMeTab(MainActivity main) throws Exception {
        final View me = meTab(main);
        waitUntil(() -> text(me, R.id.user_name).length() > 0);
        return me;
    }

    /** Taps the view and builds the screen the tap started (at once or once a request is back). */
    static <T extends Activity> T open(final Activity from, View tapped, Class<T> screen) throws Exception {
        tapped.performClick();
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + next);
        }
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The message of the newest message dialog still showing, or null. */
    static String dialogMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(android.R.id.message) instanceof TextView) {
                return String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
            }
        }
        return null;
    }

    static void waitForDialog(final String message) throws Exception {
        waitUntil(() -> message.equals(dialogMessage()));
    }

    /** Presses the confirm button of the newest message dialog still showing. */
    static void confirmDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i) instanceof AlertDialog) {
                ((AlertDialog) shown.get(i)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return;
            }
        }
        throw new AssertionError("no message dialog");
    }

    /** Taps the view that opens the camera stand-in and hands its photo back to the screen. */
    static void takePhoto(Activity screen, View tapped) throws Exception {
        tapped.performClick();
        settle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        shadowOf(screen).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    static JsonObject seededUser() {
        return server().state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    static String userField(String name) {
        return seededUser().get(name).getAsString();
    }
}
