// Stand-in for the Qiniu SDK's UpCompletionHandler: told when an upload has ended.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /** key: the key the file was stored under; response: {"key": key}, null on failure. */
    void complete(String key, ResponseInfo info, JSONObject response);
}
