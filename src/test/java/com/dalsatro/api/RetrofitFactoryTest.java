/*
 * Sends real requests through the app's Retrofit service interfaces to the local server that
 * server() returns, inside the AppTest environment. The first test logs in, fetches the user's
 * info with the session token, then clears the user and sees the same request refused. The second
 * test plants a stale token and checks that ApiSubcriber turns a 无效token failure into a sticky
 * ToLogoutEvent with no toast. Any other failure only shows its message as a toast.
 */
package com.dalsatro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsatro.AppTest;
import com.dalsatro.api.service.NewsApi;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.bean.NewsType;
import com.dalsatro.bean.User;
import com.dalsatro.bean.UserinfoBean;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToLogoutEvent;
import com.sun.baselib.mvpbase.baseImpl.BaseBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The core every request rests on: RetrofitFactory reaching the address the dalsatro.base_url
 * setting names and carrying the logged-in user's token, and ApiSubcriber logging the user out
 * on the stand-in's 无效token answer.
 */
public class RetrofitFactoryTest extends AppTest {

    private static BaseBean<UserinfoBean> userInfo(String id) {
        // blockingFirst waits on the calling thread for the first emitted answer, so callers can
        // assert on it directly; a failed request throws here instead.
        return RetrofitFactory.getInstance().createService(UserInfoApi.class).getUserinfoData(id).blockingFirst();
    }

    @Test
    public void requestsReachTheSetAddressWithTheLoggedInUsersToken() throws Exception {
        assertTrue(server().baseUrl().startsWith("http://127.0.0.1:"));
        User user = login();
        BaseBean<UserinfoBean> answer = userInfo(user.getId());
        assertTrue(answer.getMessage(), answer.isSuccess());
        assertEquals(MOBILE, answer.getData().getUsername());
        // The recorded request text must hold the method, the path and the id query together.
        assertTrue(server().requests().toString().contains("GET fs-user/userinformation/findby_user_id?id=" + user.getId()));

        // Without the token the stand-in does not know the user.
        TFApplication.getInstance().clearUser();
        answer = userInfo(user.getId());
        assertFalse(answer.isSuccess());
        assertEquals("无效token", answer.getMessage());
    }

    @Test
    public void anInvalidTokenAnswerPostsTheLogoutAndOtherFailuresAreShown() throws Exception {
        User stale = login();
        stale.setToken("stale-token");
        TFApplication.getInstance().putUser(stale);
        // A one-slot array lets the anonymous subscriber hand its failure back to the test, and
        // super.onFailed still runs so the default handling is what gets checked.
        final Result[] failed = new Result[1];
        NewsApi.getNewsDTypeImpl().subscribe(new ApiSubcriber<ListResult<NewsType>>() {
            @Override
            public void onFailed(Result result) {
                failed[0] = result;
                super.onFailed(result);
            }
        });
        // The request completes asynchronously, so the test polls for the sticky event instead of
        // asserting right after subscribe.
        waitUntil(() -> EventBus.getDefault().getStickyEvent(ToLogoutEvent.class) != null);
        assertEquals("无效token", failed[0].message);
        assertTrue(EventBus.getDefault().getStickyEvent(ToLogoutEvent.class).isLogout());
        assertNull("no toast for the logout cue", ShadowToast.getTextOfLatestToast());

        // Any other refusal is shown as a toast, and nobody is logged out.
        EventBus.getDefault().removeAllStickyEvents();
        Result refused = new Result();
        refused.success = false;
        refused.message = "验证码错误";
        // onNext is called directly with a built failure, so no request is made and only the
        // subscriber's handling of a non-token refusal is tested.
        new ApiSubcriber<Result>().onNext(refused);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(EventBus.getDefault().getStickyEvent(ToLogoutEvent.class));
    }
}
