/*
 * Shows an agent's order statistics for one month. On creation it asks the presenter for the
 * current month, and the date-picker icon lets the user ask for another month. Each request goes
 * out through getAgentInfo as a year-hyphen-month string. The presenter answers through saveData,
 * which posts the rendering to the UI thread, writes the order count and total amount, and
 * attaches a fresh adapter for the per-item amounts.
 */
package com.dalsatro.activity.initial;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.AgentStatisAdapter;
import com.dalsatro.bean.DataStatisticsBean;
import com.dalsatro.contact.DataStatsticsContact;
import com.dalsatro.presenter.DataStatisticsPresenter;

import java.util.Calendar;

public class AgentStatisticsActivity extends MVPBaseActivity<DataStatsticsContact.presenter>
             implements DataStatsticsContact.view
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total_data)
    TextView tvtoaldata;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_data_picker)
    ImageView ivDataPicker;
    Calendar calendar = Calendar.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_data_agent);
        initView();
        initListener();
    }

    @Override
    public DataStatsticsContact.presenter initPresenter() {
        return new DataStatisticsPresenter(this);
    }

    private void initListener()
    {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivDataPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataPicker();
            }
        });
    }

    /**
     * Calendar.MONTH is zero-based, so 1 is added. For March the index 2 becomes 3, and the key is
     * the year, a hyphen and "3", with no leading zero.
     */
    private void initView()
    {
        Calendar calendar=Calendar. getInstance();
        int year=calendar.get(calendar.YEAR);
        int mouth=calendar.get(calendar.MONTH)+1;
        presenter.getAgentInfo(year+"-"+mouth);
    }

    /**
     * The dialog opens on today's date, but only the chosen year and month are sent on; the day is
     * ignored.
     */
    public void showDataPicker() {
        // 设置默认显示
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so the same +1 keeps this key in
                // the same format as the one built in initView.
                presenter.getAgentInfo(year+"-"+(monthOfYear+1));

            }
        }, mYear, mMonth, mDay).show();
    }

    /**
     * View updates are posted with runOnUiThread so this can be called from any thread. A null
     * result returns early and leaves the screen showing what it already had.
     */
    @Override
    public void saveData(DataStatisticsBean data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data == null)
                    return;
                tvtoaldata.setText("订单数量："+data.getOrderNum()+"单      订单总额：¥ "+data.getAmount());
                // A new layout manager and adapter are set on every call, so each result replaces
                // the whole list instead of appending to it.
                recyclerView.setLayoutManager(new LinearLayoutManager(AgentStatisticsActivity.this));
                AgentStatisAdapter adapter = new AgentStatisAdapter(R.layout.item_agent_data,data.getAmountList());
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
