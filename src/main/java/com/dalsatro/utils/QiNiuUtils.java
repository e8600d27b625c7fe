package com.dalsatro.utils;

import com.dalsatro.api.RetrofitFactory;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Uploads images to Qiniu cloud storage one after the other. The stored addresses are collected
 * in one shared list, which clearPath empties before a new batch.
 */
public class QiNiuUtils {
    /**
     * Host the stored files are served from; an address is this host plus the upload key. It is
     * img/ on the interface server.
     */
    public static final String HOST = RetrofitFactory.getBaseUrl() + "img/";
    private static final List<String> path = new ArrayList<>();
    private static final UploadManager uploadManager = new UploadManager();

    /**
     * Empties the shared list of stored addresses.
     */
    public static void clearPath() {
        path.clear();
    }

    /**
     * Uploads each local file of paths in order with the token; once all are stored, hands the
     * shared list of addresses to onSuccess. The first failed upload stops the batch and goes to
     * onError.
     */
    public static void putImgs(List<String> paths, String token, QiNiuCallback callback) {
        putImg(paths, 0, token, callback);
    }

    private static void putImg(final List<String> paths, final int index, final String token,
                               final QiNiuCallback callback) {
        if (index >= paths.size()) {
            callback.onSuccess(path);
            return;
        }
        // key: Android_<timestamp>_<random number>.png, as the head portrait upload names it
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        int random = (int) Math.floor(new Random().nextDouble() * 100000.0);
        String key = "Android_" + format.format(new Date()) + "_" + random + ".png";
        uploadManager.put(paths.get(index), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    path.add(HOST + key);
                    putImg(paths, index + 1, token, callback);
                } else {
                    callback.onError("图片上传失败");
                }
            }
        }, null);
    }

    public interface QiNiuCallback {
        void onSuccess(List<String> response);

        void onError(String msg);
    }
}
