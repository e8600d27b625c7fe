/*
 * Builds the wealth centre for a given user type and follows its entries into the reward screens,
 * using the row, texts, follow and lastRequest helpers inherited from AssetScreens. The user type
 * decides which rewards the centre shows and what it calls them, so openCentre stores the changed
 * user before the screen is built. Each detail screen is checked by its amount and by the
 * rewardMonth of the last request it sent, which shows which month row or button opened it. Any
 * change to the server's reward state is made before the centre is opened, so the centre's first
 * load sees it.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsatro.R;
import com.dalsatro.activity.initial.DisAwardDetailActivity;
import com.dalsatro.activity.initial.PerAwardDetailActivity;
import com.dalsatro.activity.initial.PerCommissionDetailActivity;
import com.dalsatro.activity.initial.PerformanceAwardActivity;
import com.dalsatro.activity.initial.PerformanceHoldActivity;
import com.dalsatro.activity.initial.RecAwardDetailActivity;
import com.dalsatro.activity.initial.RecommendAwardActivity;
import com.dalsatro.activity.initial.WealthCenterActivity;
import com.dalsatro.activity.initial.WealthHistoryActivity;
import com.dalsatro.bean.User;
import com.dalsatro.core.TFApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The wealth centre (run from its own intent) and the reward screens it opens. */
public class RewardJobsTest extends AssetScreens {

    /**
     * Sets the type on the logged-in user and stores that user so the centre reads it at setup.
     * The test then waits for the wealth total of 686.00, so the centre's data has arrived before
     * any figure is checked.
     */
    private static WealthCenterActivity openCentre(int userType) throws Exception {
        User user = login();
        user.setUserType(userType);
        TFApplication.getInstance().putUser(user);
        WealthCenterActivity centre = Robolectric.buildActivity(WealthCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WealthCenterActivity.class)).setup().get();
        waitUntil(() -> ((TextView) centre.findViewById(R.id.tv_wealth)).getText().toString().equals("686.00"));
        return centre;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aServiceProviderSeesPerformanceCommissionAndRecommendationRewards() throws Exception {
        // Type 7 is shown as a service provider, with performance, commission and recommendation
        // rewards in the three slots.
        WealthCenterActivity centre = openCentre(7);
        assertEquals("服务商", text(centre, R.id.tv_user_type));
        assertEquals("120.00", text(centre, R.id.tv_center0_money));
        assertEquals("80.00", text(centre, R.id.tv_center1_money));
        assertEquals("300.00", text(centre, R.id.tv_center2_money));
        assertEquals("积分：320", text(centre, R.id.tv_point));

        centre.findViewById(R.id.rl_center0).performClick();
        PerformanceAwardActivity performance = follow(centre, PerformanceAwardActivity.class);
        waitUntil(() -> text(performance, R.id.tv_amount).equals("60.00"));
        RecyclerView months = performance.findViewById(R.id.recycleview);
        assertEquals(2, months.getAdapter().getItemCount());
        assertTrue(texts(row(months, 0)).contains("业绩奖励"));
        // The current-month entry and a month row open the same detail screen; they differ only in
        // the month of the request, which lastRequest checks.
        performance.findViewById(R.id.ll_current).performClick();
        PerAwardDetailActivity award = follow(performance, PerAwardDetailActivity.class);
        RecyclerView buyers = award.findViewById(R.id.recycleview);
        waitUntil(() -> buyers.getAdapter().getItemCount() == 2);
        assertEquals("60.00", text(award, R.id.tv_amount));
        assertTrue(texts(row(buyers, 1)).containsAll(java.util.Arrays.asList("李木森", "28.00", "樟子松x5")));
        assertTrue(lastRequest("servicerChannelRewardsDetail").contains("rewardMonth=2024-05"));
        // The second month row asks for an earlier month than the current-month entry above.
        row(months, 1).performClick();
        PerAwardDetailActivity march = follow(performance, PerAwardDetailActivity.class);
        waitUntil(() -> text(march, R.id.tv_amount).equals("15.00"));
        assertTrue(lastRequest("servicerChannelRewardsDetail").contains("rewardMonth=2024-03"));

        centre.findViewById(R.id.rl_center1).performClick();
        PerformanceHoldActivity commission = follow(centre, PerformanceHoldActivity.class);
        RecyclerView history = commission.findViewById(R.id.recycleview);
        waitUntil(() -> history.getAdapter().getItemCount() == 2);
        row(history, 1).performClick();
        PerCommissionDetailActivity month = follow(commission, PerCommissionDetailActivity.class);
        RecyclerView people = month.findViewById(R.id.recycleview);
        waitUntil(() -> people.getAdapter().getItemCount() == 1);
        assertTrue(lastRequest("servicerPercentRewardsDetail"), lastRequest("servicerPercentRewardsDetail").contains("rewardMonth=2024-03"));
        // rl_check opens the commission detail for the current month, as the later request month
        // shows. The wait is needed because that request is sent after setup.
        commission.findViewById(R.id.rl_check).performClick();
        follow(commission, PerCommissionDetailActivity.class);
        waitUntil(() -> lastRequest("servicerPercentRewardsDetail").contains("rewardMonth=2024-05"));

        centre.findViewById(R.id.rl_center2).performClick();
        RecommendAwardActivity recommend = follow(centre, RecommendAwardActivity.class);
        waitUntil(() -> text(recommend, R.id.tv_amount).length() > 0);
        recommend.findViewById(R.id.ll_current).performClick();
        RecAwardDetailActivity recDetail = follow(recommend, RecAwardDetailActivity.class);
        waitUntil(() -> text(recDetail, R.id.tv_amount).equals("100.00"));
        assertTrue(lastRequest("recomRewardsDetail").contains("rewardMonth=2024-05"));

        centre.findViewById(R.id.rl_history).performClick();
        WealthHistoryActivity wealthHistory = follow(centre, WealthHistoryActivity.class);
        assertEquals(10, ((RecyclerView) wealthHistory.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void aMakerSeesDistributionRewardsByMonthAndZeroRewardsDoNotOpen() throws Exception {
        // The recommendation reward cash is set to zero before the centre loads it.
        server().state().getAsJsonObject("rewards").getAsJsonObject("wealthCenter").getAsJsonObject("recomReward").addProperty("recomRewardCash", 0);
        WealthCenterActivity centre = openCentre(3);
        assertEquals("创客", text(centre, R.id.tv_user_type));
        assertEquals("96.00", text(centre, R.id.tv_center0_money));

        // The test pairs the zero recommendation cash with this click, which starts no screen, so
        // no intent is queued.
        centre.findViewById(R.id.rl_center1).performClick();
        assertNull(shadowOf(centre).getNextStartedActivity());

        centre.findViewById(R.id.rl_center0).performClick();
        PerformanceAwardActivity distribution = follow(centre, PerformanceAwardActivity.class);
        waitUntil(() -> text(distribution, R.id.tv_amount).equals("48.00"));
        assertEquals("分销奖励", text(distribution, R.id.tv_title));
        RecyclerView months = distribution.findViewById(R.id.recycleview);
        // For a maker, the first month row opens the distribution detail, which splits its people
        // into two lists of one row each.
        row(months, 0).performClick();
        DisAwardDetailActivity detail = follow(distribution, DisAwardDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_amount).equals("36.00"));
        assertTrue(lastRequest("distrPercentRewardsDetail").contains("rewardMonth=2024-04"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycleViewFirst)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycleViewSecond)).getAdapter().getItemCount());
    }
}
