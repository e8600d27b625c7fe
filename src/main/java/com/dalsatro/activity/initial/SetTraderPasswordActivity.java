/*
 * Screen for setting a trade password without asking for an old one. The user enters a password
 * and its confirmation, both checked locally before the presenter from initPresenter is asked to
 * store them. The displayed id comes from the logged-in user held by the application instance. The
 * result returns through showMsgDialog, which posts a sticky user-info refresh event and shows a
 * message whose button finishes the activity.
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
import com.dalsatro.contact.SetTraderPasswordContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.presenter.SetTraderPasswordPresenter;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class SetTraderPasswordActivity extends MVPBaseActivity<SetTraderPasswordContact.presenter> implements SetTraderPasswordContact.view {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_re_password)
    EditText edtRePasssword;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;

    /**
     * Holds the intent extra, which may be null. It is not what the label finally shows.
     */
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initView reads the bound views.
        setContentView(R.layout.activity_set_trader_password);

        initView();
        initListener();
    }

    @Override
    public SetTraderPasswordPresenter initPresenter() {
        return new SetTraderPasswordPresenter(this);
    }

    private void initView() {
        userId = getIntent().getStringExtra("EXTRA_USER_ID");
        tvUserId.setText(userId);
        // The logged-in user's id replaces the one passed in the intent
        tvUserId.setText(""+ TFApplication.getInstance().getUser_2().getId());

        // Closes the screen without submitting anything.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first failure. "12345" gives the six-character prompt,
                // and a blank confirmation after a valid password gives the confirm-empty prompt.
                if (StringUtils.isEmpty(edtPassword.getText().toString().trim())) {
                    showToast("新交易密码不能为空");
                } else if (6 != StringUtils.length(edtPassword.getText().toString().trim())) {
                    showToast("请输入6位交易密码");
                } else if (StringUtils.isEmpty(edtRePasssword.getText().toString().trim())) {
                    showToast("确认密码不能为空");
                } else if (!StringUtils.equals(edtPassword.getText().toString().trim(), edtRePasssword.getText().toString().trim())) {
                    showToast("两次密码不一致");
                } else {
                    // Reached only when all four checks pass, for example with "123456" in both
                    // fields.
                    presenter.setTradePassword(edtPassword.getText().toString(), edtRePasssword.getText().toString());
                }

            }
        });
    }

    @Override
    public void showMsgDialog(String msg) {
        // Posted sticky and before the dialog shows, so the refresh request stands even if the
        // dialog is never answered.
        EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));
        // The dialog cannot be cancelled. Its single button finishes the activity.
        new CanDialog.Builder(SetTraderPasswordActivity.this)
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

    private void initListener() {
    }
}
