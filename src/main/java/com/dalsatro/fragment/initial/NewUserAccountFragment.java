/*
 * Builds the account screen: avatar, name, score and three promotion figures, plus a set of rows
 * that open other screens. Data loads only when the stored user has a non-empty token.
 * onActivityCreated requests user info and popularizer data, pull-to-refresh requests user info
 * and promotion info, and a ToRefreshUserinfoEvent requests user info again. The presenter answers
 * through setUserinfo, setPromotionInfo, setPopularizerData, refreshComplete and toAgreement.
 * Clicks arrive in onMyClick, where most rows check the token and send a logged-out user to SMS
 * login instead; EventBus registration lasts from onActivityCreated to onDestroyView.
 */
package com.dalsatro.fragment.initial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalsatro.R;
import com.dalsatro.activity.initial.AdvertiseActivity;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.bean.AdvertiseBean;
import com.dalsatro.bean.PopularizerBean;
import com.dalsatro.bean.UserinfoBean;
import com.dalsatro.contact.UserAccountContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.fragment.MVPBaseFragment;
import com.dalsatro.presenter.UserAccountPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.GlideCircleTransform;
import com.dalsatro.utils.RxView;
import com.dalsatro.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * As an RxView.Action1 of View, this fragment receives clicks from every view passed to
 * RxView.setOnClickListeners and handles them in onMyClick.
 */
public class NewUserAccountFragment extends MVPBaseFragment<UserAccountContact.presenter> implements UserAccountContact.view, RxView.Action1<View> {


