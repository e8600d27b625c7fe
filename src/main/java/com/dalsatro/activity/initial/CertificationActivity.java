/*
 * Collects a real-name verification: photos of the front and back of an ID card from a camera
 * screen, a name, an ID number and acceptance of the agreement. Each photo button asks for camera
 * permission, records in isFront which side is being taken and starts CameraActivity;
 * onActivityResult then stores the image path for that side and shows the bitmap. Submit checks
 * the inputs in order and passes name, number and both paths to presenter.setCertification;
 * cerResult then posts sticky refresh events, opens CertificationResultActivity and closes this
 * screen. The agreement link asks the presenter for a page, which toAgreement opens in a web
 * activity.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.wildma.idcardcamera.camera.CameraActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.CertificationContact;
import com.dalsatro.event.ToRefreshUserInfoOnly;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.presenter.CertificationPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */
public class CertificationActivity extends MVPBaseActivity<CertificationContact.presenter> implements CertificationContact.view {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCrad;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    Button btnSumit;

    /**
     * Boxed so "not yet chosen" (null) differs from false; it is saved in onSaveInstanceState and
     * restored in onCreate so a camera result arriving after this activity is recreated still goes
     * to the right side.
     */
    private Boolean isFront;
    /**
     * Local file paths of the captured front and back images, sent to the presenter on submit.
     */
    private String pathFront;
    private String pathBack;
    /**
     * Mirrors the checkbox through its change listener; submit reads this rather than the
     * checkbox.
     */
    private boolean isCheck = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // containsKey is checked because the key is only written when isFront was non-null, so a
        // missing key leaves isFront null.
        if (savedInstanceState != null && savedInstanceState.containsKey("isFront")) {
            isFront = savedInstanceState.getBoolean("isFront");
        }
        setContentView(R.layout.activity_certification);
        initView();
        initListener();
        presenter.getQiNiuToken();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isFront != null) {
            outState.putBoolean("isFront", isFront);
        }
    }

    @Override
    public CertificationPresenter initPresenter() {
        return new CertificationPresenter(this);
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        rlAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the whole row toggles the checkbox, which in turn updates isCheck
                // through the listener below.
                cbAgreement.setChecked(!cbAgreement.isChecked());
            }
        });
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(mContext).runtime().
                        permission(Permission.Group.CAMERA).
                        onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // isFront must be set before the camera opens because the result
                                // handler reads it to choose the side.
                                isFront = true;
                                CameraActivity.toCameraActivity(CertificationActivity.this, 1);
                            }
                        }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showToast("请授予示例应用拍照权限以便拍摄图片");
                    }
                }).start();
            }
        });
        ivReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(mContext).runtime().
                        permission(Permission.Group.CAMERA).
                        onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // Same flow as the front button, with isFront false so the result
                                // fills the back image.
                                isFront = false;
                                CameraActivity.toCameraActivity(CertificationActivity.this, 2);
                            }
                        }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showToast("请授予示例应用拍照权限以便拍摄图片");
                    }
                }).start();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getConcealAgreement();
            }
        });
        btnSumit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    // Checks stop at the first failure in this order: agreement, front photo, back
                    // photo, name, then ID number; text is trimmed, so whitespace-only input
                    // counts as empty. The photo checks look at the ImageView drawables, which
                    // onActivityResult sets together with the paths.
                    if (ivFront.getDrawable() == null) {
                        showToast("请设置身份证正面照片");
                    } else if (ivReverse.getDrawable() == null) {
                        showToast("请设置身份证反面照片");
                    } else if ("".equals(edtName.getText().toString().trim())) {
                        showToast("姓名不能为空");
                    } else if ("".equals(edtIdCrad.getText().toString().trim())) {
                        showToast("身份证号码不能为空");
                    } else {
                        presenter.setCertification(edtName.getText().toString().trim(), edtIdCrad.getText().toString().trim(), pathFront, pathBack);
                    }
                } else {
                    Toast.makeText(CertificationActivity.this, "请先勾隐私协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 接收身份证拍照的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 17 with result code 18 is handled; an empty path leaves both the
        // stored path and the image unchanged.
        if (requestCode == 17 && resultCode == 18) {
            String imagePath = CameraActivity.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)) {
                if (isFront) {
                    pathFront = imagePath;
                    ivFront.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                } else {
                    pathBack = imagePath;
                    ivReverse.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                }
            }
        }
    }

    @Override
    public void cerResult(boolean isSuccess) {
        //  刷新用户信息
        EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));/*刷新我的界面*/
        EventBus.getDefault().postSticky(new ToRefreshUserInfoOnly());/*刷新侧边栏*/
        startActivity(new Intent(mContext, CertificationResultActivity.class));
        // Finishing after starting the result screen removes this form from the back stack.
        finish();
    }

    /**
     * 跳到公司隐私协议界面
     */
    @Override
    public void toAgreement(String path, String title) {
        ActivitySkipUtil.toCommonWebActivity(mContext, path, title);
    }


    private void initView() {
    }
}
