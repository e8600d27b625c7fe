/*
 * Shows and edits the profile of the user whose id TFApplication holds. Data comes either
 * ready-made in the intent or from presenter.getUserInfo, and in both cases setUserinfo fills the
 * fields and the certification flag. Rows open the camera, a dialog or another screen. Sex,
 * birthday and photo go to presenter setters, while nickname, certification and addresses are
 * edited elsewhere. A ToRefreshUserinfoEvent with isRefresh true fetches the profile again. The
 * EventBus subscription is held from onCreate to onDestroy.
 */
package com.dalsatro.activity.initial;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.widget.DatePicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.wildma.idcardcamera.camera.CameraActivity;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.UserinfoBean;
import com.dalsatro.contact.UserInfoContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.presenter.UserInfoPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人信息：头像、昵称、性别、生日、实名认证和收货地址
 */
public class UserInfoActivity extends MVPBaseActivity<UserInfoContact.presenter> implements UserInfoContact.view {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_shop_address)
    RelativeLayout rlShopAddress;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_realname)
    RelativeLayout rlRealname;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_user_photo)
    RelativeLayout rlUserPhoto;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_cer)
    TextView tvCer;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    /**
     * Set only in setUserinfo. It stays false until profile data arrives, so an early tap on the
     * real-name row opens certification.
     */
    private boolean isCertification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        EventBus.getDefault().register(this);

        initView();
        initListener();
        // The avatar upload needs the storage token.
        presenter.getQiNiuToken();
    }

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    private void initView() {
        // The id row is filled from TFApplication directly, not from the profile bean.
        tvUserId.setText(TFApplication.getInstance().getUser_2().getId());
        // ActivitySkipUtil.toUserInfoActivity sends the bean under this key.
        UserinfoBean userinfoBean = (UserinfoBean) getIntent().getExtras().getSerializable("EXTRA_ADDRESS_IS_ADD");
        // A bean in the intent is shown without a request. Otherwise the profile is fetched for
        // the same id.
        if (userinfoBean != null) {
            setUserinfo(userinfoBean);
        } else {
            presenter.getUserInfo(TFApplication.getInstance().getUser_2().getId());
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //头像
        rlUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture result is handled in onActivityResult.
                CameraActivity.toCameraActivity(UserInfoActivity.this, 1);
            }
        });
        //昵称
        rlNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toSetNicknameActivity(mContext);
            }
        });
        //性别
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen label itself, "男" or "女", goes to setSey, not its index. The sex text
                // on screen changes only when setUserinfo runs again.
                final String[] sexes = {"男", "女"};
                new AlertDialog.Builder(mContext)
                        .setTitle("性别")
                        .setItems(sexes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.setSey(sexes[which]);
                            }
                        })
                        .show();
            }
        });
        //生日
        rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with the activity's inflater: DatePicker needs an Activity context.
                View view = getLayoutInflater().inflate(R.layout.dialog_user_birthday, null);
                // Looked up in the inflated dialog view, not the activity layout. The final
                // reference lets the confirm handler read the chosen date.
                final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
                new AlertDialog.Builder(mContext)
                        .setTitle("生日")
                        .setView(view)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Year, month and day are joined with '-' as returned, with no
                                // zero padding: getYear 1990, getMonth 5 and getDay 9 give
                                // "1990-5-9".
                                presenter.setBirthday(datePicker.getYear() + "-" + datePicker.getMonth() + "-" + datePicker.getDay());
                            }
                        })
                        .show();
            }
        });
        //实名认证
        rlRealname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Certified users only get a toast; others go to the certification screen.
                if (isCertification) {
                    showToast("已实名认证");
                } else {
                    ActivitySkipUtil.toCertificationActivity(mContext);
                }
            }
        });
        //收货地址
        rlShopAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toShoppingAddressActivity(mContext, false);
            }
        });
    }

    /**
     * 拍照的结果：上传为新头像
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 17 and 18 is handled; any other request or result code is ignored.
        if (requestCode == 17 && resultCode == 18) {
            String imagePath = CameraActivity.getImagePath(data);
            // With an empty path nothing happens: no preview and no upload.
            if (!TextUtils.isEmpty(imagePath)) {
                // The new photo is previewed from the local file with the same circle crop that
                // setUserinfo uses. The preview does not depend on the upload call that follows.
                Glide.with(this)
                        .load(new File(imagePath))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivUserPhoto);
                presenter.setUserPhoto(new File(imagePath));
            }
        }
    }

    @Override
    public void setUserinfo(UserinfoBean userinfoBean) {
        // Each call overwrites every displayed field and the certification flag, so a refetch
        // fully replaces what is shown.
        tvNickname.setText(userinfoBean.getName());
        tvSex.setText(userinfoBean.getSex());
        tvBirthday.setText(userinfoBean.getBirthday());
        // userStatus 1 means certified.
        isCertification = 1 == userinfoBean.getUserStatus();
        // The real-name row's label and its click behaviour both follow this flag.
        tvCer.setText(isCertification ? "已认证" : "未认证");
        // The placeholder image shows while the head portrait loads.
        Glide.with(this)
                .load(userinfoBean.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.user_default_profile))
                .into(ivUserPhoto);
    }

    @Subscribe
    public void onEventMainThread(ToRefreshUserinfoEvent event) {
        // Events with isRefresh false are ignored.
        if (event.isRefresh()) {
            presenter.getUserInfo(TFApplication.getInstance().getUser_2().getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
