/*
 * Checks real-name certification under Robolectric. Screens are opened from the Me tab or built
 * directly, then the form is filled with the agreement, two ID photos, a name and an ID number.
 * The request recorded at the certification endpoint is then parsed and checked. Photos come from
 * takePhoto, which can start other screens, so started skips past those intents to the one a test
 * wants.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dalsatro.R;
import com.dalsatro.activity.initial.CertificationActivity;
import com.dalsatro.activity.initial.CertificationResultActivity;
import com.dalsatro.activity.initial.CommonWebActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.UserInfoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Real-name certification with ID photos from the camera stand-in, and its result. */
public class CertificationJobTest extends MeTabScreens {

    /**
     * Endpoint key for the certification request, read back with server().lastBody.
     */
    private static final String CERT = "fs-user/userIdNumber/insert_user_id_number";

    @Before
    public void cameraAllowed() {
        // Grants CAMERA through Robolectric's application shadow before each test, so any
        // permission check the screen makes passes without a prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Fills the screen with the agreement ticked, both photos, a name and an ID number. */
    private static void fill(CertificationActivity cert) throws Exception {
        cert.findViewById(R.id.rl_agreement).performClick();
        takePhoto(cert, cert.findViewById(R.id.iv_front));
        takePhoto(cert, cert.findViewById(R.id.iv_reverse));
        // The name is typed with spaces around it; the first test expects the request to carry it
        // trimmed.
        type(cert, R.id.edt_name, " 林小满 ");
        type(cert, R.id.edt_id_card, "110101199005200011");
    }

    /**
     * Consumes the activity's started intents until one targets the given class, discarding the
     * rest, and fails the test if the queue runs out. Because intents are consumed, a second call
     * cannot find the same screen again.
     */
    private static Intent started(CertificationActivity cert, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(cert).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("no " + screen.getSimpleName());
    }

    @Test
    public void theUserCertifiesWithBothPhotosAndSeesTheResult() throws Exception {
        login();
        MainActivity main = main();
        View me = loadedMeTab(main);
        UserInfoActivity info = open(main, me.findViewById(R.id.iv_profile), UserInfoActivity.class);
        CertificationActivity cert = open(info, info.findViewById(R.id.rl_realname), CertificationActivity.class);
        fill(cert);
        cert.findViewById(R.id.btn_submit).performClick();
        // The screen finishing marks a completed submission; only then is the body read.
        waitUntil(cert::isFinishing);

        JsonObject sent = JsonParser.parseString(server().lastBody(CERT)).getAsJsonObject();
        assertEquals("林小满", sent.get("userName").getAsString());
        assertEquals("110101199005200011", sent.get("userIdNumber").getAsString());
        // Both photo addresses travel in one field joined by ";", and they must differ, which
        // shows the two photos were uploaded separately.
        String[] urls = sent.get("userIdNumberUrl").getAsString().split(";");
        assertEquals(2, urls.length);
        assertNotEquals(urls[0], urls[1]);
        assertTrue(urls[0], urls[0].startsWith(server().baseUrl() + "img/Android_"));
        // After the request, the server marks the seeded user with userStatus 1.
        assertEquals(1, seededUser().get("userStatus").getAsInt());

        CertificationResultActivity result = Robolectric.buildActivity(CertificationResultActivity.class,
                started(cert, CertificationResultActivity.class)).setup().get();
        // The user info screen relabels its certification row once the result is in.
        waitUntil(() -> "已认证".equals(text(info, R.id.tv_cer)));
        result.findViewById(R.id.btn_complete).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void theChecksStopASubmissionInOrderAndTheAgreementOpens() throws Exception {
        login();
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        settle();
        // Each pass taps submit with one more field filled: the toast names the first missing
        // item, and next[i] then supplies it. The order of this array is therefore the order of
        // the screen's checks.
        String[] expected = {"请先勾隐私协议", "请设置身份证正面照片", "请设置身份证反面照片", "姓名不能为空", "身份证号码不能为空"};
        Runnable[] next = {
                () -> cert.findViewById(R.id.rl_agreement).performClick(),
                () -> {
                    // Runnable cannot throw checked exceptions, so takePhoto's exceptions are
                    // wrapped.
                    try {
                        takePhoto(cert, cert.findViewById(R.id.iv_front));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                },
                () -> {
                    try {
                        takePhoto(cert, cert.findViewById(R.id.iv_reverse));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                },
                () -> type(cert, R.id.edt_name, "林小满"),
                () -> { }};
        for (int i = 0; i < expected.length; i++) {
            cert.findViewById(R.id.btn_submit).performClick();
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            next[i].run();
        }
        settle();
        assertNull(server().lastBody(CERT));

        // Empties the started queue so that started finds the web screen rather than an earlier
        // intent.
        while (shadowOf(cert).getNextStartedActivity() != null) {
            // the camera screens started above
        }
        assertEquals("《隐私协议》", text(cert, R.id.tv_agreement));
        cert.findViewById(R.id.tv_agreement).performClick();
        // peek waits without consuming, leaving the intent for started.
        waitUntil(() -> shadowOf(cert).peekNextStartedActivity() != null);
        Intent agreement = started(cert, CommonWebActivity.class);
        assertEquals("隐私协议", agreement.getStringExtra("EXTRA_WEBVIEW_TITLE"));
        assertEquals(server().baseUrl() + "page/privacy", agreement.getStringExtra("EXTRA_WEBVIEW_URL"));
    }

    @Test
    public void eachSubmissionSendsTheAddressesOfItsOwnPhotos() throws Exception {
        login();
        // Each pass uses a fresh CertificationActivity.
        String[] sent = new String[2];
        for (int i = 0; i < 2; i++) {
            CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();
            settle();
            fill(cert);
            cert.findViewById(R.id.btn_submit).performClick();
            waitUntil(cert::isFinishing);
            sent[i] = JsonParser.parseString(server().lastBody(CERT)).getAsJsonObject().get("userIdNumberUrl").getAsString();
        }
        assertEquals(2, sent[1].split(";").length);
        // The second submission still sends two addresses, and neither repeats the first address
        // sent the first time, so photos are not carried over between screens.
        assertFalse(sent[1].contains(sent[0].split(";")[0]));
    }
}
