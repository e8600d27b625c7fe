/*
 * Exercises giving trees under Robolectric. A gift can start from the gift list, from a forest
 * asset's detail, or from PresentActivity with a friend chosen, and every path posts give_tree to
 * the test server. The tests read holdings straight from the server's users array through
 * normalNum: index 0 is the logged-in user and the others are receivers. That way each gift is
 * checked as a drop on one side and a rise on the other. Two tests also recreate the activity
 * while the gift dialog is open, then check that the dialog shown afterwards still names the same
 * tree.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.aries.ui.widget.custom.AddAndSubViewInt;
import com.dalsatro.R;
import com.dalsatro.activity.initial.AssetForestDetailActivity;
import com.dalsatro.activity.initial.FriendActivity;
import com.dalsatro.activity.initial.NewAssetPresentActivity;
import com.dalsatro.activity.initial.NewAssertActivity;
import com.dalsatro.activity.initial.NewPresentListActivity;
import com.dalsatro.activity.initial.PresentActivity;
import com.dalsatro.activity.initial.PresentListActivity;
import com.dalsatro.bean.NewAssetBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Giving trees to a friend with the trade password, and the gift records. */
public class GiftJobsTest extends AssetScreens {

    /**
     * Walks one user's holdings in the server state, picked by index in the users array; it
     * returns 0 when no holding has the code, which reads the same as holding zero.
     */
    private static int normalNum(int user, String goodsCode) {
        for (JsonElement h : server().state().getAsJsonArray("users").get(user).getAsJsonObject().getAsJsonArray("holdings")) {
            if (h.getAsJsonObject().get("goodsCode").getAsString().equals(goodsCode)) {
                return h.getAsJsonObject().get("normalNum").getAsInt();
            }
        }
        return 0;
    }

    /**
     * The logged-in user starts with 20 of T001 (红松) and user 1 with 12; a refused gift changes
     * nothing, and an accepted gift of 2 leaves 18 and 14.
     */
    @Test
    public void treesAreGivenFromTheGiftListWithTheTradePassword() throws Exception {
        login();
        ActivityController<NewPresentListActivity> controller = Robolectric.buildActivity(NewPresentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPresentListActivity.class)).setup();
        NewPresentListActivity gifts = controller.get();
        RecyclerView list = gifts.findViewById(R.id.present_list);
        // Three held goods give three rows, with no header row in this list.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 0)).containsAll(java.util.Arrays.asList("红松", "20", "128.00")));