    @BindView(R.id.swipe_view)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_profile)
    ImageView ivUserPhoto;
    @BindView(R.id.iv_message)
    ImageView messageView;
    @BindView(R.id.tv_today_fencheng)
    TextView todayFenCheng;
    @BindView(R.id.tv_last_fencheng)
    TextView lastFenCheng;
    @BindView(R.id.tv_toady_order)
    TextView todayOrder;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.linchan)
    RelativeLayout linchanView;
    @BindView(R.id.zengsong)
    RelativeLayout zengsongView;
    @BindView(R.id.jishou)
    RelativeLayout jishouView;
    @BindView(R.id.yaoqing)
    RelativeLayout yaoqingView;
    @BindView(R.id.kefu)
    RelativeLayout kefuView;
    @BindView(R.id.tuiguang)
    RelativeLayout tuiguangView;
    @BindView(R.id.setting)
    RelativeLayout settingView;
    @BindView(R.id.xieyi)
    RelativeLayout xieyiView;
    @BindView(R.id.about)
    RelativeLayout aboutView;
    @BindView(R.id.hangqing)
    RelativeLayout hangqingView;
    @BindView(R.id.Signin)
    TextView signView;
    @BindView(R.id.mairu)
    RelativeLayout mairuView;

    //用户头像参数
    private RequestOptions options;
    /**
     * Set by setUserinfo and handed to the profile and settings screens; it stays null until the
     * first user info arrives.
     */
    private UserinfoBean userinfoBean;
    /**
     * The invite page address, built from the API base URL, which the invite row opens once
     * popularizer data is present.
     */
    private static final String HTML = RetrofitFactory.getBaseUrl() + "page/invite_friends?type=Android";

    //推广数据
    private PopularizerBean popularizerBean;

    public static NewUserAccountFragment newInstance() {
        return new NewUserAccountFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        initListener();
        // Without a token no request is made, and the views keep their layout defaults.
        if (!StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
            presenter.getUserInfo(TFApplication.getInstance().getUser_2().getId());
            presenter.getPopularizerData();
        }
        showContentView();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With no token the spinner is stopped here, because no request will reach
                // refreshComplete, and the user is sent to SMS login.
                if (!StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
                    presenter.getUserInfo(TFApplication.getInstance().getUser_2().getId());
                    presenter.getPromotionInfo();
                } else {
                    smartRefreshLayout.finishRefresh();
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
            }
        });
        // All of these views share onMyClick, which tells them apart by view id.
        RxView.setOnClickListeners(this, messageView);
        RxView.setOnClickListeners(this, linchanView);
        RxView.setOnClickListeners(this, zengsongView);
        RxView.setOnClickListeners(this, jishouView);
        RxView.setOnClickListeners(this, yaoqingView);
        RxView.setOnClickListeners(this, tuiguangView);
        RxView.setOnClickListeners(this, settingView);
        RxView.setOnClickListeners(this, kefuView);
        RxView.setOnClickListeners(this, xieyiView);
        RxView.setOnClickListeners(this, aboutView);
        RxView.setOnClickListeners(this, ivUserPhoto);
        RxView.setOnClickListeners(this, mairuView);
        RxView.setOnClickListeners(this, hangqingView);
        RxView.setOnClickListeners(this, signView);

    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
    }

    @Override
    public void setUserinfo(UserinfoBean userinfoBean) {
        this.userinfoBean = userinfoBean;
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_user_photo);
        // Applies GlideCircleTransform with the white color to the avatar and caches the fetched
        // source data on disk (DiskCacheStrategy.DATA).
        options = RequestOptions
                .bitmapTransform(new GlideCircleTransform(mContext, 1, mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(getContext())
                .load(userinfoBean.getHeadPortrait())
                .apply(options)
                .apply(new RequestOptions().placeholder(R.drawable.user_default_profile))
                .into(ivUserPhoto);
        userName.setText(userinfoBean.getName());
        tvScore.setText("积分：" + userinfoBean.getScore());
        // Resets the three figures to zero; setPromotionInfo writes the real values when promotion
        // info arrives.
        todayFenCheng.setText("0" + "元");
        lastFenCheng.setText("0" + "元");
        todayOrder.setText("0" + "人");
    }

    @Override
    public void toAgreement(String title, String url) {
        // The title parameter is not used, so the page always opens with the fixed user agreement
        // title.
        ActivitySkipUtil.toCommonWebActivity(mContext, "用户协议", url);
    }

    @Override
    public void refreshComplete() {
        // Called by the presenter to stop the pull-to-refresh spinner started in the listener in
        // initListener.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onRefresh() {
        // Unlike the pull-to-refresh listener, this base-class hook requests only user info.
        super.onRefresh();
        if (!StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
            presenter.getUserInfo(TFApplication.getInstance().getUser_2().getId());
        }
    }

    @Override
    public void setPopularizerData(PopularizerBean popularizerBean) {
        this.popularizerBean = popularizerBean;
    }

    @Override
    public void setPromotionInfo(AdvertiseBean advertiseBean) {
        // A null response falls back to 0 for each figure, matching what setUserinfo writes.
        if (advertiseBean != null) {
            todayFenCheng.setText(advertiseBean.getTodayCommission() + "元");
            lastFenCheng.setText(advertiseBean.getYesterdayCommission() + "元");
            todayOrder.setText(advertiseBean.getTodayOrderCount() + "人");
        } else {
            todayFenCheng.setText("0" + "元");
            lastFenCheng.setText("0" + "元");
            todayOrder.setText("0" + "人");
        }
    }

    @Override
    public UserAccountContact.presenter initPresenter() {
        return new UserAccountPresenter(this);
    }

    @Override
    protected int setContent() {
        return R.layout.new_fragment_user_account;
    }

    @Override
    public void onMyClick(View v) {
        // The about, kefu and xieyi rows work without a token. Every other case checks the token
        // first and opens SMS login when it is empty.
        switch (v.getId()) {
            case R.id.Signin:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toSignInActivity(mContext);
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.about:
                ActivitySkipUtil.toAboutUsActivity(mContext);
                break;
            case R.id.hangqing:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toHangQingActivity(mContext);
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;

            case R.id.iv_message:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toMessageActivity(mContext);
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.iv_profile:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toUserInfoActivity(getContext(), userinfoBean);
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.jishou:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toConsignListActivity(getContext());
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.kefu:
                diallPhone();
                break;
            case R.id.linchan:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toAssetActivity(getContext());
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.mairu:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toMarketActivity(mContext);
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.setting:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toUserInfoSetActivity(getContext(), userinfoBean);
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.tuiguang:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    // The promotion row starts AdvertiseActivity directly rather than going
                    // through ActivitySkipUtil.
                    getContext().startActivity(new Intent(getContext(), AdvertiseActivity.class));
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.xieyi:
                // The presenter loads the agreement and answers through toAgreement, which opens
                // it in a web page.
                presenter.getAgreement();
                break;
            case R.id.yaoqing:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    // A tap made before any popularizer data exists only requests it.
                    // setPopularizerData stores the result, and a later tap then opens the invite
                    // page.
                    if (popularizerBean != null) {
                        ActivitySkipUtil.toShareWebViewActivity(mContext, "邀请好友", HTML, popularizerBean);
                    } else {
                        presenter.getPopularizerData();
                    }
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
            case R.id.zengsong:
                if (!(StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken()))) {
                    ActivitySkipUtil.toNewPresentListActivity(mContext);
                } else {
                    ActivitySkipUtil.toSmsLoginActivity(mContext);
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ToRefreshUserinfoEvent toRefreshUserinfoEvent) {
        if (toRefreshUserinfoEvent.isRefresh()) {
            // The request is skipped when the fragment is not added to an activity.
            if (isAdded()) {
                if (!StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
                    presenter.getUserInfo(TFApplication.getInstance().getUser_2().getId());
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onActivityCreated, which runs again
        // each time the view is recreated.
        EventBus.getDefault().unregister(this);
    }
}
