// Stand-in for the Qiniu SDK's ResponseInfo: how an upload ended.
package com.qiniu.android.http;

public class ResponseInfo {

    /** 200 when the file was stored; -1 when it could not be. */
    private final int statusCode;

    /** Why the upload failed; null when it went through. */
    private final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
