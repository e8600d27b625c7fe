/*
 * Shows a user's reward summary, with tiles that depend on the user type. initView reads the
 * cached user and, for types 3, 5 and 7, sets the type label, hides unused tiles and attaches
 * click handlers; other types get none of these. onCreate then asks the presenter for data, which
 * returns through setData. setData stores the bean the click handlers read, fills the tile texts
 * for the same types, and sets points, name, avatar and total. Until setData runs, every tile
 * click does nothing because bean is still null.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.bean.User;
import com.dalsatro.bean.WealthCenterBean;
import com.dalsatro.contact.WealthCenterContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.presenter.WealthCenterPresenter;
import com.dalsatro.utils.GlideRoundTransform;

public class WealthCenterActivity extends MVPBaseActivity<WealthCenterContact.presenter> implements WealthCenterContact.view {
    @BindView(R.id.rl_my_team)
    RelativeLayout rlMyTeam;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_center0)
    RelativeLayout rlCenter0;
    @BindView(R.id.rl_center1)
    RelativeLayout rlCenter1;
    @BindView(R.id.rl_center2)
    RelativeLayout rlCenter2;
    @BindView(R.id.rl_center3)
    RelativeLayout rlCenter3;
    @BindView(R.id.tv_center0)
    TextView tvCenter0;
    @BindView(R.id.tv_center0_money)
    TextView tvCenter0Money;
    @BindView(R.id.tv_center1)
    TextView tvCenter1;
    @BindView(R.id.tv_center1_money)
    TextView tvCenter1Money;
    @BindView(R.id.tv_center2)
    TextView tvCenter2;
    @BindView(R.id.tv_center2_money)
    TextView tvCenter2Money;
    @BindView(R.id.tv_center3)
    TextView tvCenter3;
    @BindView(R.id.tv_center3_money)
    TextView tvCenter3Money;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_wealth)
    TextView tvWealth;
    /**
     * Read once in initView and reused by setData to choose which reward fields go on which tile.
     */
    private User user;
    /**
     * Latest presenter result. It is null until setData first runs, and every tile handler checks
     * it before opening a detail screen.
     */
    private WealthCenterBean bean;

    @Override
    public WealthCenterPresenter initPresenter() {
        return new WealthCenterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarWhiteColor();
        setContentView(R.layout.activity_wealth_center);
        initView();
        initListener();
        // Runs after initView, so user is already set when setData switches on its type.
        presenter.getCenterData();
    }

    private void initView() {
        user = TFApplication.getInstance().getUser_2();
        if(user != null){
            // Types other than 3, 5 and 7 match no case, so they get no label, no tile hiding and
            // no tile handlers.
            switch (user.getUserType()) {
                case 3:
                    tvUserType.setText("创客");
                    // Type 3 uses two tiles: DistrReward on tile 0 and RecomReward on tile 1.
                    // Tiles 2 and 3 are GONE, so they take no space.
                    rlCenter2.setVisibility(View.GONE);
                    rlCenter3.setVisibility(View.GONE);
                    rlCenter0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail screen only when data has arrived and the cash
                            // string parses to a non-zero number. For example, "0.00" parses to
                            // 0.0 and the click is ignored, while "12.50" opens
                            // PerformanceAwardActivity.
                            if(bean == null || 0 == Double.valueOf(bean.getDistrReward().getDistrRewardCash())){
                                return;
                            }
                            startActivity(new Intent(mContext, PerformanceAwardActivity.class));
                        }
                    });
                    rlCenter1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bean == null || 0 == Double.valueOf(bean.getRecomReward().getRecomRewardCash())){
                                return;
                            }
                            startActivity(new Intent(mContext, RecommendAwardActivity.class));
                        }
                    });
                    // Tile 1 gets a different background in the two-tile layouts of types 3 and 5.
                    rlCenter1.setBackground(getResources().getDrawable(R.drawable.ic_back_center2));
                    break;
                case 5:
                    // Same tiles, handlers and background as type 3; only the label differs.
                    tvUserType.setText("创客股东");
                    rlCenter2.setVisibility(View.GONE);
                    rlCenter3.setVisibility(View.GONE);
                    rlCenter0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bean == null || 0 == Double.valueOf(bean.getDistrReward().getDistrRewardCash())){
                                return;
                            }
                            startActivity(new Intent(mContext, PerformanceAwardActivity.class));
                        }
                    });
                    rlCenter1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bean == null || 0 == Double.valueOf(bean.getRecomReward().getRecomRewardCash())){
                                return;
                            }
                            startActivity(new Intent(mContext, RecommendAwardActivity.class));
                        }
                    });
                    rlCenter1.setBackground(getResources().getDrawable(R.drawable.ic_back_center2));
                    break;
                case 7:
                    tvUserType.setText("服务商");
                    // Type 7 uses three tiles. Tile 3 is INVISIBLE rather than GONE, so it still
                    // takes its space in the layout.
                    rlCenter3.setVisibility(View.INVISIBLE);
                    rlCenter0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tile 0 is gated on ServicerChannelReward cash but opens the same
                            // screen as tile 0 for types 3 and 5.
                            if(bean == null || 0 == Double.valueOf(bean.getServicerChannelReward().getServiceRewardCash())){
                                return;
                            }
                            startActivity(new Intent(mContext, PerformanceAwardActivity.class));
                        }
                    });
                    rlCenter1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tile 1 is gated on ServicerPercentReward cash and opens
                            // PerformanceHoldActivity instead.
                            if(bean == null || 0 == Double.valueOf(bean.getServicerPercentReward().getServicerRewardCash())){
                                return;
                            }
                            startActivity(new Intent(mContext, PerformanceHoldActivity.class));
                        }
                    });
                    rlCenter2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For this type RecomReward moves from tile 1 to tile 2, with the same
                            // zero check.
                            if(bean == null || 0 == Double.valueOf(bean.getRecomReward().getRecomRewardCash())){
                                return;
                            }
                            startActivity(new Intent(mContext, RecommendAwardActivity.class));
                        }
                    });
                    break;
            }
        }
    }

    /**
     * These three listeners are attached for every user type, whatever initView did.
     */
    private void initListener() {
        rlHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WealthHistoryActivity.class));
            }
        });
        rlMyTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyTeamActivity.class));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Stores the bean first so the tile handlers can use it, then fills the tiles with the same
     * mapping as initView. Types 3 and 5 show DistrReward and RecomReward on tiles 0 and 1, while
     * type 7 shows ServicerChannelReward, ServicerPercentReward and RecomReward on tiles 0 to 2.
     * Reads the user set by initView.
     */
    @Override
    public void setData(WealthCenterBean bean) {
        this.bean = bean;
        switch (user.getUserType()) {
            case 3:
            case 5:
                tvCenter0.setText(bean.getDistrReward().getRewardName());
                tvCenter0Money.setText(bean.getDistrReward().getDistrRewardCashFormat());
                tvCenter1.setText(bean.getRecomReward().getRewardName());
                tvCenter1Money.setText(bean.getRecomReward().getRecomRewardCashFormat());
                break;
            case 7:
                tvCenter0.setText(bean.getServicerChannelReward().getRewardName());
                tvCenter0Money.setText(bean.getServicerChannelReward().getServiceRewardCashFormat());
                tvCenter1.setText(bean.getServicerPercentReward().getRewardName());
                tvCenter1Money.setText(bean.getServicerPercentReward().getServicerRewardCashFormat());
                tvCenter2.setText(bean.getRecomReward().getRewardName());
                tvCenter2Money.setText(bean.getRecomReward().getRecomRewardCashFormat());
                break;
        }
        // Points, name, avatar and total are set for every user type, including those no case
        // above matched.
        tvPoint.setText("积分：" + bean.getTotalScore());

        // Name and avatar are fetched again from the application instance rather than from the
        // user field.
        tvUserName.setText(TFApplication.getInstance().getUser_2().getName());
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_user_photo);
        // Avatar uses a round transform with radius 60, a 300 by 300 decode size and source-data
        // disk caching; the next apply adds the default user image as placeholder.
        options = RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 60)).override(300, 300).
                diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(mContext)
                .load(TFApplication.getInstance().getUser_2().getHeadPortrait())
                .apply(options).apply(new RequestOptions().placeholder(R.drawable.ic_user_photo))
                .into(ivUserPhoto);

        // The total uses the bean's preformatted string, as the tile amounts do.
        tvWealth.setText(bean.getTotalRewardFormat());
    }
}
