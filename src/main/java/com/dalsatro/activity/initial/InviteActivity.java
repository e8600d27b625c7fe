/*
 * Shows an invitation poster and saves it to the device gallery. On creation the presenter is
 * asked for invitation info. saveData then receives a background image URL and loads it into the
 * poster on the UI thread. The save button captures the whole poster layout, background and code
 * image together, as one bitmap, writes it to a fixed file under DCIM/Camera and broadcasts a
 * media scan so gallery apps list it.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.InviteContact;
import com.dalsatro.presenter.InvitePresenter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class InviteActivity extends MVPBaseActivity<InviteContact.presenter> implements InviteContact.view {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.image_save)
    TextView image_save;
    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.image_code)
    ImageView image_code;
    @BindView(R.id.image_action)
    RelativeLayout image_action;
    /**
     * Bitmap that saveData puts into image_code.
     */
    Bitmap image_code_bit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_invite);
        initView();
        initListener();
    }

    @Override
    public InviteContact.presenter initPresenter() {
        return new InvitePresenter(this);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the drawing cache enabled, getDrawingCache returns a bitmap of image_action
                // and its children as drawn; it can be null, and saveBitmap2FilePath rejects null.
                image_action.setDrawingCacheEnabled(true);
                Bitmap bitmap = image_action.getDrawingCache();
                Log.e("TAG", "bitmap-----------" + bitmap);
                boolean result2FilePath = saveBitmap2FilePath(bitmap);
                Log.e("TAG", "result------------" + result2FilePath);
                // Success shows a toast; a failure is only logged.
                if (result2FilePath) {
                    Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void initView() {
        // Invite info is requested right after the views are set up; the result arrives through
        // saveData.
        presenter.getInviteInfo();
    }

    @Override
    public void saveData(String promotionBackground) {
        // The view updates are posted to the UI thread because Glide's into and setImageBitmap
        // touch views, so saveData may be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("TAG", "promotionBackground---promotionBackground-------" + promotionBackground);
                    // A null or empty URL leaves both images unchanged.
                    if (!TextUtils.isEmpty(promotionBackground)) {
                        Log.e("TAG", "promotionBackground-----------" + promotionBackground);
                        Glide.with(InviteActivity.this)
                                .load(promotionBackground)
                                .apply(new RequestOptions().placeholder(R.mipmap.p3))
                                .into(image_bg);
                        image_code.setImageBitmap(image_code_bit);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void saveImage(Bitmap photoBitmap) {
        int NWidth = photoBitmap.getHeight();
        int QHeight = image_code_bit.getHeight();

        // 新建一个相同大小的Bitmap
        Bitmap result = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(),
                photoBitmap.getConfig());
        // 基于新建的Bitmap创建画布
       Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photoBitmap, new Matrix(), null);
        canvas.drawBitmap(image_code_bit, 0f, 0f, null);
        image_bg.setImageBitmap(image_code_bit);
    }

    /**
     * Writes the bitmap to DCIM/Camera/image.jpg on external storage, replacing any earlier file.
     * It returns true after the write and the media-scan broadcast, and false for a null bitmap or
     * an IOException.
     */
    public boolean saveBitmap2FilePath(Bitmap photoBitmap) {
        if (photoBitmap == null) {
            Log.e("TAG", "图片地址不能为空");
            return false;
        }
        String url = Environment.getExternalStorageDirectory()
                + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator
                + "Camera"
                + File.separator
                + "image.jpg";
        Log.e("TAG", "图片地址--------" + url);

        File file = new File(url);
        // Deleting first means each save replaces the previous image at the same fixed path.
        if (file.exists()) {
            file.delete();
        }
        File fileParent = file.getParentFile();
        // Creates DCIM/Camera if it is missing; if that fails, opening the FileOutputStream throws
        // an IOException, which returns false.
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            photoBitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //通知相册更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast carries the file's URI so the media scanner indexes the new image.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        return true;
    }
}
