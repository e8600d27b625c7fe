/*
 * Runs the daily check-in screen: the user's points, a row of seven day cells with their rewards,
 * a check-in button and a list of goods that can be exchanged. onCreate asks the presenter for the
 * check-in data, the rules page URL and the goods list, and the answers come back through
 * setSignInData, setPointService and setScoreGoods. Tapping the button or a goods row sends
 * doSignIn or doExchangeGoods. Their results arrive in setSignInCallBack and setExchangeCallBack,
 * which request fresh data, so the screen is redrawn by the same setters. The fields below keep
 * the last check-in data and the URL between these callbacks.
 */
package com.dalsatro.activity.initial;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.xubo.statusbarutils.StatusBarUtils;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.ScoreGoodsBean;
import com.dalsatro.bean.SignInBean;
import com.dalsatro.contact.SignInContact;
import com.dalsatro.fragment.initial.adapter.ScoreListAdapter;
import com.dalsatro.presenter.SignInPresent;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;
import com.dalsatro.view.SignInDlg;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends MVPBaseActivity<SignInContact.presenter> implements SignInContact.view {


    /**
     * Views are bound by id. Day cells 1 to 6 are LinearLayouts but day 7 is a RelativeLayout, so
     * code that handles all seven cells uses only methods common to View.
     */
    @BindView(R.id.iv_back)
    ImageView backView;
    /**
     * A TextView despite its name; tapping it opens the score list screen.
     */
    @BindView(R.id.tv_complete)
    TextView ivDetail;
    @BindView(R.id.iv_url)
    ImageView ivUrl;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    @BindView(R.id.tv_day_1)
    TextView tvDay1;
    @BindView(R.id.tv_day_2)
    TextView tvDay2;
    @BindView(R.id.tv_day_3)
    TextView tvDay3;
    @BindView(R.id.tv_day_4)
    TextView tvDay4;
    @BindView(R.id.tv_day_5)
    TextView tvDay5;
    @BindView(R.id.tv_day_6)
    TextView tvDay6;
    @BindView(R.id.tv_7)
    TextView tvDay7;
    @BindView(R.id.tv_day_1_gold)
    TextView tvDayGold1;
    @BindView(R.id.tv_day_2_gold)
    TextView tvDayGold2;
    @BindView(R.id.tv_day_3_gold)
    TextView tvDayGold3;
    @BindView(R.id.tv_day_4_gold)
    TextView tvDayGold4;
    @BindView(R.id.tv_day_5_gold)
    TextView tvDayGold5;
    @BindView(R.id.tv_day_6_gold)
    TextView tvDayGold6;
    @BindView(R.id.tv_7_gold)
    TextView tvDayGold7;
    @BindView(R.id.view_day1)
    LinearLayout viewDay1;
    @BindView(R.id.view_day2)
    LinearLayout viewDay2;
    @BindView(R.id.view_day3)
    LinearLayout viewDay3;
    @BindView(R.id.view_day4)
    LinearLayout viewDay4;
    @BindView(R.id.view_day5)
    LinearLayout viewDay5;
    @BindView(R.id.view_day6)
    LinearLayout viewDay6;
    @BindView(R.id.view_day7)
    RelativeLayout viewDay7;
    @BindView(R.id.tree_list)
    RecyclerView treeList;
    @BindView(R.id.btn_sign)
    Button btnSign;

    /**
     * The same list instance is passed to scoreListAdapter. setScoreGoods refills it in place, and
     * the item click handler indexes into it by row position, so rows and data stay aligned.
     */
    private List<ScoreGoodsBean.RecordsBean> treeListData = new ArrayList<>();
    private ScoreListAdapter scoreListAdapter;

    /**
     * Set from the last check-in data; true means today's check-in is done and the button stays
     * disabled.
     */
    private boolean signInToDay = false;
    /**
     * How many day cells showAlreadyCheck highlights; it always equals signInDay after
     * setSignInData.
     */
    private int checkNum;
    private int signInDay;
    /**
     * Null until setPointService supplies it; taps on ivUrl are ignored while it is null or empty.
     */
    private String pointServiceUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before initView so the views it configures exist.
        setContentView(R.layout.activity_sign_in);

        StatusBarUtils.setStatusBarColorLight(this, Color.parseColor("#5FD091"));
        initView();
        // Three independent requests; each answer comes back through its own view callback. The
        // goods request uses the same arguments as the reload in setExchangeCallBack.
        presenter.getSignInData();
        presenter.findPointService();
        presenter.getScoreGoods(20, 1);
    }


    /**
     * Wires the back and detail taps, sets up the goods list and prepares the check-in button and
     * rules icon.
     */
    private void initView() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        ivDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toScoreListActivity(SignInActivity.this);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter shares treeListData, so setScoreGoods only needs to refill it and call
        // notifyDataSetChanged.
        scoreListAdapter = new ScoreListAdapter(R.layout.item_score_list, treeListData);
        treeList.setLayoutManager(linearLayoutManager);
        treeList.setAdapter(scoreListAdapter);
        scoreListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes straight into treeListData because the adapter shows
                // that same list; the result arrives in setExchangeCallBack.
                presenter.doExchangeGoods(treeListData.get(position).getGoodsCode());
            }
        });
        treeList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.asset_detail_divider));

        // Disabled until setSignInData reports that today has not been checked in, so no check-in
        // can be sent before the status is known.
        btnSign.setEnabled(false);
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doSignIn();
            }
        });

        ivUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and an empty string alike, so nothing opens before
                // setPointService has delivered a URL.
                if (!TextUtils.isEmpty(pointServiceUrl)) {
                    ActivitySkipUtil.toCommonWebActivity(SignInActivity.this, "积分规则", pointServiceUrl);
                }
            }
        });
    }

    @Override
    public SignInContact.presenter initPresenter() {
        return new SignInPresent(this);
    }

    /**
     * Redraws the points, the total days label, the reward labels, the button state and the
     * highlighted cells from one server answer.
     */
    @Override
    public void setSignInData(SignInBean data) {
        // Concatenating with an empty string turns the value into a String whatever type
        // getScoreDesc returns, so setText receives text and not an int resource id.
        jifen.setText(data.getScoreDesc() + "");
        signInToDay = data.getSignInToDay();
        signInDay = data.getSignInDay();
        tvSignDays.setText("共计签到" + signInDay + "天");
        List<String> scoreRules = data.getScoreRules();
        // Reward labels are filled only when exactly seven values arrive, one per day cell in
        // order; any other count leaves the current labels unchanged.
        if (scoreRules.size() == 7) {
            tvDayGold1.setText(scoreRules.get(0) + "金币");
            tvDayGold2.setText(scoreRules.get(1) + "金币");
            tvDayGold3.setText(scoreRules.get(2) + "金币");
            tvDayGold4.setText(scoreRules.get(3) + "金币");
            tvDayGold5.setText(scoreRules.get(4) + "金币");
            tvDayGold6.setText(scoreRules.get(5) + "金币");
            tvDayGold7.setText(scoreRules.get(6) + "金币");
        }
        // If today is already done, the button is disabled and its text replaced; otherwise it is
        // enabled so doSignIn can be sent.
        if (signInToDay) {
            btnSign.setEnabled(false);
            btnSign.setText("今日已签到，明日在来吧");
        } else {
            btnSign.setEnabled(true);
        }
        // For example, signInDay 3 highlights cells 1 to 3, while 0 or any value above 7 leaves
        // every cell in the unchecked look.
        checkNum = data.getSignInDay();
        showAlreadyCheck(checkNum);
    }

    /**
     * Shows the server's reply text in a SignInDlg, then asks the presenter for the check-in data
     * again so points, days and the button are refreshed.
     */
    @Override
    public void setSignInCallBack(String data) {
        SignInDlg signInDlg = new SignInDlg();
        signInDlg.setData(data);
        signInDlg.show(getSupportFragmentManager(), "SignInDlg");
        presenter.getSignDataNoRefresh();
    }

    @Override
    public void setPointService(String data) {
        pointServiceUrl = data;
    }

    @Override
    public void setScoreGoods(ScoreGoodsBean data) {
        // Clearing first means a null response, null records or an empty page all leave the list
        // empty instead of showing stale goods.
        treeListData.clear();
        if (null != data) {
            List<ScoreGoodsBean.RecordsBean> records = data.getRecords();
            if (records != null && records.size() > 0) {
                treeListData.addAll(records);
            }
        }
        // Runs on every path, including the empty ones, so the adapter always matches
        // treeListData.
        scoreListAdapter.notifyDataSetChanged();
    }

    /**
     * An exchange changes both the points and the goods, so both requests are sent again.
     */
    @Override
    public void setExchangeCallBack() {
        presenter.getSignDataNoRefresh();
        presenter.getScoreGoods(20, 1);
    }

    /**
     * Cell n is highlighted for every n from 1 to checkNum. Case 4, for example, gives cells 1 to
     * 4 the check background with white day and reward text, while cells 5 to 7 keep the look set
     * by clearAllCheck.
     */
    private void showAlreadyCheck(int checkNum) {
        // Resetting first lets a smaller count than last time un-highlight the extra cells, and
        // makes values outside 1 to 7 show no highlight.
        clearAllCheck();
        switch (checkNum) {
            case 1:
                viewDay1.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay1.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold1.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                viewDay1.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay1.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold1.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay2.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay2.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold2.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 3:
                viewDay1.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay1.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold1.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay2.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay2.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold2.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay3.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay3.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold3.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 4:
                viewDay1.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay1.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold1.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay2.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay2.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold2.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay3.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay3.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold3.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay4.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay4.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold4.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 5:
                viewDay1.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay1.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold1.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay2.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay2.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold2.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay3.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay3.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold3.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay4.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay4.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold4.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay5.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay5.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold5.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 6:
                viewDay1.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay1.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold1.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay2.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay2.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold2.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay3.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay3.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold3.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay4.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay4.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold4.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay5.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay5.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold5.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay6.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay6.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold6.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 7:
                viewDay1.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay1.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold1.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay2.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay2.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold2.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay3.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay3.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold3.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay4.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay4.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold4.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay5.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay5.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold5.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay6.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay6.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold6.setTextColor(Color.parseColor("#FFFFFF"));
                viewDay7.setBackgroundResource(R.drawable.sign_bg_check);
                tvDay7.setTextColor(Color.parseColor("#FFFFFF"));
                tvDayGold7.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    /**
     * Gives every cell the unchecked background, dark day text and light grey reward text. This
     * must stay the exact reverse of what showAlreadyCheck changes, or highlights would remain
     * after a refresh.
     */
    private void clearAllCheck() {
        viewDay1.setBackgroundResource(R.drawable.sign_bg_uncheck);
        viewDay2.setBackgroundResource(R.drawable.sign_bg_uncheck);
        viewDay3.setBackgroundResource(R.drawable.sign_bg_uncheck);
        viewDay4.setBackgroundResource(R.drawable.sign_bg_uncheck);
        viewDay5.setBackgroundResource(R.drawable.sign_bg_uncheck);
        viewDay6.setBackgroundResource(R.drawable.sign_bg_uncheck);
        viewDay7.setBackgroundResource(R.drawable.sign_bg_uncheck);

        tvDay1.setTextColor(Color.parseColor("#222222"));
        tvDay2.setTextColor(Color.parseColor("#222222"));
        tvDay3.setTextColor(Color.parseColor("#222222"));
        tvDay4.setTextColor(Color.parseColor("#222222"));
        tvDay5.setTextColor(Color.parseColor("#222222"));
        tvDay6.setTextColor(Color.parseColor("#222222"));
        tvDay7.setTextColor(Color.parseColor("#222222"));

        tvDayGold1.setTextColor(Color.parseColor("#CECED0"));
        tvDayGold2.setTextColor(Color.parseColor("#CECED0"));
        tvDayGold3.setTextColor(Color.parseColor("#CECED0"));
        tvDayGold4.setTextColor(Color.parseColor("#CECED0"));
        tvDayGold5.setTextColor(Color.parseColor("#CECED0"));
        tvDayGold6.setTextColor(Color.parseColor("#CECED0"));
        tvDayGold7.setTextColor(Color.parseColor("#CECED0"));

    }

    /**
     * Empty: this screen does not react to this callback.
     */
    @Override
    public void setDataComplete() {

    }

    /**
     * Empty: this screen does not react to this callback.
     */
    @Override
    public void setLoadNoMoreData() {

    }
}
