/*
 * Checks that PayResult takes resultStatus and result from the map it is built from, includes memo
 * in toString, and leaves a missing entry null.
 */
package com.dalsatro.wxapi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsStatusAndResultFromTheMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"out_trade_no\":\"A1\"}");
        raw.put("memo", "paid");
        PayResult payResult = new PayResult(raw);
        assertEquals("9000", payResult.getResultStatus());
        // result comes back as the raw string; the JSON inside is not parsed.
        assertEquals("{\"out_trade_no\":\"A1\"}", payResult.getResult());
        // toString puts each value in braces, in the order resultStatus, memo, result.
        assertEquals("resultStatus={9000};memo={paid};result={{\"out_trade_no\":\"A1\"}}", payResult.toString());
    }

    @Test
    public void missingKeysStayNull() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        PayResult payResult = new PayResult(raw);
        assertEquals("6001", payResult.getResultStatus());
        // A key absent from the map gives null, not an empty string.
        assertNull(payResult.getResult());
    }
}
