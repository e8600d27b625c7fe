// Stand-in for the IDCardCamera library's CameraActivity, which photographs an ID card. No camera
// can be had here, so it writes a plain placeholder photo (a solid-colour JPEG, one colour for
// the front, another for the back) and hands back its path at once.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    private static final int REQUEST_CODE = 17;
    private static final int RESULT_CODE = 18;
    private static final String EXTRA_TYPE = "take_type";
    private static final String EXTRA_IMAGE_PATH = "image_path";
    private static final int TYPE_FRONT = 1;

    /** type: 1 for the card's front, 2 for its back. The result comes with request code 17 and result code 18. */
    public static void toCameraActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The path of the photo in the result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_FRONT);
        File dir = new File(getFilesDir(), "idcard");
        dir.mkdirs();
        File photo = new File(dir, (type == TYPE_FRONT ? "front_" : "back_") + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(type == TYPE_FRONT ? Color.rgb(0x9E, 0xC9, 0xF0) : Color.rgb(0xB5, 0xE0, 0xB0));
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_CODE, new Intent().putExtra(EXTRA_IMAGE_PATH, photo.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        } finally {
            bitmap.recycle();
        }
        finish();
    }
}
