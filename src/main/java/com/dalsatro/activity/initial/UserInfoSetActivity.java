/*
 * Runs a settings screen with one row per password, profile, withdrawal-data and logout action. It
 * reads a UserinfoBean from the launching intent and then wires a click listener to each row.
 * Password rows branch on whether the stored user already has a trade password. Logout goes
 * through a confirmation dialog, posts a LogoutBean event and asks the presenter to log out. The
 * presenter's callback showLogout() then clears local state and moves to the SMS login screen.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.LogoutBean;
import com.dalsatro.bean.UserinfoBean;
import com.dalsatro.contact.UserInfoSetContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.UserInfoSetPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

import org.greenrobot.eventbus.EventBus;

public class UserInfoSetActivity extends MVPBaseActivity<UserInfoSetContact.presenter> implements UserInfoSetContact.view{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_trader_password)
    RelativeLayout rlTraderPassword;
    @BindView(R.id.rl_login_password)
    RelativeLayout rlLoginPassword;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.rl_withdraw_data)
    RelativeLayout rlWithdrawData;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.rl_trader_password_reset)
    RelativeLayout rlReSetTraderPassword;

    private UserinfoBean userinfoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and initListener dereference the bound views and the intent extras, so they run
        // only after the layout is set.
        setContentView(R.layout.activity_userinfo_set);

        initView();
        initListener();
    }

    @Override
    public UserInfoSetPresenter initPresenter() {
        // The presenter receives this activity as its view, which is how showLogout() is reached
        // after presenter.logout().
        return new UserInfoSetPresenter(this);
    }

    private void initView(){
        // The bean is stored under the key "EXTRA_ADDRESS_IS_ADD"; getExtras() must be non-null,
        // and the reset and profile rows later use this bean, so callers have to supply it.
        userinfoBean= (UserinfoBean) getIntent().getExtras().getSerializable("EXTRA_ADDRESS_IS_ADD");
    }

    private void initListener(){
        rlTraderPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while getUser_2() returns null.
                if(TFApplication.getInstance().getUser_2()!=null){
                    // When getHaveTrade() is false, the first-time setup screen opens; otherwise
                    // the change-password screen opens. Both receive the user's id.
                    if(!TFApplication.getInstance().getUser_2().getHaveTrade()){//未设置交易密码
                        ActivitySkipUtil.toSetTraderPasswordActivity(mContext,
                                TFApplication.getInstance().getUser_2().getId());
                    }else{
                        ActivitySkipUtil.toSetNewTraderPasswordActivity(mContext,
                                TFApplication.getInstance().getUser_2().getId());
                    }
                }
            }
        });

        rlReSetTraderPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TFApplication.getInstance().getUser_2()!=null){
                    // Same first-time check as the row above, but an existing password leads to
                    // the reset flow, which also needs the username from the intent's bean.
                    if(!TFApplication.getInstance().getUser_2().getHaveTrade()){//未设置交易密码
                        ActivitySkipUtil.toSetTraderPasswordActivity(mContext,
                                TFApplication.getInstance().getUser_2().getId());
                    }else{
                        ActivitySkipUtil.resetTradePwdActivity(mContext,
                                TFApplication.getInstance().getUser_2().getId(),
                                userinfoBean.getUsername());
                    }
                }
            }
        });

        rlLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login-password screen directly with an Intent that carries no extras.
                startActivity(new Intent(UserInfoSetActivity.this,SetLoginPasswordActivity.class));
            }
        });

        rlUserinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same bean read in initView to the profile screen.
                ActivitySkipUtil.toUserInfoActivity(mContext,userinfoBean);
            }
        });

        rlWithdrawData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toWithdrawDataActivity(mContext,false);
            }
        });

        rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoSetActivity.this.finish();
            }
        });
    }


    /**
     * Cancel only dismisses the dialog; confirm starts the logout sequence.
     */
    private void showLogoutDialog() {

        new CanDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出吗？")
                .setCancelable(true)
                .setNegativeButton("取消", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which, CharSequence text, boolean[] checkState) {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which, CharSequence text, boolean[] checkState) {
                        dialog.dismiss();
                        // The event is posted on confirmation, before presenter.logout() is even
                        // called, so subscribers get it whatever the logout call's outcome.
                        EventBus.getDefault().post(new LogoutBean());
                        presenter.logout();
                    }
                }).show();

    }


    /**
     * View callback for a finished logout. It deletes the push alias with sequence 1 and clears
     * the stored user, so getUser_2() returns null afterwards. It then opens SMS login and
     * finishes, which removes this screen from the back stack.
     */
    @Override
    public void showLogout() {
        //删除极光推送别名
        JPushInterface.deleteAlias(this, 1);

        TFApplication.getInstance().clearUser();
        ActivitySkipUtil.toSmsLoginActivity(mContext);
        finish();
    }
}
