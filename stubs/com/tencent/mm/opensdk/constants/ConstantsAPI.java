// Stand-in for the WeChat SDK's ConstantsAPI: the types of requests and answers.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    /** A payment request and its answer. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
