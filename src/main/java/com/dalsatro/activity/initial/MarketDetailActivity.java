/*
 * Shows the detail of one market item. It reads the item code, price, agreement address, market
 * data and minimum price from the launching intent's extras, then asks the presenter for the
 * detail and the sale plans. setMarketDetailData fills the price and tree fields and the banner
 * images, and adds a WebView built in code when a detail address exists. setSellPlanBeans shows at
 * most five plans in a list that does not scroll. The buy button opens MarketOperationDlg, whose
 * buy callback reaches doBuy and presenter.makeOrder, and onOrderSuccess opens the online pay
 * screen.
 */
package com.dalsatro.activity.initial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.dalsatro.activity.initial.adapter.TradeBannerAdapter;
import com.dalsatro.activity.initial.adapter.TradeListAdapter;
import com.dalsatro.bean.MarketDetailBean;
import com.dalsatro.bean.MarketFragmentBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.SellPlanBean;
import com.dalsatro.contact.MarketDetailContact;
import com.dalsatro.presenter.MarketDetailPresent;
import com.dalsatro.utils.ActivitySkipUtil;
import com.dalsatro.utils.RecycleViewDivider;
import com.dalsatro.view.MarketOperationDlg;

import java.util.ArrayList;
import java.util.List;

public class MarketDetailActivity extends MVPBaseActivity<MarketDetailContact.presenter> implements MarketDetailContact.view, MarketOperationDlg.OnBuyClickListener {
    /**
     * Item code from the intent extras. It is sent with the detail and sale plan requests and to
     * the trade detail screen.
     */
    private String code;
    /**
     * Price kept as the String read from the extras, used together with code.
     */
    private String price;
    private String purchaseAgreementUrl;
    private MarketFragmentBean marketData;
    private MarketDetailBean marketDetailBean;
    /**
     * Backing list held by tradeListAdapter. setSellPlanBeans changes it in place, so the field
     * must never be given a new list.
     */
    private List<SellPlanBean> localsellPlanBeans = new ArrayList<>();
    /**
     * Backing list of tradeBannerAdapter, filled by setMarketDetailData.
     */
    private List<String> bannerList = new ArrayList<String>();
    private TradeListAdapter tradeListAdapter;
    private TradeBannerAdapter tradeBannerAdapter;
    /**
     * Made in code by initWeb rather than bound from the layout. It is added to webContainer only
     * when a detail address arrives.
     */
    private WebView webView;
    /**
     * Passed to the buy dialog. Bundle.getDouble gives 0.0 when the extra is absent.
     */
    private Double minPrice;

    @BindView(R.id.tv_price)
    TextView priceView;
    @BindView(R.id.hold_year)
    TextView holdYear;
    @BindView(R.id.deal_time)
    TextView dealTime;
    @BindView(R.id.tree_name)
    TextView treeName;
    @BindView(R.id.chanliang)
    TextView chanliang;
    @BindView(R.id.chandi)
    TextView chandi;
    @BindView(R.id.tree_year)
    TextView treeYear;
    @BindView(R.id.jiaoyidating)
    RecyclerView tradeList;
    @BindView(R.id.rl_image)
    RecyclerView rlImages;
    @BindView(R.id.rv_banner_1)
    RecyclerViewBanner banner;

