/*
 * A base support-library fragment that wraps each subclass layout in a shared frame with a header
 * bar, a tap-to-retry refresh view and a content container. It also supplies presenter wiring,
 * dialogs, toasts and screen metrics. onCreate builds the presenter, onCreateView inflates the
 * frame and the setContent layout and binds views with ButterKnife, and onActivityCreated looks up
 * the header and refresh views and hides both refresh and content. setUserVisibleHint and onResume
 * both route to visibleToUser, which runs firstLoad at most once per instance. onDestroyView
 * unbinds, detaches the presenter and closes any loading dialog.
 */
package com.dalsatro.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.widget.progress.UIProgressDialog;
import com.canyinghao.candialog.CanDialog;
import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.dalsatro.R;
import com.dalsatro.utils.SharePreferenceUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * P is the presenter type that subclasses build in initPresenter; the base itself only calls
 * detach on it.
 */
public abstract class MVPBaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P presenter;
    /**
     * Set in onAttach and null before it; getWindowWidth, getWindowHeitht, getWindowDp,
     * getWindowDpi and diallPhone all dereference it.
     */
    public Context mContext;

    protected Unbinder unbinder;
    private View bindingView;
    private UIProgressDialog uDialog;
    /**
     * True only between onActivityCreated and onDestroyView, so a visibility hint never triggers
     * firstLoad while the views are missing.
     */
    private boolean isViewCreate = false;
    private boolean isViewVisible = false;
    /**
     * Cleared after the first firstLoad and never set back, so a view recreated for the same
     * instance does not load again.
     */
    private boolean isFirst = true;

    /**
     * Called once from onCreate; the result is kept in presenter.
     */
    public abstract P initPresenter();

    @Override
    public void finishActivity() {}

    /**
     * Layout resource id that onCreateView inflates into mContainer.
     */
    protected abstract int setContent();

    protected RelativeLayout mContainer;
    /**
     * mRefresh, llHeader and tvTitle are looked up in onActivityCreated and stay null until then,
     * so setTitleShow, setTitle, setTopBg, showContentView and showError need that step done
     * first.
     */
    FrameLayout mRefresh;

    LinearLayout llHeader;
    TextView tvTitle;

    //xUtils
    protected DbManager db;
    protected SharePreferenceUtil sUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, null);
        // Inflated against container only to get layout params, then attached to mContainer by
        // hand below.
        bindingView = inflater.inflate(setContent(), container, false);
        // Replaces the content root's params with RelativeLayout ones so it fills the container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bindingView.setLayoutParams(layoutParams);
        mContainer = (RelativeLayout) view.findViewById(R.id.container);
        mContainer.addView(bindingView);
        // Binding against the frame root lets the subclass @BindView fields resolve inside the
        // content layout; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isViewCreate = true;
        mRefresh = (FrameLayout) getView().findViewById(R.id.ll_refresh);
        llHeader = (LinearLayout) getView().findViewById(R.id.action_bar);
        tvTitle = (TextView) getView().findViewById(R.id.action_bar_title);


        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();

            }
        });
        // Both start hidden, so a subclass must call showContentView or showError before anything
        // appears.
        mRefresh.setVisibility(View.GONE);
        bindingView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so the presenter is ready by the time firstLoad runs.
        presenter = initPresenter();

        sUtil = new SharePreferenceUtil(getActivity(), "sp_login");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isViewVisible = isVisibleToUser;
        // A hint that arrives before the view exists is only recorded here; onResume acts on it
        // later.
        if (isViewVisible && isViewCreate) {
            visibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading needs an earlier setUserVisibleHint(true); without one, firstLoad is never
        // called.
        if (isViewVisible) {
            visibleToUser();
        }
    }

    protected void visibleToUser(){
        if (isFirst) {
            firstLoad();
            isFirst = false;
        }
    }

    protected void firstLoad(){

    }

    /**
     * 是否显示标题
     * @param isShow
     */
    public void setTitleShow(boolean isShow) {
        llHeader.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题
     * @param s
     */
    public void setTitle(String s) {
        tvTitle.setText(s);
    }

    /**
     * 设置标题背景
     * @param type
     */
    public void setTopBg(int type) {
        // Type 1 selects one title and background colour pair; every other value, including 0 or
        // negatives, selects the other.
        if (type == 1) {
            tvTitle.setTextColor(Color.parseColor("#222222"));
            llHeader.setBackgroundColor(Color.parseColor("#F4F4F4"));
        }else {
            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            llHeader.setBackgroundColor(Color.parseColor("#5FD091"));
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding first clears the bound views, and resetting isViewCreate stops later hints
        // from reaching visibleToUser until the view is created again.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detach();
        }
        if (uDialog != null && uDialog.isShowing()) {
            uDialog.dismiss();
        }
        this.isViewCreate = false;
        super.onDestroyView();
    }

    protected void showContentView() {
        // The visibility checks skip redundant setVisibility calls; this method and showError
        // always leave exactly one of refresh and content visible.
        if (mRefresh.getVisibility() != View.GONE) {
            mRefresh.setVisibility(View.GONE);
        }
        if (bindingView.getVisibility() != View.VISIBLE) {
            bindingView.setVisibility(View.VISIBLE);
        }
    }

    protected void showError() {
        if (mRefresh.getVisibility() != View.VISIBLE) {
            mRefresh.setVisibility(View.VISIBLE);
        }
        if (bindingView.getVisibility() != View.GONE) {
            bindingView.setVisibility(View.GONE);
        }
    }

    protected void showToast(String s) {
        // Uses the xUtils application object rather than mContext.
        Toast.makeText(x.app(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Example: 3 dip at density 1.5 gives 4.5, which the int cast truncates to 4.
     */
    public static int dipToPix1els(int dip, Context context) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (float)dip, context.getResources().getDisplayMetrics()));
    }

    /**
     * This method and the next three read the default display's metrics through mContext, so they
     * only work after onAttach.
     */
    public int getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }

    public int getWindowHeitht() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm.heightPixels;
    }

    public float getWindowDp() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm.density;
    }

    public int getWindowDpi() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm.densityDpi;
    }
    @Override
    public void showLoadingDialog(String message) {
        // Each call builds a new dialog and keeps only the latest in uDialog, which
        // dismissLoadingDialog and onDestroyView close.
        uDialog = new UIProgressDialog.WeBoBuilder(getContext())
                .setMessage("请稍后...")
                .setCanceledOnTouchOutside(false)
                .create();
        uDialog.setDimAmount(0.6f);
        uDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (uDialog != null && uDialog.isShowing()) {
            uDialog.dismiss();
        }

    }

    @Override
    public void showMsgDialog(String s) {
        // Differs from showErrorDialog only in using a positive button instead of a negative one;
        // neither button has a listener.
        new CanDialog.Builder(getActivity())
                .setIconType(13)
                .setTitle("提示")
                .setMessage(s)
                .setPositiveButton("确定", true, null)
                .show();
    }

    @Override
    public void showErrorDialog(String s) {
        new CanDialog.Builder(getActivity())
                .setIconType(13)
                .setTitle("提示")
                .setMessage(s)
                .setNegativeButton("取消", true, null)
                .show();
    }

    /**
     * Hook run when the refresh view is tapped; the default does nothing.
     */
    protected void onRefresh(){

    }

    /**
     * 拨打电话
     */
    public void diallPhone(){
        // Asks for the call permission at runtime; if it is granted, the dialer opens with a fixed
        // number filled in, and if it is denied, a toast is shown.
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "10000000000");
                        intent.setData(data);
                        startActivity(intent);
                    }

                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showToast("请授予示例应用打电话权限以联系客服");
                    }
                })
                .start();
    }



}