        row(list, 0).findViewById(R.id.tv_operation).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.etAmount);
        amount.setText("30");
        // Typing 30 is cut back to the 20 held, so the amount can't go past the holding.
        assertEquals("20", amount.getText().toString());
        amount.setText("2");
        dialog.findViewById(R.id.btn_buy).performClick();
        // The phone number is checked after the amount, and nothing is sent without it.
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText("13800000001");
        dialog.findViewById(R.id.btn_buy).performClick();

        // 111111 is not the trade password, so the server refuses the gift and the holding stays
        // at 20.
        typePassword(gifts, "111111");
        waitUntil(() -> dialogTexts().contains("赠送失败"));
        assertEquals(20, normalNum(0, "T001"));

        // The first dialog is gone by now, so a new one is opened and filled again.
        row(list, 0).findViewById(R.id.tv_operation).performClick();
        settle();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.etAmount)).setText("2");
        ((EditText) again.findViewById(R.id.edt_phone)).setText("13800000001");
        again.findViewById(R.id.btn_buy).performClick();
        typePassword(gifts, PASSWORD);
        waitUntil(() -> dialogTexts().contains("赠送成功"));
        JsonObject body = com.google.gson.JsonParser.parseString(server().lastBody("fs-user/v1/grover_account/give_tree")).getAsJsonObject();
        assertEquals("13800000001", body.get("acceptUserName").getAsString());
        assertEquals(2, body.get("number").getAsInt());
        assertEquals(18, normalNum(0, "T001"));
        assertEquals(14, normalNum(1, "T001"));
        // After the success the row refreshes by itself to the new count.
        waitUntil(() -> texts(row(list, 0)).contains("18"));

        row(list, 0).findViewById(R.id.tv_operation).performClick();
        settle();
        // Recreating with the dialog open checks that the dialog shown after the rebuild still
        // names 红松.
        controller.recreate();
        settle();
        assertEquals("红松", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aForestAssetIsGivenFromItsDetailAndTheDialogNamesItsType() throws Exception {
        login();
        NewAssertActivity assets = Robolectric.buildActivity(NewAssertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAssertActivity.class)).setup().get();
        RecyclerView records = assets.findViewById(R.id.rv_records);
        waitUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 3);
        // Row 2 is a forest asset, and its holderView opens AssetForestDetailActivity.
        row(records, 2).findViewById(R.id.holderView).performClick();
        Intent next = shadowOf(assets).getNextStartedActivity();
        assertEquals(AssetForestDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AssetForestDetailActivity> controller = Robolectric.buildActivity(AssetForestDetailActivity.class, next).setup();
        AssetForestDetailActivity forest = controller.get();
        // A non-empty tv_possession means the holding has loaded before the gift starts.
        waitUntil(() -> ((TextView) forest.findViewById(R.id.tv_possession)).getText().length() > 0);

        forest.findViewById(R.id.tv_present).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's type label comes from the asset, here 经济林.
        assertEquals("类型:经济林", ((TextView) dialog.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("3");
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText("13800000002");
        dialog.findViewById(R.id.btn_buy).performClick();
        typePassword(forest, PASSWORD);
        waitUntil(() -> dialogTexts().contains("赠送成功"));
        // Giving 3 of E001 leaves the user with 2, and the detail's possession text follows with
        // 2棵.
        assertEquals(2, normalNum(0, "E001"));
        waitUntil(() -> "2棵".equals(((TextView) forest.findViewById(R.id.tv_possession)).getText().toString()));

        forest.findViewById(R.id.tv_present).performClick();
        settle();
        controller.recreate();
        settle();
        assertEquals("类型:经济林", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_type)).getText().toString());
    }

    /**
     * The record passed in carries T002 with 10 held, the same as the server's holding, and the
     * screen shows that count as 10棵.
     */
    @Test
    public void aFriendIsChosenAndGivenTrees() throws Exception {
        login();
        NewAssetBean.RecordsBean record = new NewAssetBean.RecordsBean();
        record.setGoodsCode("T002");
        record.setName("樟子松");
        record.setPrice("98.00");
        record.setNormalNum(10);
        PresentActivity present = Robolectric.buildActivity(PresentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PresentActivity.class)
                        .putExtra("EXTRA_GOODS_CODE", "T002").putExtra("EXTRA_FORESET_DETAIL", record)).setup().get();
        waitUntil(() -> "10棵".equals(((TextView) present.findViewById(R.id.tv_present)).getText().toString()));
        present.findViewById(R.id.tv_submit).performClick();
        assertEquals("赠送人不能为空", ShadowToast.getTextOfLatestToast());

        present.findViewById(R.id.rl_present).performClick();
        FriendActivity friends = follow(present, FriendActivity.class);
        RecyclerView list = friends.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Picking row 1 returns 李木森 to the gift screen as the recipient.
        row(list, 1).performClick();
        assertEquals("李木森", ((TextView) present.findViewById(R.id.tv_present_name)).getText().toString());

        present.findViewById(R.id.tv_submit).performClick();
        // The recipient is set now but the amount is still empty, so the amount check fires next.
        assertEquals("赠送数量不能为空", ShadowToast.getTextOfLatestToast());
        ((AddAndSubViewInt) present.findViewById(R.id.aasi_amount)).getEdtStepperContent().setText("4");
        // This path sends with no trade password typed: 4 of T002 go to acceptUserId 10003, user 0
        // dropping from 10 to 6 and user 2 rising from 5 to 9.
        present.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> dialogTexts().contains("赠送成功"));
        assertTrue(server().lastBody("fs-user/v1/grover_account/give_tree").contains("\"acceptUserId\":10003"));
        assertEquals(6, normalNum(0, "T002"));
        assertEquals(9, normalNum(2, "T002"));
    }

    @Test
    public void theGiftRecordsListGivenAndReceivedTrees() throws Exception {
        login();
        PresentListActivity records = Robolectric.buildActivity(PresentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PresentListActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.recycleview);
        // One gift given and one received: the given count carries a minus sign and the received
        // one a plus.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)).contains("-2棵"));
        assertTrue(texts(row(list, 1)).contains("+1棵"));

        records.findViewById(R.id.tv_present).performClick();
        NewPresentListActivity gifts = follow(records, NewPresentListActivity.class);
        // Twenty more GIVE records for user 0 make 22 in all, so the history fills two pages of
        // ten.
        for (int i = 0; i < 20; i++) {
            server().state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("gifts").add(com.google.gson.JsonParser.parseString(
                    "{\"goodsCode\": \"T001\", \"treeTradeType\": \"GIVE\", \"num\": 3, \"relationUserName\": \"王青山\", \"time\": \"2024-06-01 08:00:00\"}"));
        }
        gifts.findViewById(R.id.iv_record).performClick();
        NewAssetPresentActivity history = follow(gifts, NewAssetPresentActivity.class);
        RecyclerView rows = history.findViewById(R.id.recycleview);
        // Page 1 holds ten rows, and its first row is still the seeded gift of 2.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(texts(row(rows, 0)).contains("-2棵"));
        // The drag goes to the list's parent, the layout around the list, and loads page 2 for 20
        // rows.
        NewsTest.dragUp((android.view.View) rows.getParent());
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
    }
}
