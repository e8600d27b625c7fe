// Stand-in for the WeChat SDK's IWXAPI: the app's link to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands the request to WeChat; its answer comes back to the app's entry activity. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent that started the entry activity and passes it on. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
