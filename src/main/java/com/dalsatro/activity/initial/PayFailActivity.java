/*
 * Shows a failed payment with the reason passed as EXTRA_PAY_MESSAGE and offers two exits.
 * Complete closes this screen together with OnlinePayActivity and SubmitForestOrderActivity; pay
 * again calls the base class's finishActivity and closes nothing else here. Back presses are
 * swallowed, so the buttons are the only way out.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.utils.ActivityManager;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.utils.StringUtils;

public class PayFailActivity extends MVPBaseActivity {


    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.btn_re_pay)
    Button btnRePay ;
    @BindView(R.id.tv_msg)
    TextView tvMsg ;

    private String msg  ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_pay_fail);
        Log.e("TAG" , "失敗原因------------");
        ButterKnife.bind(this);

        initView();
        initListener();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; this screen only displays a result.
        return null;
    }

    private void initView(){
        msg = getIntent().getStringExtra("EXTRA_PAY_MESSAGE") ;
        Log.e("TAG" , "msg-------------"+msg);

        // A missing or empty message leaves tv_msg with its layout text.
        if(!StringUtils.isEmpty(msg)){
            tvMsg.setText(msg);
        }
    }

    private void initListener(){
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish only schedules this activity's close, so the two ActivityManager calls
                // below still run.
                ActivityManager.getAppInstance().finishActivity(OnlinePayActivity.class);
                ActivityManager.getAppInstance().finishActivity(SubmitForestOrderActivity.class);
            }
        });

        btnRePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }



    @Override
    public void onBackPressed() {

    }
}
