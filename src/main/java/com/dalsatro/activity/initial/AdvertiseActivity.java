/*
 * Shows promotion statistics. On start it asks AgentPresenter for promotion info, and the
 * presenter answers through saveData(AdvertiseBean), which writes six values into the text views.
 * The back arrow closes the screen, the seventh row opens AgentActivity and the eighth opens a web
 * page with the user's token in its query string. The AgentBean callback is part of the shared
 * view contract and does nothing here.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.api.Contact;
import com.dalsatro.bean.AdvertiseBean;
import com.dalsatro.bean.AgentBean;
import com.dalsatro.contact.AgentContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.AgentPresenter;
import com.dalsatro.utils.ActivitySkipUtil;

public class AdvertiseActivity extends MVPBaseActivity<AgentContact.presenter> implements AgentContact.view
{

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.advertise_l1)
    LinearLayout advertise_l1;

    @BindView(R.id.advertise_l2)
    LinearLayout advertise_l2;

    @BindView(R.id.advertise_l3)
    LinearLayout advertise_l3;

    @BindView(R.id.advertise_l4)
    LinearLayout advertise_l4;

    @BindView(R.id.advertise_l5)
    LinearLayout advertise_l5;

    @BindView(R.id.advertise_l6)
    LinearLayout advertise_l6;

    @BindView(R.id.advertise_l7)
    LinearLayout advertise_l7;

    @BindView(R.id.advertise_l8)
    LinearLayout advertise_l8;

    @BindView(R.id.advertise_tv1)
    TextView advertise_tv1;

    @BindView(R.id.advertise_tv2)
    TextView advertise_tv2;

    @BindView(R.id.advertise_tv3)
    TextView advertise_tv3;

    @BindView(R.id.advertise_tv4)
    TextView advertise_tv4;

    @BindView(R.id.advertise_tv5)
    TextView advertise_tv5;

    @BindView(R.id.advertise_tv6)
    TextView advertise_tv6;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise);
        initView();
        initListener();
    }

    /**
     * Returns the presenter that initView later calls; it receives this activity as its view.
     */
    @Override
    public AgentContact.presenter initPresenter()
    {
        return new AgentPresenter(this);
    }

    private void initListener()
    {
        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AdvertiseActivity.this.finish();
            }
        });

        advertise_l7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the agent list screen on top of this one.
                startActivity(new Intent(AdvertiseActivity.this ,AgentActivity.class));
            }
        });

        advertise_l8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The URL is Contact.WEB_URL followed by ?token= and the token of TFApplication's
                // current user, read at click time.
                ActivitySkipUtil.toCommonWebActivity(mContext,"数据统计", Contact.WEB_URL.concat("?token=") +  TFApplication.getInstance().getUser_2().getToken());
            }
        });
    }

    private void initView()
    {
        // Only starts the request; the values arrive later through saveData(AdvertiseBean).
        presenter.getPromotionInfo();
    }

    @Override
    public void saveData(AgentBean data)
    {

    }

    @Override
    public void saveData(AdvertiseBean data)
    {
        // The presenter may deliver its result on a background thread, so the view updates are
        // posted to the UI thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Concatenating with a string turns each value into text before it is shown.
                advertise_tv1.setText(data.getTodayCommission() + "");
                advertise_tv2.setText(data.getYesterdayCommission() + "");
                advertise_tv3.setText(data.getTodayOrderCount() + "");
                advertise_tv4.setText(data.getTotalCommission() + "");
                advertise_tv5.setText(data.getPromotionCount() + "");
                advertise_tv6.setText(data.getTotalOrderCount() + "");
            }
        });
    }
}
