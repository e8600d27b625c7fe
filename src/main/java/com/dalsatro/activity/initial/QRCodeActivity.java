/*
 * Shows the current user's name, avatar and QR code image, all taken from a QRCodeBean supplied by
 * QRCodePresenter. onCreate asks the presenter for the code and opens a loading dialog. setQRCode
 * then fills the name and starts two separate Glide loads into SimpleTargets that set the images
 * by hand. Only the QR code load closes the dialog, once it succeeds or fails.
 */
package com.dalsatro.activity.initial;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.QRCodeBean;
import com.dalsatro.contact.QRCodeContact;
import com.dalsatro.presenter.QRCodePresenter;
import com.dalsatro.utils.GlideRoundTransform;

public class QRCodeActivity extends MVPBaseActivity<QRCodeContact.presenter> implements QRCodeContact.view {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQRCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_qrcode);
        initView();
        initListener();

        presenter.getQRCode();
        // The loading dialog is dismissed only when the QR code image is ready or fails. The avatar load
        // does not affect it.
        showLoadingDialog("");
    }

    @Override
    public QRCodePresenter initPresenter() {
        return new QRCodePresenter(this);
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListener() {

    }

    @Override
    public void setQRCode(QRCodeBean bean) {
        tvName.setText(bean.getUserName());
        RequestOptions options = new RequestOptions().centerCrop();
        // The avatar is rounded by GlideRoundTransform with 60 passed in, resized to 300 by 300,
        // and cached on disk as source data. The centerCrop options built on the line above are
        // replaced here and not applied.
        options = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 60)).override(300, 300).diskCacheStrategy(DiskCacheStrategy.DATA);
        // The placeholder request options are applied before the transform options, and Glide
        // merges the two into one request.
        Glide.with(mContext).load(bean.getHeadPortrait()).apply(new RequestOptions().placeholder(R.drawable.ic_user_photo)).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivUserPhoto.setImageDrawable(resource);
            }
        });
        // A SimpleTarget is used instead of into(ivQRCode) so the success and failure callbacks
        // can close the loading dialog.
        Glide.with(mContext).load(bean.getQrCodeUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_empty_photo)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ivQRCode.setImageDrawable(resource);

                dismissLoadingDialog();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Closing the dialog on failure too means a failed QR image load does not leave
                // the screen blocked.
                super.onLoadFailed(errorDrawable);
                dismissLoadingDialog();
            }
        });
    }
}
