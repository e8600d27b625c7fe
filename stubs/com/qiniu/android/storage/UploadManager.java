// Stand-in for the Qiniu SDK's UploadManager: the cloud storage can't be reached from here, so
// an upload copies the file under its key into a local folder (qiniu/ in the app's files dir;
// without an app, the folder the system property qiniu.dir names, else java.io.tmpdir/qiniu)
// and reports it done.
package com.qiniu.android.storage;

import android.content.Context;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadManager {

    public UploadManager() {
    }

    /** token: the upload token from the server; options: null for none. */
    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        String storedKey = key != null ? key : file.getName();
        File target = new File(storeDir(), storedKey);
        try {
            target.getParentFile().mkdirs();
            copy(file, target);
            JSONObject response = new JSONObject();
            response.put("key", storedKey);
            handler.complete(storedKey, new ResponseInfo(200, null), response);
        } catch (IOException | JSONException e) {
            handler.complete(storedKey, new ResponseInfo(-1, String.valueOf(e.getMessage())), null);
        }
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    private static File storeDir() {
        Context app = currentApplication();
        if (app != null) {
            return new File(app.getFilesDir(), "qiniu");
        }
        String dir = System.getProperty("qiniu.dir");
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return new File(System.getProperty("java.io.tmpdir"), "qiniu");
    }

    /** The running app, when there is one: the caller hands no Context. */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
