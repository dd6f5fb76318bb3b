/*
 * Shared title-plus-WebView screen. onCreate binds the layout and, only when the intent carries a
 * content extra, passes it to initWebView. initWebView enables JavaScript, keeps navigation inside
 * the view and chooses URL or HTML loading. Because initWebView uses the bound webview, anything
 * that calls it must do so after onCreate has bound the layout.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.nbjz.R;

/**
 * 网页内容：标题 + WebView。内容为 http/https 地址时加载该地址，否则按 HTML 显示。
 * CompanyIntroActivity 和 FourMainSystemDetailActivity 继承它，在 super.onCreate 之后自己填标题和内容；
 * 品牌栏（tvBrand、hScroll、llBrand）默认隐藏，由 FourMainSystemDetailActivity 打开。
 */
public class WebContentActivity extends BaseActivity {

    /**
     * Extra keys that open writes and onCreate reads.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.h_scroll)
    HorizontalScrollView hScroll;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);

        // 子类不带这两个 extra，标题和内容由子类自己设置
        tvTopTitle.setText(getIntent().getStringExtra(TITLE));
        // A missing extra skips initWebView, leaving the WebView empty until a subclass fills it.
        String content = getIntent().getStringExtra(CONTENT);
        if (content != null) {
            initWebView(content);
        }
    }

    /**
     * Needs the webview bound by onCreate; called before that, the field is still null.
     */
    public void initWebView(String content) {
        webview.getSettings().setJavaScriptEnabled(true);
        // 页面内的跳转留在本 WebView 中
        webview.setWebViewClient(new WebViewClient());
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            webview.loadUrl(content);
        } else {
            // Same HTML path as InformationDetailActivity: no base URL, and UTF-8 text.
            webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * content 为 HTML 文本或网页地址
     */
    public static void open(Context context, String title, String content) {
        // Both extras are set here, so onCreate fills in the title and the content by itself.
        Intent intent = new Intent(context, WebContentActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        context.startActivity(intent);
    }
}
