/*
 * Robolectric tests of the shopping address screens: the list, adding, editing and deleting an
 * address, and the checks on empty fields before a save. After each save, the test checks the JSON
 * body sent to the server and the addresses in the seeded user's state. It then confirms the
 * dialog and pauses and resumes the list's controller, and the list then shows the change. Rows
 * are read after a fresh tall layout, so every row of the short list is bound.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalsatro.R;
import com.dalsatro.activity.initial.AddAddressActivity;
import com.dalsatro.activity.initial.ShoppingAddressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shopping addresses: the list, adding one, editing one and deleting one. */
public class ShoppingAddressTest extends ShopScreens {

    @Test
    public void addEditAndDeleteAddresses() throws Exception {
        login();
        // The list is built through its controller, so the test can pause and resume it later.
        // Every later check of the list depends on a resume making it reload.
        // EXTRA_ADDRESS_IS_SELECT is false, and a tapped row opens the edit screen.
        ActivityController<ShoppingAddressActivity> controller = Robolectric.buildActivity(ShoppingAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingAddressActivity.class).putExtra("EXTRA_ADDRESS_IS_SELECT", false)).setup();
        ShoppingAddressActivity list = controller.get();
        waitUntil(() -> rows(list).contains("中关村大街1号"));
        assertTrue(rows(list).containsAll(java.util.Arrays.asList("林小满", "13800000000", "黑龙江省 哈尔滨市 南岗区", "学府路88号", "林大海")));

        // add, as the new default
        list.findViewById(R.id.btn_add_address).performClick();
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        assertEquals("新增地址", text(add, R.id.tv_title));
        assertEquals(View.GONE, add.findViewById(R.id.btn_delete).getVisibility());
        type(add, R.id.edt_name, "王青山");
        type(add, R.id.edt_phone, "13800000001");
        type(add, R.id.edt_area, "山东省 烟台市 芝罘区");
        type(add, R.id.edt_address, "南大街5号");
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        // Marking the new address as default sends isDefaultAddress 1. In the state, the address
        // at index 0 is left with isDefaultAddress false, so only the new one, appended at index
        // 2, is marked default.
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> dialogTexts().contains("添加成功"));
        JsonObject body = JsonParser.parseString(server().lastBody("fs-user/userAddress/insert_address")).getAsJsonObject();
        assertEquals("王青山", body.get("consigneeName").getAsString());
        assertEquals("南大街5号", body.get("consigneeAddress").getAsString());
        assertEquals(1, body.get("isDefaultAddress").getAsInt());
        JsonArray saved = seededUser().getAsJsonArray("addresses");
        assertEquals(3, saved.size());
        assertTrue(saved.get(2).getAsJsonObject().get("isDefaultAddress").getAsBoolean());
        assertFalse(saved.get(0).getAsJsonObject().get("isDefaultAddress").getAsBoolean());
        // Confirming the success dialog is what finishes the add screen, as the next assert
        // checks.
        clickDialog("确定");
        assertTrue(add.isFinishing());

        // back on the list, which reloads
        controller.pause().resume();
        waitUntil(() -> rows(list).contains("南大街5号"));

        // edit the second address
        row(list, 1).performClick();
        AddAddressActivity edit = follow(list, AddAddressActivity.class);
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("林大海", ((EditText) edit.findViewById(R.id.edt_name)).getText().toString());
        type(edit, R.id.edt_address, "中关村大街2号");
        edit.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> dialogTexts().contains("修改成功"));
        body = JsonParser.parseString(server().lastBody("fs-user/userAddress/update_address")).getAsJsonObject();
        assertEquals("2", body.get("id").getAsString());
        // This address is not the default, so the edit sends isDefaultAddress 0, and the state at
        // index 1 holds the new street.
        assertEquals(0, body.get("isDefaultAddress").getAsInt());
        assertEquals("中关村大街2号", seededUser().getAsJsonArray("addresses").get(1).getAsJsonObject().get("consigneeAddress").getAsString());
        clickDialog("确定");

        // delete it
        controller.pause().resume();
        waitUntil(() -> rows(list).contains("中关村大街2号"));
        row(list, 1).performClick();
        AddAddressActivity delete = follow(list, AddAddressActivity.class);
        // The delete button is on the same screen, which is opened by tapping the row. The request
        // body carries only the id, and the user is left with 3 − 1 = 2 addresses.
        delete.findViewById(R.id.btn_delete).performClick();
        waitUntil(() -> dialogTexts().contains("删除成功"));
        assertEquals("{\"id\":\"2\"}", server().lastBody("fs-user/userAddress/delete_address"));
        assertEquals(2, seededUser().getAsJsonArray("addresses").size());
        clickDialog("确定");
        controller.pause().resume();
        waitUntil(() -> !rows(list).contains("中关村大街2号"));
        assertTrue(rows(list).contains("南大街5号"));
    }

    /** Each empty field stops the save before anything is sent. */
    @Test
    public void emptyFieldsAreRefused() throws Exception {
        login();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("EXTRA_ADDRESS_IS_ADD", true)).setup().get();
        // Each save fails on the first empty field in order: consignee, phone, area, then detailed
        // address. Filling one field at a time moves the toast on to the next field.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_name, "王青山");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_phone, "13800000001");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("所在地区不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_area, "山东省 烟台市 芝罘区");
        // Three spaces count as empty, so the text is trimmed before it is checked.
        type(add, R.id.edt_address, "   ");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        // settle() runs before the request count, so a request started by any of the saves would
        // be counted. None was sent, and the screen stays open.
        settle();
        assertEquals(0, count("insert_address"));
        assertFalse(add.isFinishing());
    }

    /** The texts of the list's rows, laid out afresh. */
    private static java.util.List<String> rows(ShoppingAddressActivity list) {
        return texts(tall(list.findViewById(R.id.recycleview)));
    }

    private static View row(ShoppingAddressActivity list, int position) {
        // The list is laid out again for each call, so the holder reflects the list's latest data.
        // The position must be within the bound rows, or the holder is null and this throws.
        return ((RecyclerView) tall(list.findViewById(R.id.recycleview))).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
