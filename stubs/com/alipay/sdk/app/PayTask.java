// Stand-in for the Alipay SDK's PayTask: billing can't be had here, so every payment comes back
// unpaid, as if the user had cancelled it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** activity: the screen the payment would be shown over. */
    public PayTask(Activity activity) {
    }

    /**
     * orderInfo: the signed order string from the server; isShowPayLoading: whether a loading
     * view shows meanwhile. Answers with the keys resultStatus ("6001": cancelled by the user),
     * result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
