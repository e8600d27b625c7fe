/*
 * Screen for setting a nickname. The complete action rejects blank input and otherwise passes the
 * trimmed text to the presenter that initPresenter creates. The outcome returns through
 * showMsgDialog, which posts a sticky user-info refresh event and shows a message whose button
 * closes the screen. The back icon closes the screen without sending anything.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.contact.SetNicknameContact;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.presenter.SetNicknamePresenter;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class SetNicknameActivity extends MVPBaseActivity<SetNicknameContact.presenter> implements SetNicknameContact.view {

    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first because initListener dereferences the bound views.
        setContentView(R.layout.activity_set_nickname);

        initView();
        initListener();
    }

    @Override
    public SetNicknamePresenter initPresenter() {
        return new SetNicknamePresenter(this);
    }

    private void initView() {

    }

    private void initListener() {
        // Leaves without contacting the presenter, so typed text is discarded.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty, and "  abc " is
                // sent as "abc".
                if (StringUtils.isEmpty(edtNickname.getText().toString().trim())) {
                    showToast("昵称不能为空");
                } else {
                    // No length or character rule is applied to the nickname here.
                    presenter.setNickname(edtNickname.getText().toString().trim());
                }
            }
        });
    }


    @Override
    public void showMsgDialog(String msg) {
        // The sticky post keeps the latest refresh request for subscribers that register later.
        EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));
        // The dialog cannot be cancelled, and pressing its button finishes this activity.
        new CanDialog.Builder(SetNicknameActivity.this)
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
