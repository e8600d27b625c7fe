// Stand-in for the NumberCodeView library's BottomSheetNumberCodeViewActivity: a sheet at the
// bottom of the screen where the user types a six-digit code (the trade password). Confirm
// gives it back to the caller's onActivityResult: request code 1001, RESULT_OK, the code in the
// extra "KeyDataNumber"; cancel or back gives RESULT_CANCELED.
package com.lkp.numbercodeview.bottomsheet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the sheet in code: a title, a number field capped at six characters by a length filter,
 * and cancel and confirm buttons splitting one row. A text watcher enables confirm only while the
 * field holds exactly six characters, and the confirm handler checks that length again before
 * returning the text. When the password extra is missing it counts as true, so the field adds the
 * password variation to its number input type.
 */
public class BottomSheetNumberCodeViewActivity extends Activity {

    private static final int REQUEST_CODE = 1001;
    private static final String KEY_DATA_NUMBER = "KeyDataNumber";
    private static final String EXTRA_PASSWORD = "password";
    private static final int CODE_LENGTH = 6;

    /** password: true shows the typed digits as dots. */
    public static void show(Activity activity, boolean password) {
        Intent intent = new Intent(activity, BottomSheetNumberCodeViewActivity.class);
        intent.putExtra(EXTRA_PASSWORD, password);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private EditText codeView;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        sheet.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("请输入6位密码");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        sheet.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        codeView = new EditText(this);
        boolean password = getIntent().getBooleanExtra(EXTRA_PASSWORD, true);
        codeView.setInputType(InputType.TYPE_CLASS_NUMBER
                | (password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0));
        codeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        codeView.setGravity(Gravity.CENTER);
        codeView.setTextColor(Color.BLACK);
        codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        codeView.setLetterSpacing(0.5f);
        sheet.addView(codeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText("取消");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        confirm = new Button(this);
        confirm.setText("确定");
        confirm.setEnabled(false);
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sheet.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(sheet, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                confirm.setEnabled(s.length() == CODE_LENGTH);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeView.getText().toString();
                if (code.length() != CODE_LENGTH) {
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(KEY_DATA_NUMBER, code));
                finish();
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
