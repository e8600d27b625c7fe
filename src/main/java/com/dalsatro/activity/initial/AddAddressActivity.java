/*
 * One form serves both adding and editing. initView reads the extras to pick the mode and fill the
 * fields, and the save button validates the fields and calls either addNewAddressData or
 * updateAddressData on the presenter. Results come back through showMsgDialog, which closes the
 * screen once the user confirms a message ending in 成功.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.canyinghao.candialog.CanBaseDialog;
import com.canyinghao.candialog.CanDialog;
import com.canyinghao.candialog.CanDialogInterface;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ShoppingAddressListBean;
import com.dalsatro.contact.AddAddressContact;
import com.dalsatro.presenter.AddAddressPresenter;
import com.dalsatro.utils.StringUtils;

/**
 * 新增或编辑收货地址。EXTRA_ADDRESS_IS_ADD为true时新增；否则编辑EXTRA_ADDRESS_DETAIL这条地址，
 * 也可以删除它。
 */
public class AddAddressActivity extends MVPBaseActivity<AddAddressContact.presenter> implements AddAddressContact.view {

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtArea;
    private EditText edtAddress;
    private CheckBox cbDefault;
    private Button btnSave;
    private Button btnDelete;

    private boolean isAdd;
    /**
     * Set only from the EXTRA_ADDRESS_DETAIL extra; it is non-null whenever isAdd is false, which
     * the save and delete handlers rely on.
     */
    private ShoppingAddressListBean.RecordsBean addressBean;

    @Override
    public AddAddressPresenter initPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // initView runs before initListener because the listeners use the fields it assigns.
        initView();
        initListener();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        edtName = (EditText) findViewById(R.id.edt_name);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtArea = (EditText) findViewById(R.id.edt_area);
        edtAddress = (EditText) findViewById(R.id.edt_address);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnDelete = (Button) findViewById(R.id.btn_delete);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing flag counts as adding, as does having no extras at all.
            isAdd = bundle.getBoolean("EXTRA_ADDRESS_IS_ADD", true);
            addressBean = (ShoppingAddressListBean.RecordsBean) bundle.getSerializable("EXTRA_ADDRESS_DETAIL");
        } else {
            isAdd = true;
        }
        if (!isAdd && addressBean != null) {
            tvTitle.setText("编辑地址");
            edtName.setText(addressBean.getConsigneeName());
            edtPhone.setText(addressBean.getConsigneePhone());
            edtArea.setText(addressBean.getProvincialUrbanArea());
            edtAddress.setText(addressBean.getConsigneeAddress());
            cbDefault.setChecked(addressBean.isIsDefaultAddress());
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            // Edit mode without an address bean falls back to adding, so the screen never edits
            // with a null bean.
            isAdd = true;
            tvTitle.setText("新增地址");
            btnDelete.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtName.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                String area = edtArea.getText().toString().trim();
                String address = edtAddress.getText().toString().trim();
                // Fields are checked in the order name, phone, area, address. Only emptiness is
                // checked, and the first empty field stops the save with a toast.
                if (StringUtils.isEmpty(name)) {
                    showToast("收货人不能为空");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (StringUtils.isEmpty(area)) {
                    showToast("所在地区不能为空");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    showToast("详细地址不能为空");
                    return;
                }
                // The default flag goes to the presenter as 1 when checked and 0 otherwise.
                int isDefault = cbDefault.isChecked() ? 1 : 0;
                if (isAdd) {
                    presenter.addNewAddressData(name, phone, area, address, isDefault);
                } else {
                    // The id is sent as a string; for example, an id of 42 becomes "42".
                    presenter.updateAddressData(String.valueOf(addressBean.getId()), name, phone, area, address, isDefault);
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only in edit mode, since the delete button is hidden when adding, so
                // addressBean is set here.
                presenter.deleteAddressData(String.valueOf(addressBean.getId()));
            }
        });
    }

    /**
     * 添加、修改、删除成功后按确定返回地址列表
     */
    @Override
    public void showMsgDialog(final String msg) {
        // Replaces the base dialog. It cannot be cancelled, so the user must press 确定 to leave it.
        new CanDialog.Builder(AddAddressActivity.this)
                .setIconType(13)
                .setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", true, new CanDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(CanBaseDialog dialog, int which,
                                        CharSequence btnContent, boolean[] checkedItems) {
                        // Only a message ending in 成功 closes the screen; a failure message keeps
                        // the form open for another try, and a null message never closes it.
                        if (msg != null && msg.endsWith("成功")) {
                            finish();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }
}
