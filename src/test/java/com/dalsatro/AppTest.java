package com.dalsatro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsatro.bean.User;
import com.dalsatro.core.TFApplication;
import com.dalsatro.utils.MD5Util;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.permission.Permission;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;

/**
 * Base of the app's tests: the stand-in backend on 127.0.0.1 (the app reaches it through the
 * dalsatro.base_url setting), reset to its seed before each test, and helpers to wait for the
 * app's requests and to log the seeded user in.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    /** The seeded user; its login and trade passwords are both 123456. */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "123456";

    private static BackendServer server;

    protected static BackendServer server() {
        return server;
    }

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("dalsatro.base_url", server.baseUrl());
        }
        server.reset();
        // the phone permissions the main screen asks for 500 ms after it opens are granted, so
        // its request starts no permission screen in the middle of a test
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.PHONE);
        // screens of earlier tests stay subscribed to the default bus: each test gets a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds, while the app's requests come back. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (AssertionError notYet) {
                // e.g. a list row that is not there until the reload comes back
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting", condition.call());
    }

    /** Lets the app's pending requests come back and the main looper run. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every visible TextView under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Logs the seeded user in at the stand-in and keeps it as the app's user, as a login does. */
    protected static User login() throws Exception {
        String body = "{\"mobile\":\"" + MOBILE + "\",\"password\":\"" + MD5Util.getMD5(PASSWORD) + "\"}";
        Request request = new Request.Builder().url(server.baseUrl() + "fs-user/user/logina")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        JsonObject data = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
        JsonObject u = data.getAsJsonObject("user");
        User user = new User();
        user.setToken(data.get("token").getAsString());
        user.setId(u.get("id").getAsString());
        user.setName(u.get("name").getAsString());
        user.setUserType(u.get("userType").getAsInt());
        user.setHaveTrade(u.get("transactionPasswordType").getAsBoolean());
        TFApplication.getInstance().putUser(user);
        return user;
    }
}
