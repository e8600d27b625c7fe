/*
 * Collects the old password and a new one typed twice, checks the form locally, and passes it to
 * the presenter's setNewLoginPassword. A successful change comes back through setSuccess, which
 * shows a dialog that closes the screen.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.PasswordContact;
import com.dalsatro.presenter.PasswordPresenter;
import com.dalsatro.utils.StringUtils;

/**
 * 修改登录密码：原密码、新密码和确认密码
 */
public class SetLoginPasswordActivity extends MVPBaseActivity<PasswordContact.presenter> implements PasswordContact.view {

    private EditText edtOldPassword;
    private EditText edtPassword;
    private EditText edtRePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_password);
        initView();
    }

    @Override
    public PasswordPresenter initPresenter() {
        return new PasswordPresenter(this);
    }

    private void initView() {
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        edtOldPassword = (EditText) findViewById(R.id.edt_old_password);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        edtRePassword = (EditText) findViewById(R.id.edt_re_password);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed before both checking and sending, so a password typed with
                // outer spaces is sent without them.
                String oldPassword = edtOldPassword.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                String rePassword = edtRePassword.getText().toString().trim();
                // Checks stop at the first failure: old password, new password, then match. Unlike
                // the trade password screen there is no length rule, so any non-empty new password
                // passes. An empty confirmation fails the equals check because the new password is
                // already known to be non-empty.
                if (StringUtils.isEmpty(oldPassword)) {
                    showToast("原密码不能为空");
                } else if (StringUtils.isEmpty(password)) {
                    showToast("新密码不能为空");
                } else if (!StringUtils.equals(password, rePassword)) {
                    showToast("两次密码不一致");
                } else {
                    // The confirmation is forwarded too, although it equals the new password here.
                    presenter.setNewLoginPassword(oldPassword, password, rePassword);
                }
            }
        });
    }

    @Override
    public void sendSuccess() {
    }

    @Override
    public void setSuccess() {
        // Non-cancelable, so the user leaves only through the confirm button, whose handler
        // finishes the activity.
        new CanDialog.Builder(SetLoginPasswordActivity.this)
                .setIconType(13)
                .setTitle("提示").setMessage("修改成功")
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
