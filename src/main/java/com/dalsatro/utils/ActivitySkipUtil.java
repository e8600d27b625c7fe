/*
 * Builds explicit Intents for the app's screens, one static helper per target, and starts them
 * from the caller's Context. Each helper attaches that screen's arguments as extras under fixed
 * string keys, either straight on the Intent or through a Bundle. It then uses one of two launch
 * paths: plain context.startActivity, or ActivityCompat.startActivity with a custom animation that
 * slides the new screen in from the right while the current one slides out to the left. No state
 * is shared between calls. The receiving screen must read each extra back under exactly the same
 * key literal and with a matching type, because Bundle getters return null or a default for a
 * missing or renamed key instead of failing.
 */
package com.dalsatro.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.Log;

import com.dalsatro.R;
import com.dalsatro.activity.initial.AboutUsActivity;
import com.dalsatro.activity.initial.AccountLoginActivity;
import com.dalsatro.activity.initial.AddAddressActivity;
import com.dalsatro.activity.initial.AgentStatisticsActivity;
import com.dalsatro.activity.initial.AssetDetailActivity;
import com.dalsatro.activity.initial.CertificationActivity;
import com.dalsatro.activity.initial.ChangeGoodsActivity;
import com.dalsatro.activity.initial.CommonWebActivity;
import com.dalsatro.activity.initial.ConfirmForestOrderActivity;
import com.dalsatro.activity.initial.ConfirmFurnitureOrderActivity;
import com.dalsatro.activity.initial.ConsignDetailActivity;
import com.dalsatro.activity.initial.ForestMarketActivity;
import com.dalsatro.activity.initial.ForestOrderActivity;
import com.dalsatro.activity.initial.ForestOrderDetailActivity;
import com.dalsatro.activity.initial.ForgetPasswordActivity;
import com.dalsatro.activity.initial.FriendActivity;
import com.dalsatro.activity.initial.FurnitureDetailActivity;
import com.dalsatro.activity.initial.GoodsOrderActivity;
import com.dalsatro.activity.initial.GoodsOrderDetailActivity;
import com.dalsatro.activity.initial.GuideActivity;
import com.dalsatro.activity.initial.HangQingWebActivity;
import com.dalsatro.activity.initial.InviteActivity;
import com.dalsatro.activity.initial.LatestDealActivity;
import com.dalsatro.activity.initial.MainActivity;
import com.dalsatro.activity.initial.MakerGiftActivity;
import com.dalsatro.activity.initial.MarketDetailActivity;
import com.dalsatro.activity.initial.MessageActivity;
import com.dalsatro.activity.initial.NewAssertActivity;
import com.dalsatro.activity.initial.NewConsignActivity;
import com.dalsatro.activity.initial.NewForestDetailActivity;
import com.dalsatro.activity.initial.NewPresentListActivity;
import com.dalsatro.activity.initial.NewWithDrawDataActivity;
import com.dalsatro.activity.initial.NewsDetailActivity;
import com.dalsatro.activity.initial.OnlinePayActivity;
import com.dalsatro.activity.initial.PresentListActivity;
import com.dalsatro.activity.initial.QRCodeActivity;
import com.dalsatro.activity.initial.ReadySaleActivity;
import com.dalsatro.activity.initial.RechargeActivity;
import com.dalsatro.activity.initial.RegisterActivity;
import com.dalsatro.activity.initial.RestTradePasswordActivity;
import com.dalsatro.activity.initial.ScoreDetailActivity;
import com.dalsatro.activity.initial.SetNewTraderPasswordActivity;
import com.dalsatro.activity.initial.SetNicknameActivity;
import com.dalsatro.activity.initial.SetTraderPasswordActivity;
import com.dalsatro.activity.initial.ShopH5WebActivity;
import com.dalsatro.activity.initial.ShoppingAddressActivity;
import com.dalsatro.activity.initial.SignInActivity;
import com.dalsatro.activity.initial.SmsLoginActivity;
import com.dalsatro.activity.initial.SubmitForestOrderActivity;
import com.dalsatro.activity.initial.TestActivity;
import com.dalsatro.activity.initial.TradeListDetailActivity;
import com.dalsatro.activity.initial.UserInfoActivity;
import com.dalsatro.activity.initial.UserInfoSetActivity;
import com.dalsatro.activity.initial.WaitSaleActivity;
import com.dalsatro.activity.initial.WebViewActivity;
import com.dalsatro.activity.initial.WebViewlActivity;
import com.dalsatro.activity.initial.WithdrawActivity;
import com.dalsatro.bean.ConsignListBean;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.GotoPayBean;
import com.dalsatro.bean.MarketFragmentBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.NewsBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.PopularizerBean;
import com.dalsatro.bean.ShoppingAddressListBean;
import com.dalsatro.bean.UserinfoBean;

