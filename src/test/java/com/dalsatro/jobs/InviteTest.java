/*
 * Checks three screens reached after `login`: the invite poster, the QR code screen, and the share
 * page behind the invite button on the main screen's me tab. `follow` takes the intent the
 * previous screen started, checks its class, and builds that screen from the intent, so each
 * screen runs with the extras its caller really set. Both `text` and `follow` are package-visible
 * so other tests can reuse them. Data arrives asynchronously, so `waitUntil` polls for a server
 * request or a view state, and `settle` lets pending work finish before clicks and asserts.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsatro.AppTest;
import com.dalsatro.R;
import com.dalsatro.activity.initial.CommonWebActivity;
import com.dalsatro.activity.initial.InviteActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.QRCodeActivity;
import com.dalsatro.fragment.initial.NewUserAccountFragment;
import com.dalsatro.utils.ActivitySkipUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The invite poster saved to the gallery, the QR code, the share page. */
public class InviteTest extends AppTest {

    /**
     * Throws `ClassCastException` if the view is not a `TextView`, and `NullPointerException` if
     * no view has the id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * `getNextStartedActivity` consumes the recorded intent, so a second call on the same activity
     * sees the following start, or null.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theInvitePosterIsSavedToTheGallery() throws Exception {
        login();
        // A bare activity acts as the caller, so the intent the navigation helper starts can be
        // captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtil.toInviteActivity(host);
        InviteActivity invite = follow(host, InviteActivity.class);
        // The trailing space keeps the match from also accepting longer paths that start the same
        // way, such as the `_v1_1` one checked below.
        waitUntil(() -> server().requests().toString().contains("fs-user/user/popularizerImage "));
        settle();
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/image.jpg");
        // Removing any earlier file first means the length check proves this click wrote the
        // image.
        saved.delete();
        invite.findViewById(R.id.image_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
        // `get(0)` takes the first broadcast sent by the invite screen. It must be a media scan of
        // the saved path, so the gallery lists the new file.
        Intent scan = shadowOf(invite).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getAbsolutePath(), scan.getData().getPath());
    }

    @Test
    public void theQrCodeScreenShowsTheUserAndTheCode() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySkipUtil.toQRCodeActivity(host);
        final QRCodeActivity qr = follow(host, QRCodeActivity.class);
        // Both waits poll, because the name and the QR image arrive only after their requests
        // return.
        waitUntil(() -> text(qr, R.id.tv_name).equals("林小满"));
        waitUntil(() -> ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        // The image load must reach the server with `qr=10001` in its query.
        assertTrue(server().requests().toString(), server().requests().toString().contains("img/placeholder.png?qr=10001"));
    }

    @Test
    public void inviteFriendsOpensTheSharePageWithTheInviteData() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_me).performClick();
        View me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last `NewUserAccountFragment` found. If none is attached, `me`
            // stays null and the click below throws.
            me = f instanceof NewUserAccountFragment ? f.getView() : me;
        }
        // Waiting for this request lets the invite data load before the button is tapped, so the
        // started intent carries it.
        waitUntil(() -> server().requests().toString().contains("fs-user/user/popularizerImage_v1_1"));
        settle();
        me.findViewById(R.id.yaoqing).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("邀请好友", intent.getStringExtra("EXTRA_WEBVIEW_TITLE"));
        // The share URL is the server's base URL followed by `page/register`.
        assertEquals(server().baseUrl() + "page/register", intent.getStringExtra("SHARE_URL"));

        // The captured intent is replayed into the share screen, so the screen reads its title and
        // share data from the same extras.
        CommonWebActivity share = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_share).getVisibility());
        assertEquals("邀请好友一起种树", text(share, R.id.tv_share_title));
        assertEquals("注册即送红松一棵", text(share, R.id.tv_share_content));
        share.findViewById(R.id.btn_share).performClick();
        // Sharing starts a chooser that wraps an `ACTION_SEND` intent in `EXTRA_INTENT`. Its text
        // is the share content, a space, and then the share URL.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("注册即送红松一棵 " + server().baseUrl() + "page/register", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
