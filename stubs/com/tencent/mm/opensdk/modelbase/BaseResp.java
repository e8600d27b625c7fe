// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /** 0: done; -1: failed; -2: cancelled by the user. */
    public int errCode;

    /** One of the ConstantsAPI command types: the type of the request answered. */
    public abstract int getType();
}