/**
 * 页面逻辑跳转的工具类
 */

public class ActivitySkipUtil {
    /****
     * 启动主页
     *
     */
    public static void toMainActivity(Context context) {
        // Uses the plain launch path with no extras and no custom transition, as do the other
        // one-line helpers such as the guide, login and message screens.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    public static void toGuideActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    public static void toAccountLoginActivity(Context context) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        context.startActivity(intent);
    }
    public static void toSmsLoginActivity(Context context) {
        Intent intent = new Intent(context, SmsLoginActivity.class);
        context.startActivity(intent);
    }

    public static void toMarketActivity(Context context) {
        // makeCustomAnimation takes the enter animation for the new screen first and the exit
        // animation for the current screen second. ActivityCompat applies the resulting options
        // bundle where the platform supports it and otherwise starts the activity without the
        // transition.
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        Intent intent = new Intent(context, ForestMarketActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toMessageActivity(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * All five arguments go into one Bundle through putSerializable. The Strings and the
     * MarketFragmentBean are stored as they are, and the double lowPrice is autoboxed to a Double,
     * so the receiver can read it with getSerializable or getDouble.
     */
    public static void toMarketDetail(Context context, String code, String presetPrice,double lowPrice, MarketFragmentBean result, String agremmentUrl) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // MARKET_DETAIL_CODE and MARKET_DETAIL_PRICE are also written by toTradeDetailActivity.
        // Renaming either key means changing both helpers and every place the keys are read.
        bundle.putSerializable("MARKET_DETAIL_CODE",code);
        bundle.putSerializable("MARKET_DETAIL_PRICE",presetPrice);
        bundle.putSerializable("MARKET_DETAIL_DATA",result);
        bundle.putSerializable("MARKET_AGREE_URL",agremmentUrl);
        bundle.putSerializable(" MARKET_MIN_PRICE",lowPrice);
        intent.putExtras(bundle);
        intent.setClass(context, MarketDetailActivity.class);
        // The options are built after the Intent is filled; neither depends on the other, and the
        // slide pair is the same one used by toMarketActivity.
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }


    /**
     * The int goes in under EXTRA_INDEX; for example, passing 2 lets GoodsOrderActivity read 2
     * back with getIntExtra, and an absent key would give it the default it supplies.
     */
    public static void toGoodsOrderActivity(Context context, int Index) {
        Intent intent = new Intent(context, GoodsOrderActivity.class).putExtra("EXTRA_INDEX",Index);
        context.startActivity(intent);
    }

    /**
     * The whole user bean is stored under EXTRA_ADDRESS_IS_ADD, the same key toUserInfoSetActivity
     * uses for this bean, while toAddAddressActivity puts a boolean under that key. Each receiver
     * must read it with the type its own sender wrote.
     */
    public static void toUserInfoActivity(Context context, UserinfoBean userinfoBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ADDRESS_IS_ADD", userinfoBean);
        intent.putExtras(bundle);
        intent.setClass(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launches NewAssertActivity; AssetDetailActivity has its own helper, toAssetDetailActivity,
     * further down.
     */
    public static void toAssetActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        Intent intent = new Intent(context, NewAssertActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toNewPresentListActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        Intent intent = new Intent(context, NewPresentListActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    /**
     * Reuses the two market-detail keys for a trade code and preset price. It sends no bean,
     * agreement URL or minimum price, so TradeListDetailActivity gets only these two strings.
     */
    public static void toTradeDetailActivity(Context context, String tradeCode, String presetPrice) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MARKET_DETAIL_CODE",tradeCode);
        bundle.putSerializable("MARKET_DETAIL_PRICE",presetPrice);
        intent.putExtras(bundle);
        intent.setClass(context, TradeListDetailActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toScoreListActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        // The Intent is created empty and given its class afterwards, which yields the same
        // explicit Intent as the one-step constructor used elsewhere.
        Intent intent = new Intent();
        intent.setClass(context, ScoreDetailActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toReadySaleActivity(Context context, String tradeCode) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // READY_SALE_CODE is written with putString both here and in toLatestDealActivity, so both
        // screens read the trade code with getString from the same key.
        bundle.putString("READY_SALE_CODE", tradeCode);
        intent.putExtras(bundle);
        intent.setClass(context, ReadySaleActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toLatestDealActivity(Context context, String tradeCode) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("READY_SALE_CODE", tradeCode);
        intent.putExtras(bundle);
        intent.setClass(context, LatestDealActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toFriendActivity(Context context, boolean isSelect) {
        // The boolean under EXTRA_FRIEND_IS_SELECTED is the only input: true and false open the
        // same FriendActivity, and the flag is left for that screen to act on.
        Intent intent = new Intent(context, FriendActivity.class).putExtra("EXTRA_FRIEND_IS_SELECTED",isSelect);
        context.startActivity(intent);
    }

    public static void toQRCodeActivity(Context context) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        context.startActivity(intent);
    }

    public static void toForestOrderActivity(Context context) {
        Intent intent = new Intent(context, ForestOrderActivity.class);
        context.startActivity(intent);
    }

    public static void toConsignListActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        // Opens NewConsignActivity with the slide transition and no extras; a single consign entry
        // is opened through toConsignDetailActivity instead.
        Intent intent = new Intent(context, NewConsignActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toPresentListActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        // PresentListActivity and NewPresentListActivity each have their own helper with identical
        // slide options and no extras.
        Intent intent = new Intent(context, PresentListActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    /**
     * Same Bundle layout as toUserInfoActivity, differing only in the target class, so both user
     * screens read the bean from one key.
     */
    public static void toUserInfoSetActivity(Context context, UserinfoBean userinfoBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ADDRESS_IS_ADD", userinfoBean);
        intent.putExtras(bundle);
        intent.setClass(context, UserInfoSetActivity.class);
        context.startActivity(intent);
    }

    public static void toAboutUsActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    public static void toInviteActivity(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    public static void toAgentStatisticsActivity(Context context) {
        Intent intent = new Intent(context, AgentStatisticsActivity.class);
        context.startActivity(intent);
    }

    public static void toTestActivity(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    public static void toCertificationActivity(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    public static void toShoppingAddressActivity(Context context, boolean isSelect) {
        // EXTRA_ADDRESS_IS_SELECT is a separate boolean key from EXTRA_ADDRESS_IS_ADD, which the
        // add-address helper below uses.
        Intent intent = new Intent(context, ShoppingAddressActivity.class).putExtra("EXTRA_ADDRESS_IS_SELECT",isSelect);
        context.startActivity(intent);
    }

    /**
     * The add-or-edit flag and the address record travel together in one Bundle. A null record is
     * stored as a null value, and the receiver reads it back as null.
     */
    public static void toAddAddressActivity(Context context, boolean isAdd, ShoppingAddressListBean.RecordsBean recordsBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_ADDRESS_IS_ADD", isAdd);
        bundle.putSerializable("EXTRA_ADDRESS_DETAIL",recordsBean);
        intent.putExtras(bundle);
        intent.setClass(context, AddAddressActivity.class);
        context.startActivity(intent);
    }

    public static void toSetNicknameActivity(Context context) {
        Intent intent = new Intent(context, SetNicknameActivity.class);
        context.startActivity(intent);
    }

    public static void toForgetPasswordActivity(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    public static void toRegisterActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Title and URL go in as plain strings under EXTRA_WEBVIEW_TITLE and EXTRA_WEBVIEW_URL.
     * toWebViewActivity, toShareWebViewActivity and toWebViewActivityBuy reuse these two keys, so
     * every web screen reads its page the same way.
     */
    public static void toCommonWebActivity(Context context, String title, String url) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_WEBVIEW_TITLE",title);
        bundle.putString("EXTRA_WEBVIEW_URL",url);
        intent.putExtras(bundle);
        intent.setClass(context, CommonWebActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same payload as toCommonWebActivity; only the target class differs.
     */
    public static void toWebViewActivity(Context context, String title, String url) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_WEBVIEW_TITLE",title);
        bundle.putString("EXTRA_WEBVIEW_URL",url);
        intent.putExtras(bundle);
        intent.setClass(context, WebViewActivity.class);
        context.startActivity(intent);
    }
    /**
     * Opens CommonWebActivity with the two web keys plus five share strings taken from
     * popularizerBean. The getters are called directly, so a null popularizerBean throws
     * NullPointerException before any screen starts.
     */
    public static void toShareWebViewActivity(Context context, String title, String url,PopularizerBean popularizerBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_WEBVIEW_TITLE",title);
        bundle.putString("EXTRA_WEBVIEW_URL",url);
        // Each getter's result is copied into the Bundle at call time, so later reassignments of
        // the bean's fields do not reach the launched screen.
        bundle.putString("SHARE_TITLE",popularizerBean.getTitle());
        bundle.putString("SHARE_CONTENT",popularizerBean.getContent());
        bundle.putString("SHARE_URL",popularizerBean.getRegistUrl());
        bundle.putString("SHARE_IMAGE",popularizerBean.getLittleImage());
        bundle.putString("POPULAR_IMAGE",popularizerBean.getPopularImage());
        intent.putExtras(bundle);
        intent.setClass(context, CommonWebActivity.class);
        context.startActivity(intent);
    }
    /**
     * Same title and URL keys as the other web helpers, sent to WebViewlActivity.
     */
    public static void toWebViewActivityBuy(Context context, String title, String url) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_WEBVIEW_TITLE",title);
        bundle.putString("EXTRA_WEBVIEW_URL",url);
        intent.putExtras(bundle);
        intent.setClass(context, WebViewlActivity.class);
        context.startActivity(intent);
    }

    public static void toRechargeActivity(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }


    public static void toWithdrawActivity(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    public static void toWithdrawDataActivity(Context context, boolean isSelect) {
        // EXTRA_BANK_IS_SELECTED passes a selection mode to NewWithDrawDataActivity as a boolean
        // intent extra, in the same way as the friend and shopping-address helpers.
        Intent intent = new Intent(context, NewWithDrawDataActivity.class).putExtra("EXTRA_BANK_IS_SELECTED",isSelect);
        context.startActivity(intent);
    }

    public static void toAssetDetailActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        Intent intent = new Intent(context, AssetDetailActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toH5ShopActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        // ShopH5WebActivity and HangQingWebActivity are started with no URL or title extras,
        // unlike the web helpers above that pass EXTRA_WEBVIEW_URL.
        Intent intent = new Intent(context, ShopH5WebActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toHangQingActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        Intent intent = new Intent(context, HangQingWebActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toSignInActivity(Context context) {
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        // Sign-in uses the slide transition with no extras; the asset, shop, market-quote and
        // asset-detail helpers follow the same pattern.
        Intent intent = new Intent(context, SignInActivity.class);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toForestDetailActivity(Context context, String code, int foretType,String goodsName) {
        // Three extras are put straight on the Intent: the int forest type, the goods code and the
        // display name. The code shares the EXTRA_GOODS_CODE key with toFurnitureDetailActivity
        // and toWaitSaleActivity.
        Intent intent = new Intent(context, NewForestDetailActivity.class);
        intent.putExtra("EXTRA_FOREST_TYPE", foretType);
        intent.putExtra("EXTRA_GOODS_CODE",code);
        intent.putExtra("EXTRA_FOREST_NAME",goodsName);
        ActivityOptionsCompat options  = ActivityOptionsCompat.makeCustomAnimation(context, R.animator.slide_right_in, R.animator.slide_left_out);
        ActivityCompat.startActivity(context,intent,options.toBundle());
    }

    public static void toFurnitureDetailActivity(Context context, String goodsCode) {
        Intent intent = new Intent(context, FurnitureDetailActivity.class).putExtra("EXTRA_GOODS_CODE",goodsCode);
        context.startActivity(intent);
    }

    public static void toNewsDetailActivity(Context context, NewsBean.RecordsBean result) {
        // Logs at error level under the tag TAG on every call, before navigating; the message
        // carries no data from the record.
        Log.e("TAG","点击跳转到咨询详情页");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_NEWS_DEATIL",result);
        intent.putExtras(bundle);
        intent.setClass(context, NewsDetailActivity.class);
        context.startActivity(intent);
    }

    public static void toWaitSaleActivity(Context context, String code, ForestDetailBean forestDetailBean) {
        // ForestDetailBean is also passed to putSerializable in this class, so this putExtra call
        // resolves to the Serializable overload. The bean lands under the same
        // EXTRA_FORESET_DETAIL key that the confirm-order and change-goods helpers use.
        Intent intent = new Intent(context, WaitSaleActivity.class).putExtra("EXTRA_GOODS_CODE",code).putExtra("EXTRA_FORESET_DETAIL",forestDetailBean);
        context.startActivity(intent);
    }

    /**
     * ConfirmForestOrderActivity and ConfirmFurnitureOrderActivity receive the same bean type
     * under the same key; only the target class tells them apart.
     */
    public static void toConfirmForestOrderActivity(Context context, ForestDetailBean forestDetailBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FORESET_DETAIL",forestDetailBean);
        intent.putExtras(bundle);
        intent.setClass(context, ConfirmForestOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both pay helpers target OnlinePayActivity but store the order under different keys:
     * EXTRA_ORDER_PAY for a GotoPayBean here, and EXTRA_ORDER_PAY_NEW for a MarketOrderBean in
     * toOnlinePayActivity2. Each launch from here therefore carries exactly one of them, alongside
     * EXTRA_PAY_IS_FOREST.
     */
    public static void toOnlinePayActivity(Context context, GotoPayBean body,boolean isForest) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ORDER_PAY",body);
        bundle.putBoolean("EXTRA_PAY_IS_FOREST",isForest);
        intent.putExtras(bundle);
        intent.setClass(context, OnlinePayActivity.class);
        context.startActivity(intent);
    }

    public static void toOnlinePayActivity2(Context context, MarketOrderBean orderBody2,boolean isForest) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ORDER_PAY_NEW",orderBody2);
        bundle.putBoolean("EXTRA_PAY_IS_FOREST",isForest);
        intent.putExtras(bundle);
        intent.setClass(context, OnlinePayActivity.class);
        context.startActivity(intent);
    }

    public static void toConfirmFurnitureOrderActivity(Context context, ForestDetailBean furnitureDetailBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FORESET_DETAIL",furnitureDetailBean);
        intent.putExtras(bundle);
        intent.setClass(context, ConfirmFurnitureOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * goodsNmb is autoboxed to Integer and addressId stays a String, both stored through
     * putSerializable. For example, 3 items and address id "12" arrive as Integer 3 and String
     * "12" next to the detail bean.
     */
    public static void toChangeGoodsActivity(Context context, ForestDetailBean furnitureDetailBean, int goodsNmb, String addressId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FORESET_DETAIL",furnitureDetailBean);
        bundle.putSerializable("EXTRA_FOREST_AMOUNT",goodsNmb);
        bundle.putSerializable("EXTRA_ADDRESS_ID",addressId);
        intent.putExtras(bundle);
        intent.setClass(context, ChangeGoodsActivity.class);
        context.startActivity(intent);
    }

    public static void toSubmitForestOrderActivity(Context context, OrderBean orderBean) {
        Intent intent = new Intent();
        // The order bean is put directly on the Intent without a separate Bundle; the receiver
        // sees the same extras either way.
        intent.putExtra("EXTRA_ORDER_DETAIL",orderBean);
        intent.setClass(context, SubmitForestOrderActivity.class);
        context.startActivity(intent);
    }

    public static void toConsignDetailActivity(Context context, ConsignListBean.DateBean dateBean) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_CONSIGN_DETAIL",dateBean);
        intent.setClass(context, ConsignDetailActivity.class);
        context.startActivity(intent);
    }

    public static void toSetNewTraderPasswordActivity(Context context, String userCode) {
        // EXTRA_USER_ID is shared by the three trade-password helpers, so each password screen
        // reads the user code from the same key.
        Intent intent = new Intent(context, SetNewTraderPasswordActivity.class).putExtra("EXTRA_USER_ID",userCode);
        context.startActivity(intent);
    }

    /**
     * Adds the user name under EXTRA_USER_NAME next to the user id; the name lacks the "to"
     * prefix, but the launch works the same way as the other plain helpers.
     */
    public static void resetTradePwdActivity(Context context,String userCode,String userName ) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_USER_ID",userCode);
        intent.putExtra("EXTRA_USER_NAME",userName);
        intent.setClass(context, RestTradePasswordActivity.class);
        context.startActivity(intent);
    }

    public static void toSetTraderPasswordActivity(Context context, String userCode) {
        Intent intent = new Intent(context, SetTraderPasswordActivity.class).putExtra("EXTRA_USER_ID",userCode);
        context.startActivity(intent);
    }

    public static void toForestOrderDetailActivity(Context context, String orderCode) {
        Intent intent = new Intent(context, ForestOrderDetailActivity.class).putExtra("EXTRA_ORDER_CODE",orderCode);
        context.startActivity(intent);
    }

    public static void toGoodsOrderDetailActivity(Context context, String code, int goodsType) {
        // Shares EXTRA_ORDER_CODE with toForestOrderDetailActivity; the goods order screen also
        // receives an int under EXTRA_ORDER_TYPE.
        Intent intent = new Intent(context, GoodsOrderDetailActivity.class).putExtra("EXTRA_ORDER_CODE",code).putExtra("EXTRA_ORDER_TYPE",goodsType);
        context.startActivity(intent);
    }

    public static void toMakerGiftActivity(Context context) {
        // Plain launch with no extras and no transition.
        Intent intent = new Intent(context, MakerGiftActivity.class);
        context.startActivity(intent);
    }
}
