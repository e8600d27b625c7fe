/*
 * Runs the four-page main screen: a CustomViewPager of four fragments switched by a
 * PageNavigationView tab bar, plus a BottomNavigationView whose checked item and icons follow the
 * pager. On creation it asks the presenter for server version data and, after 500 ms, requests the
 * phone permission group. Both permission outcomes read the installed versionCode, and the version
 * comparison runs in whichever of setData and that callback runs later. EventBus events,
 * registered in onCreate and dropped in onDestroy, switch to the account tab, show a gift dialog,
 * log out or toggle the tab bar. Back needs two presses within 2 seconds to finish.
 */
package com.dalsatro.activity.initial;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.aries.ui.widget.CustomViewPager;
import com.github.xubo.statusbarutils.StatusBarUtils;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.ViewPagerAdapter;
import com.dalsatro.adapter.ContextAdapter;
import com.dalsatro.bean.VersionBean;
import com.dalsatro.contact.MainContact;
import com.dalsatro.core.TFApplication;
import com.dalsatro.event.ToHideBottomBar;
import com.dalsatro.event.ToLogoutEvent;
import com.dalsatro.event.ToShowGift;
import com.dalsatro.event.ToUserAccount;
import com.dalsatro.event.WebRefresh;
import com.dalsatro.fragment.NewsFragmentNew;
import com.dalsatro.fragment.initial.NewUserAccountFragment;
import com.dalsatro.fragment.initial.TimeForestFragment;
import com.dalsatro.presenter.MainPresenter;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.StringUtils;
import com.dalsatro.view.MyGiftDialog;

import java.util.List;

import listener.OnInitUiListener;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import update.UpdateAppUtils;

public class MainActivity extends MVPBaseActivity<MainContact.presenter> implements MainContact.view, MyGiftDialog.OnCenterItemClickListener {
    public static final int GIFT = 1;
    public String version;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there is no
     * pending press.
     */
    private long mExitTime = 0;
    /**
     * Installed versionCode. It stays 0 until the permission callback reads it, and setData treats
     * 0 as not yet known.
     */
    private int localvisonCode;
    /**
     * Server version string set in setData. It is null until then, which makes
     * checkUpdateInfo(String, int) do nothing.
     */
    private String netVisonCode;
    public static boolean isShowDialog;
    protected CustomViewPager viewPager;
    protected BottomNavigationView bottomNavigationView;
    /**
     * The BottomNavigationView item currently checked by the page listener; it is null until the
     * first page change.
     */
    private MenuItem menuItem;
    private PageNavigationView newTab;
    private NavigationController navigationController;
    /**
     * Kept from setData so the later comparison can pass the whole bean to the dialog builder.
     */
    private VersionBean versionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same colour as the one used for tab 0, the page shown first.
        StatusBarUtils.setStatusBarColorLight(this, Color.parseColor("#5FD091"));
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system decoration areas, so these sizes can exceed the app's
        // usable area; they are only logged.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);


        int mScreenWidth = dm.widthPixels;         // 屏幕宽（像素）
        int mScreenHeight = dm.heightPixels;       // 屏幕高（像素）
        Log.e("TAG", "宽度-------------" + mScreenWidth);
        Log.e("TAG", "高度-------------" + mScreenHeight);

        // Window features must be requested before setContentView, which is why this call comes
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
        setContentView(R.layout.activity_main);

        // Views and listeners are created before EventBus registration, because the event handlers
        // use navigationController and newTab.
        initView();
        //注册事件
        EventBus.getDefault().register(this);

        //检查更新
        presenter.update(0);

