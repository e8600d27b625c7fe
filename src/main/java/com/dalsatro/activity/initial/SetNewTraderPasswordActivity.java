/*
 * Screen for changing a trade password. It shows the user id passed in the launching intent and
 * checks the old, new and confirmation entries locally. Only when all checks pass does it hand the
 * three trimmed values to the presenter that initPresenter creates. The result comes back through
 * showMsgDialog, which asks for a user-info refresh and shows a message whose button closes the
 * screen.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.SetNewTraderPasswordContact;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.presenter.SetNewTraderPasswordPresenter;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class SetNewTraderPasswordActivity extends MVPBaseActivity<SetNewTraderPasswordContact.presenter> implements SetNewTraderPasswordContact.view {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_new_re_password)
    EditText edtNewRePassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Null when the intent has no EXTRA_USER_ID extra; TextView.setText then shows an empty label.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView because initView dereferences the bound view fields.
        setContentView(R.layout.activity_set_new_trader_password);

        initView();
        initListener();
    }

    @Override
    public SetNewTraderPasswordPresenter initPresenter() {
        return new SetNewTraderPasswordPresenter(this);
    }

    private void initView() {
        // getStringExtra returns null rather than throwing when the key is absent.
        userId = getIntent().getStringExtra("EXTRA_USER_ID");
        tvUserId.setText(userId);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one toast. Every check uses trimmed text, so " 123456 " counts as the six
                // characters 123456.
                if (StringUtils.isEmpty(edtOldPassword.getText().toString().trim())) {
                    showToast("旧交易密码不能为空");
                } else if (6 != StringUtils.length(edtOldPassword.getText().toString().trim())) {
                    showToast("请输入6位交易密码");
                } else if (StringUtils.isEmpty(edtNewPassword.getText().toString().trim())) {
                    showToast("新交易密码不能为空");
                } else if (6 != StringUtils.length(edtNewPassword.getText().toString().trim())) {
                    showToast("请输入6位交易密码");
                } else if (StringUtils.isEmpty(edtNewRePassword.getText().toString().trim())) {
                    showToast("确认密码不能为空");
                } else if (!StringUtils.equals(edtNewPassword.getText().toString().trim(), edtNewRePassword.getText().toString().trim())) {
                    showToast("两次密码不一致");
                } else {
                    // This is the only path that reaches the presenter. The confirmation is sent
                    // too, although it already equals the new password.
                    presenter.setNewTradePassword(edtOldPassword.getText().toString().trim(), edtNewPassword.getText().toString().trim(), edtNewRePassword.getText().toString().trim());

                }
            }
        });
    }

    private void initListener() {

    }



    @Override
    public void showMsgDialog(String msg) {
        // The event is posted sticky before the dialog appears. A subscriber that registers later
        // for sticky events, for example after this screen closes, still receives the latest
        // refresh request.
        EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));
        // The dialog is built non-cancelable, and its positive button finishes the activity.
        new CanDialog.Builder(SetNewTraderPasswordActivity.this)
                .setIconType(13)
                .setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which,
                                        CharSequence btnContent, boolean[] checkedItems) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