    /**
     * Zero-based position of the last visible banner image, shown one-based in indicator. For
     * example, position 0 of 4 images reads 1/4.
     */
    private int currentIndex;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.check_more)
    TextView checkMore;
    @BindView(R.id.bottom_buy)
    Button buttonBuy;
    @BindView(R.id.action_bar_title_time_forest)
    TextView mTitle;
    @BindView(R.id.iv_back)
    ImageView backView;
    @BindView(R.id.web_container)
    LinearLayout webContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail);
        // Must run before the requests below, because they use the code and price read here.
        getExtraData();
        initView();
        initListener();
        //分别请求详情与出售计划数据
        presenter.getMarketDetail(code, price);
        // The fixed arguments 1 and 10 are passed unchanged. setSellPlanBeans shows no more than
        // five of the returned plans.
        presenter.getSellPlan(code, price, 1, 10);

    }

    private void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        checkMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySkipUtil.toTradeDetailActivity(MarketDetailActivity.this, code, price);
            }
        });

    }

    @Override
    public MarketDetailContact.presenter initPresenter() {
        return new MarketDetailPresent(this);
    }

    private void getExtraData() {
        // getExtras returns null when the intent carries no extras, and the next line then throws.
        Bundle bundle = getIntent().getExtras();
        code = bundle.getString("MARKET_DETAIL_CODE");
        price = bundle.getString("MARKET_DETAIL_PRICE");
        purchaseAgreementUrl = bundle.getString("MARKET_AGREE_URL");
        marketData = (MarketFragmentBean) bundle.getSerializable("MARKET_DETAIL_DATA");
        minPrice = bundle.getDouble(" MARKET_MIN_PRICE");

        // The title comes from the first record. An empty record list leaves the title as it is,
        // and a null marketData throws here.
        if (marketData.getRecords().size() > 0) {
            mTitle.setText(marketData.getRecords().get(0).getName());
        }
    }

    private void initView() {
        initWeb();
        // Vertical scrolling is switched off, so the sale plan list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {//是否可以竖直滑动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeList.setLayoutManager(manager);
        tradeListAdapter = new TradeListAdapter(R.layout.trade_list_item, localsellPlanBeans);
        tradeList.setAdapter(tradeListAdapter);
        tradeList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.record_divider));
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        tradeBannerAdapter = new TradeBannerAdapter(R.layout.trade_banner_item, bannerList);
        rlImages.setLayoutManager(manager2);
        rlImages.setAdapter(tradeBannerAdapter);
        // Snaps the horizontal image list so that one image settles in place after each swipe,
        // like a pager.
        new PagerSnapHelper().attachToRecyclerView(rlImages);
        rlImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the last visible item, so during a swipe the indicator can move to the next
                // image before the snap ends.
                int newPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (newPos != currentIndex) {
                    currentIndex = newPos;
                    // The int addition runs before the string joins. For example, index 2 with 5
                    // images shows 3/5.
                    indicator.setText(currentIndex + 1 + "/" + bannerList.size());
                }
            }
        });
        buttonBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MarketOperationDlg dlg = new MarketOperationDlg();
                // The dialog gets the minimum price, market data and agreement address from the
                // intent extras, not from the loaded detail.
                dlg.setData(minPrice, marketData, purchaseAgreementUrl);
                dlg.show(getSupportFragmentManager(), " MarketOperationDlg");
                // The listener is set after show; the dialog's buy action reaches doBuy through
                // this method reference.
                dlg.setOnBuyClickListener(MarketDetailActivity.this::doBuy);
            }
        });

    }

    /**
     * Keeps an existing WebView, so a second call only applies the settings again.
     */
    private void initWeb() {
        if (webView == null) {
            webView = new WebView(this);
        }
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalScrollBarEnabled(false);//滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        //接受https网页
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets content served over http load inside an https page, together with the JavaScript
        // setting above.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

    }

    @Override
    public void setMarketDetailData(MarketDetailBean bean) {
        marketDetailBean = bean;
        // With no detail address the container is made INVISIBLE, so it still takes up its layout
        // space.
        if (TextUtils.isEmpty(bean.getDetailWebUrl())) {
            webContainer.setVisibility(View.INVISIBLE);
        } else {
            webContainer.setVisibility(View.VISIBLE);
            webView.loadUrl(bean.getDetailWebUrl());
            // addView throws IllegalStateException if webView already has a parent, so this branch
            // can succeed only once for each WebView.
            webContainer.addView(webView);
            webContainer.invalidate();
        }
        List<String> picUrls = bean.getBannerPics();
        // Appends instead of replacing, so a repeated detail result adds the images again. A null
        // picture list throws here.
        bannerList.addAll(picUrls);
        // Set here because onScrolled updates the text only when the position changes. With 3
        // images and index 0 it shows 1/3.
        indicator.setText(currentIndex + 1 + "/" + bannerList.size());
        tradeBannerAdapter.notifyDataSetChanged();
        // Reads marketDetailBean, so that field must be set first, as at the top of this method.
        setViewData();

    }

    @Override
    public void setSellPlanBeans(List<SellPlanBean> sellPlans) {
        // Clearing first makes each result replace the shown plans; the same list object is kept
        // because the adapter holds it.
        localsellPlanBeans.clear();
        if (sellPlans.size() > 0) {
            // Keeps only the first five plans; for example, 8 returned plans show 5. subList is a
            // view of the input, and addAll copies its items into the local list.
            if (sellPlans.size() > 5) {
                List<SellPlanBean> list = sellPlans.subList(0, 5);
                localsellPlanBeans.addAll(list);
            } else {
                localsellPlanBeans.addAll(sellPlans);
            }
        }
        tradeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderSuccess(MarketOrderBean marketOrderBean) {
        // Unlike the gift page's pay step, this page stays open behind the payment screen.
        ActivitySkipUtil.toOnlinePayActivity2(mContext, marketOrderBean, false);
    }

    private void setViewData() {
        // Values are shown as returned, with a yuan sign and a per-tree unit; no number formatting
        // is applied.
        priceView.setText("¥" + marketDetailBean.getCurrentPrice() + "/棵");
        holdYear.setText("可持有" + marketDetailBean.getHaveYearNum() + "年");
        dealTime.setText("交割时间" + marketDetailBean.getHarvestTimeDate());
        treeName.setText(marketDetailBean.getName());
        chanliang.setText("单次产量：约" + marketDetailBean.getPerOutput());
        chandi.setText("产地：" + marketDetailBean.getProduceArea());
        treeYear.setText("树龄：" + marketDetailBean.getTreeAge() + "年");
    }

    /**
     * Part of the view contract; it does nothing on this page.
     */
    @Override
    public void setLoadNoMoreData() {
    }

    /**
     * Part of the view contract; it does nothing on this page.
     */
    @Override
    public void setDataComplete() {
    }

    //执行购买
    @Override
    public void doBuy(String code, int count, double price) {
        // Orders with the code, count and price passed in by the dialog, not with this page's
        // fields.
        presenter.makeOrder(code, count, price);
    }
}
