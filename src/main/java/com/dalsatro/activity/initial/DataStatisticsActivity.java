/*
 * Screen with a back button and a WebView, backed by a DataStatisticsPresenter that receives this
 * activity as its view. saveData is the view callback for a DataStatisticsBean.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.DataStatisticsBean;
import com.dalsatro.contact.DataStatsticsContact;
import com.dalsatro.presenter.DataStatisticsPresenter;

public class DataStatisticsActivity extends MVPBaseActivity<DataStatsticsContact.presenter> implements DataStatsticsContact.view {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_data_statistics);
        initView();
        initListener();
    }

    @Override
    public DataStatsticsContact.presenter initPresenter() {
        // The presenter gets this activity as its view.
        return new DataStatisticsPresenter(this);
    }

    private void initView() {
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void saveData(final DataStatisticsBean data) {
        // The body is posted with runOnUiThread, so saveData can be called from any thread; a null
        // bean ends the run there, and a non-null bean is not read further in this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data == null) return;
            }
        });
    }
}
