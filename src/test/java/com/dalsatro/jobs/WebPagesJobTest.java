/*
 * Checks the web screens: each must show the expected title and load an address under the server's
 * page/ path, and the server must serve that page. loaded() reads the URL the WebView shadow last
 * recorded, and assertServedPage fetches that URL over OkHttp and expects a 200 reply whose body
 * names the page. The first test opens screens from the me tab of a logged-in main screen. The
 * second calls the ActivitySkipUtil helpers from a bare about-us screen and builds each started
 * screen with launched().
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.dalsatro.R;
import com.dalsatro.activity.initial.AboutUsActivity;
import com.dalsatro.activity.initial.CommonWebActivity;
import com.dalsatro.activity.initial.HangQingWebActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.ShopH5WebActivity;
import com.dalsatro.activity.initial.ShopWebViewFragment;
import com.dalsatro.activity.initial.WebViewActivity;
import com.dalsatro.activity.initial.WebViewlActivity;
import com.dalsatro.bean.PopularizerBean;
import com.dalsatro.utils.ActivitySkipUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The web pages, the agreements and about us with the version. */
public class WebPagesJobTest extends MeTabScreens {

    private static String loaded(Activity a, int webViewId) {
        // Only the last loaded URL is kept, so a second load replaces the first.
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** The address is the stand-in's, and it serves the page. */
    private static void assertServedPage(String url, String page) throws Exception {
        // The URL must equal baseUrl + "page/" + page exactly, so an added query string fails the
        // check.
        assertEquals(server().baseUrl() + "page/" + page, url);
        // Uses its own OkHttpClient rather than the app's, and try-with-resources closes the
        // response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            // The body only has to contain the page name, such as shop for page/shop.
            assertTrue(r.body().string().contains(page));
        }
    }

    /** Starts the screen the launch helper starts from the activity. */
    private static <T extends Activity> T launched(Activity from, Class<T> screen) throws Exception {
        // Takes the next intent queued on the given activity; it must be the requested screen, so
        // a helper that started something else first fails here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the intent hands its extras, such as title and address, to the new screen;
        // settle() lets its start-up work finish before the assertions.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    @Test
    public void theMeTabOpensTheAgreementTheMarketQuotesAndAboutUs() throws Exception {
        login();
        MainActivity main = main();
        View me = loadedMeTab(main);

        CommonWebActivity agreement = open(main, me.findViewById(R.id.xieyi), CommonWebActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        assertServedPage(loaded(agreement, R.id.webView), "registration-agreement");
        // The plain agreement hides the share bar, while the share variant below shows it.
        assertEquals(View.GONE, agreement.findViewById(R.id.ll_share).getVisibility());
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());

        HangQingWebActivity quotes = open(main, me.findViewById(R.id.hangqing), HangQingWebActivity.class);
        assertEquals("行情", text(quotes, R.id.tv_title));
        assertServedPage(loaded(quotes, R.id.webView), "market-quotes");

        AboutUsActivity about = open(main, me.findViewById(R.id.about), AboutUsActivity.class);
        assertEquals("当前版本：v1.0", text(about, R.id.tv_version));

        // the shop tab shows the H5 shop
        String shopTab = null;
        // Reads the last URL of the shop tab's WebView; with several ShopWebViewFragment instances
        // the last one wins, and with none shopTab stays null and the assertion fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopWebViewFragment) {
                shopTab = shadowOf((WebView) f.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
            }
        }
        assertServedPage(shopTab, "shop");
    }

    @Test
    public void theOtherWebScreensShowTheirTitleAndAddress() throws Exception {
        login();
        Activity from = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        ActivitySkipUtil.toH5ShopActivity(from);
        ShopH5WebActivity shop = launched(from, ShopH5WebActivity.class);
        assertEquals("商城", text(shop, R.id.tv_title));
        assertServedPage(loaded(shop, R.id.webView), "shop");

        // Title and address are passed straight through the helper, and the screen must show both.
        ActivitySkipUtil.toWebViewActivity(from, "活动", server().baseUrl() + "page/activity");
        WebViewActivity web = launched(from, WebViewActivity.class);
        assertEquals("活动", text(web, R.id.tv_title));
        assertServedPage(loaded(web, R.id.webView), "activity");

        ActivitySkipUtil.toWebViewActivityBuy(from, "购买协议", server().baseUrl() + "page/purchase-agreement");
        WebViewlActivity buy = launched(from, WebViewlActivity.class);
        assertEquals("购买协议", text(buy, R.id.tv_title));
        assertServedPage(loaded(buy, R.id.webView), "purchase-agreement");

        // the share variant of the common page shows the invitation and shares it
        PopularizerBean invite = new PopularizerBean();
        invite.setTitle("邀请好友一起种树");
        invite.setContent("注册即送红松一棵");
        invite.setRegistUrl(server().baseUrl() + "page/register");
        ActivitySkipUtil.toShareWebViewActivity(from, "邀请好友", server().baseUrl() + "page/register", invite);
        CommonWebActivity share = launched(from, CommonWebActivity.class);
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_share).getVisibility());
        assertEquals("邀请好友一起种树", text(share, R.id.tv_share_title));
        // Sharing starts a chooser; the send intent inside it carries the content, a space, then
        // the register URL as its text.
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("注册即送红松一棵 " + server().baseUrl() + "page/register", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