        // Waits 500 ms before the permission request. The Handler is created on the main thread
        // and posts back to it, so runOnUiThread inside runs its body directly.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 本操作只能在主线程中进行
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The granted and denied paths do the same version read and comparison, so
                        // the update check does not depend on the user's answer. Only
                        // NameNotFoundException for the app's own package is caught.
                        AndPermission.with(mContext)
                                .runtime()
                                .permission(Permission.Group.PHONE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        try {
                                            localvisonCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                            Log.e("TAG", "version----123---------" + localvisonCode);
                                            Log.e("TAG", "版本号是-----666-----" + AboutUsActivity.getLocalVersionName(mContext));
                                            // If setData has not arrived yet, netVisonCode is
                                            // still null and the comparison does nothing. setData
                                            // then performs the comparison itself once
                                            // localvisonCode is set.
                                            checkUpdateInfo(netVisonCode, localvisonCode);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        Log.e("TAG", "权限可以了-------------" + netVisonCode);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        Log.e("TAG", "没有给权限");

                                        try {
                                            localvisonCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                            Log.e("TAG", "version----123---------" + localvisonCode);
                                            Log.e("TAG", "版本号是-----666-----" + AboutUsActivity.getLocalVersionName(mContext));
                                            checkUpdateInfo(netVisonCode, localvisonCode);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .start();

                    }
                });
            }
        }, 500);


    }

    public final void showLongToast(final String msg) {
        // Posting to the UI thread lets callers on any thread show a toast; the application
        // context outlives this activity.
        this.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Builds one tab with separate idle and checked drawables and gray idle text.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(0xff009688);
        return normalItemView;
    }

    //添加 BottomNavigationView
    private void initView() {
        newTab = (PageNavigationView) findViewById(R.id.new_tab);
        // The order of the addItem calls sets indices 0 to 3 used in onSelected, and it must match
        // the fragment order in setupViewPager.
        navigationController = newTab.custom()
                .addItem(newItem(R.drawable.shoye_normal, R.drawable.shoye_select, "首页"))
                .addItem(newItem(R.drawable.shop_normal, R.drawable.shop_select, "商品"))
                .addItem(newItem(R.drawable.baike_normal, R.drawable.baike_select, "百科"))
                .addItem(newItem(R.drawable.wode_normal, R.drawable.wode_select, "我的"))
                .build();
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        viewPager = (CustomViewPager) findViewById(R.id.main_viewpager);
        // A null tint list makes the menu draw icons in their own colours, so the swapped selected
        // drawables appear as drawn.
        bottomNavigationView.setItemIconTintList(null);
        // Maps menu IDs to the same page indices and status-bar colours as the tab controller.
        // Returning true marks the item selected; unknown IDs return false.
        mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_time_forest:
                        viewPager.setCurrentItem(0, false);
                        StatusBarUtils.setStatusBarColorLight(MainActivity.this, Color.parseColor("#5FD091"));
                        return true;
                    case R.id.navigation_shop:
                        viewPager.setCurrentItem(1, false);
                        StatusBarUtils.setStatusBarColorLight(MainActivity.this, Color.parseColor("#F4F4F4"));
                        return true;

                    case R.id.navigation_news:
                        //百科
                        viewPager.setCurrentItem(2, false);
                        StatusBarUtils.setStatusBarColorLight(MainActivity.this, Color.parseColor("#F4F4F4"));
                        return true;
                    case R.id.navigation_me:
                        //我的
                        viewPager.setCurrentItem(3, false);
                        StatusBarUtils.setStatusBarColorLight(MainActivity.this, Color.parseColor("#5ED091"));
                        return true;
                }
                return false;
            }
        };
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                switch (index) {
                    case 0:
                        viewPager.setCurrentItem(index, false);
                        StatusBarUtils.setStatusBarColorLight(MainActivity.this, Color.parseColor("#5FD091"));
                        break;
                    case 1:
                        //商城
                        viewPager.setCurrentItem(index, false);
                        StatusBarUtils.setStatusBarColorLight(MainActivity.this, Color.parseColor("#F4F4F4"));
                        // Posting it sticky keeps the last WebRefresh on the bus, so a subscriber
                        // that registers after this still receives it.
                        EventBus.getDefault().postSticky(new WebRefresh());
                        break;
                    case 2:
                        //百科
                        viewPager.setCurrentItem(index, false);
                        StatusBarUtils.setStatusBarColorLight(MainActivity.this, Color.parseColor("#F4F4F4"));
                        break;
                    case 3:
                        //我的账户
                        if (!StringUtils.isEmpty(TFApplication.getInstance().getUser_2().getToken())) {
                            viewPager.setCurrentItem(index, false);
                            StatusBarUtils.setStatusBarColorLight(MainActivity.this, Color.parseColor("#5ED091"));
                        } else {
                            navigationController.setSelect(old);
                            ActivitySkipUtil.toSmsLoginActivity(mContext);
                        }
                        break;
                }
            }
            @Override
            public void onRepeat(int index) {

            }
        });
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first call unchecks item 0, which is checked by default; later calls uncheck
                // the item saved by the previous call.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                menuItem = bottomNavigationView.getMenu().getItem(position);
                menuItem.setChecked(true);
                // Resetting all four icons first leaves only the item for this position with its
                // selected drawable.
                resetToDefaultIcon();
                switch (position) {
                    case 0:
                        menuItem.setIcon(R.drawable.shoye_select);
                        break;

                    case 1:
                        menuItem.setIcon(R.drawable.shop_select);
                        break;

                    case 2:
                        menuItem.setIcon(R.drawable.baike_select);
                        break;

                    case 3:
                        menuItem.setIcon(R.drawable.wode_select);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setScanScroll(false);
        setupViewPager(viewPager);
    }

    /**
     * The fragment order here is the page index order that both tab listeners rely on.
     */
    private void setupViewPager(ViewPager v) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(TimeForestFragment.newInstance());
        adapter.addFragment(ShopWebViewFragment.newInstance());
        adapter.addFragment(NewsFragmentNew.newInstance());
        adapter.addFragment(NewUserAccountFragment.newInstance());
        v.setAdapter(adapter);
        // ViewPager keeps this many pages on each side of the current one. With four pages the
        // farthest is 3 away, so all four stay alive once created.
        v.setOffscreenPageLimit(4);
    }

    protected BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;

    private void resetToDefaultIcon() {
        MenuItem item = bottomNavigationView.getMenu().findItem(R.id.navigation_time_forest);
        MenuItem item1 = bottomNavigationView.getMenu().findItem(R.id.navigation_shop);
        MenuItem item2 = bottomNavigationView.getMenu().findItem(R.id.navigation_news);
        MenuItem item3 = bottomNavigationView.getMenu().findItem(R.id.navigation_me);
        item.setIcon(R.drawable.shoye_normal);
        item1.setIcon(R.drawable.shop_normal);
        item2.setIcon(R.drawable.baike_normal);
        item3.setIcon(R.drawable.wode_normal);
    }

    @Override
    public void onBackPressed() {
        showToast("返回键！");
        super.onBackPressed();
    }

    /**
     * With no threadMode given, EventBus delivers this on the posting thread, whatever the method
     * name says.
     */
    @Subscribe
    public void onEventMainThread(ToShowGift gift) {
        // The int array lists the dialog's two clickable IDs, which are reported to
        // OnCenterItemClick because this activity is set as the listener.
        MyGiftDialog giftDialog = new MyGiftDialog(this, R.layout.pop_new_user_award, new int[]{R.id.close, R.id.click});
        giftDialog.setOnCenterItemClickListener(this);
        giftDialog.show();
    }

    @Subscribe
    public void onEventMainThread(ToLogoutEvent event) {
        // Only a true logout flag clears the stored user and opens SMS login; this activity itself
        // is not finished.
        if (event.isLogout()) {
            TFApplication.getInstance().clearUser();
            ActivitySkipUtil.toSmsLoginActivity(mContext);
        }
    }


    @Subscribe
    public void onEventMainThread(ToUserAccount account) {
        // Index 3 is the account tab in the order built in initView.
        navigationController.setSelect(3);
    }

    @Subscribe
    public void onEventMainThread(ToHideBottomBar bar) {
        // An isShow of 1 hides the tab bar with GONE, freeing its space; any other value shows it.
        if (bar.isShow == 1) {
            newTab.setVisibility(View.GONE);
        } else {
            newTab.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms with mExitTime 0 gives 10000 > 2000, so the hint
            // shows and 10000 is stored. A press at 11500 then gives 1500 and finishes; a press at
            // 12500 would give 2500 and show the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000L) {
                showToast("再次点击退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                mExitTime = 0;
                finish();
            }
            // Returning true consumes the back key so the default handling does not also run.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so the bus stops holding and
        // calling this activity.
        super.onDestroy();
        //解绑事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(VersionBean version) {
        // Stored for checkUpdateInfo(String, int), which passes it on when an update is needed.
        versionBean = version;
        netVisonCode = version.getVersion();
        // localvisonCode is 0 while the permission callback has not run. In that case the
        // comparison is left to that callback, which reads the netVisonCode set here.
        if (localvisonCode != 0) {
            checkUpdateInfo(netVisonCode, localvisonCode);
        }
        Log.e("TAG", "versionBean--------versionBean------------" + version.getUrl());
        Log.e("TAG", "versionBean--------getVersion------------" + version.getVersion());
        Log.e("TAG", "versionBean--------isIsFocusUpdate------------" + version.isIsFocusUpdate());
        Log.e("TAG", "versionBean--------getTitle------------" + version.getTitle());
        Log.e("TAG", "versionBean------versionBean----------versionBean------------" + new Gson().toJson(version));

    }

    @Override
    public void receiveGiftSuccess() {
        // Opens the consign list once the gift has been received.
        ActivitySkipUtil.toConsignListActivity(this);
    }

    private void checkUpdateInfo(VersionBean version) {
        // Any exception thrown while building or starting the update is caught and discarded, so a
        // failure shows neither a dialog nor an error.
        try {
            final String description;
            description = version.getDescription();
            // An empty download URL ends the method here without showing anything.
            if (version == null || TextUtils.isEmpty(version.getUrl())) {
                return;
            }
            //更新
            UpdateConfig updateConfig = new UpdateConfig();
            updateConfig.setDownloadBy(258);
            //配置更新界面
            UiConfig uiConfig = new UiConfig();
            uiConfig.setUiType("CUSTOM");
            uiConfig.setCustomLayoutId(R.layout.update_view);
            // The force flag sets both force and always-show, and it also hides the cancel
            // controls in the custom layout below.
            final boolean forceUpdate = version.isIsFocusUpdate();
            updateConfig.setForce(forceUpdate);
            updateConfig.setAlwaysShow(forceUpdate);
            final String url = version.getUrl();
            //下载地址

            UpdateAppUtils.getInstance()
                    .updateConfig(updateConfig)
                    .uiConfig(uiConfig)
                    .apkUrl(url)
                    .setOnInitUiListener(new OnInitUiListener() {

                        // The update library calls this with the inflated custom layout; the text
                        // list and the buttons are set up here.
                        @Override
                        public void onInitUpdateUi(View view, UpdateConfig updateConfig, UiConfig uiConfig) {

                            // The description is split on newlines into one row per line; for
                            // example "Fixes\nSpeed" gives two rows.
                            if (!TextUtils.isEmpty(description)) {
                                String text = description;
                                String[] ret = text.split("\n");
                                RecyclerView recyclerView2=(RecyclerView)view.findViewById(R.id.context);
                                ContextAdapter contextAdapter=new ContextAdapter(MainActivity.this,ret);
                                recyclerView2.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                                recyclerView2.setAdapter(contextAdapter);
                            }

                            TextView cancel = (TextView) view.findViewById(R.id.btn_update_cancel);
                            TextView sure = (TextView) view.findViewById(R.id.btn_update_sure);
                            sure.setText("更新");
                            View vertical = (View) view.findViewById(R.id.divider_vertical);
                            // For a forced update, the cancel button and the vertical divider are
                            // hidden, leaving only the update button.
                            if (forceUpdate) {
                                cancel.setVisibility(View.GONE);
                                vertical.setVisibility(View.GONE);
                            }
                        }
                    })
                    .update();

        } catch (Exception e) {

        }
    }

    /**
     * Compares versions as integers, so the server string must parse as a decimal integer.
     * Example: local 12 with server "13" starts the update, while server "12" or lower does
     * nothing. A null or empty server string skips the check.
     */
    public void checkUpdateInfo(String netVisonCode, int localvisonCode) {
        Log.e("TAG", "更新接口---person--" + netVisonCode);
        Log.e("TAG", "更新接口---localvisonCode--" + localvisonCode);
        if (!TextUtils.isEmpty(netVisonCode)) {
            if (localvisonCode >= Integer.parseInt(netVisonCode)) {
                Log.e("TAG", "不要更新----------");
            } else {
                Log.e("TAG", "更新开始啦-----------");
                checkUpdateInfo(versionBean);
            }

        }
    }

    @Override
    public void OnCenterItemClick(MyGiftDialog dialog, View view) {
        // close dismisses the dialog; click asks the presenter for the registration gift and
        // leaves the dialog open. Other IDs are ignored.
        int i = view.getId();
        if (i == R.id.close) {
            dialog.dismiss();
        } else if (i == R.id.click) {
            presenter.getRegistGift();
        }
    }
}
