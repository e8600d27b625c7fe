/*
 * Opens the recharge screen from an explicit intent after login and checks only behaviour on the
 * device. The delete icon clears the amount, the two payment rows toggle their switches so that
 * just one is on, and switching methods leaves the typed amount alone.
 */
package com.dalsatro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.aries.ui.widget.EaseSwitchButton;
import com.dalsatro.R;
import com.dalsatro.activity.initial.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Recharge (RechargeActivity, which nothing in the app starts): an amount, cleared by the
 * delete icon, and one of two payment methods. The first commit gives the screen no presenter
 * and no recharge request.
 */
public class RechargeTest extends ShopScreens {

    @Test
    public void enterAnAmountAndChooseOnePaymentMethod() throws Exception {
        login();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup().get();
        EditText money = recharge.findViewById(R.id.edt_money);
        EaseSwitchButton ali = recharge.findViewById(R.id.esb_ali);
        EaseSwitchButton weixin = recharge.findViewById(R.id.esb_weixin);

        money.setText("100");
        recharge.findViewById(R.id.iv_delete).performClick();
        assertEquals("", money.getText().toString());
        money.setText("200");

        // Clicking a row, rather than its switch, selects that payment method and turns the other
        // one off.
        recharge.findViewById(R.id.rl_ali).performClick();
        assertTrue(ali.isSwitchOpen());
        assertFalse(weixin.isSwitchOpen());
        recharge.findViewById(R.id.rl_weixin).performClick();
        assertTrue(weixin.isSwitchOpen());
        assertFalse(ali.isSwitchOpen());
        assertEquals("200", money.getText().toString());

        // The back icon finishes the screen.
        recharge.findViewById(R.id.iv_back).performClick();
        assertTrue(recharge.isFinishing());
    }
}
