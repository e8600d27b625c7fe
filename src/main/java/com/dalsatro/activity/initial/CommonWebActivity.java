/*
 * Binds the views and sets up the WebView. It then reads the intent extras once, loads the URL
 * under the given title, and hands the same Bundle to initShare. initShare either hides the share
 * bar or fills it. When filled, it builds a plain-text share intent from the captured extras and
 * sends it through the system chooser. The screen has no presenter.
 */
package com.dalsatro.activity.initial;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatro.R;
import com.dalsatro.activity.MVPBaseActivity;
import com.sun.baselib.mvpbase.BasePresenter;

/**
 * 通用网页：显示EXTRA_WEBVIEW_TITLE标题，打开EXTRA_WEBVIEW_URL。
 * 从邀请好友进来时还带着分享的标题、内容、注册地址和图片，页面下方显示它们，可以分享出去。
 */
public class CommonWebActivity extends MVPBaseActivity<BasePresenter> {

    private ImageView ivBack;
    private TextView tvTitle;
    private WebView webView;
    private LinearLayout llShare;
    private ImageView ivShareImage;
    private TextView tvShareTitle;
    private TextView tvShareContent;
    private Button btnShare;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webView);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        ivShareImage = (ImageView) findViewById(R.id.iv_share_image);
        tvShareTitle = (TextView) findViewById(R.id.tv_share_title);
        tvShareContent = (TextView) findViewById(R.id.tv_share_content);
        btnShare = (Button) findViewById(R.id.btn_share);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript is turned on so that pages which rely on scripts run inside this view.
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面里的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());

        // getExtras is null when the intent has no extras, and the getString calls below would
        // then throw. Callers must supply at least the title and the URL.
        Bundle bundle = getIntent().getExtras();
        tvTitle.setText(bundle.getString("EXTRA_WEBVIEW_TITLE"));
        webView.loadUrl(bundle.getString("EXTRA_WEBVIEW_URL"));
        initShare(bundle);
    }

    /**
     * 只有带着SHARE_URL进来时才显示分享栏
     */
    private void initShare(Bundle bundle) {
        // These are final so the anonymous click listener can capture them and use them later.
        final String shareTitle = bundle.getString("SHARE_TITLE");
        final String shareContent = bundle.getString("SHARE_CONTENT");
        final String shareUrl = bundle.getString("SHARE_URL");
        String shareImage = bundle.getString("SHARE_IMAGE");
        // TextUtils.isEmpty is true for both null and zero length. A missing SHARE_URL therefore
        // hides the bar, and no share listener is attached.
        if (TextUtils.isEmpty(shareUrl)) {
            llShare.setVisibility(View.GONE);
            return;
        }
        llShare.setVisibility(View.VISIBLE);
        tvShareTitle.setText(shareTitle);
        tvShareContent.setText(shareContent);
        // The placeholder shows while the image loads.
        Glide.with(this).load(shareImage)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_empty_photo))
                .into(ivShareImage);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                // The body is the content and the URL joined by one space. For example, content
                // 来注册 and URL u give 来注册 u.
                intent.putExtra(Intent.EXTRA_TEXT, shareContent + " " + shareUrl);
                // The chooser appears on every tap under the title 分享到, so no default app is
                // picked silently.
                startActivity(Intent.createChooser(intent, "分享到"));
            }
        });
    }
}
