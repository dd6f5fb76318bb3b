/*
 * Shows an activity's detail page: HTML passed in the intent is rendered in a WebView with
 * JavaScript on, and each finished load shrinks images to fit the view's width. The sign-up button
 * opens ActivitySignUpActivity with the id that open() stored in the intent. The screen is
 * registered with EventBus from onCreate to onDestroy, so a SignUpSuccessEvent posted by the
 * sign-up screen closes this page as well. Callers should start it through open(), which puts both
 * extras the screen reads.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.event.SignUpSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityDetailActivity extends BaseActivity {
    /**
     * Extra key written by open() and read back from the same intent in onSignUp().
     */
    private static String ACTIVITY_ID = "ACTIVITY_ID";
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
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Raw HTML from the "CONTENT" extra; null when the intent lacks it, and then passed unchanged
     * to loadDataWithBaseURL.
     */
    String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_activity);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("活动详情");

        content = getIntent().getStringExtra("CONTENT");

        initWebView(content);
        // The matching unregister is in onDestroy, so onEvent can be delivered while this page
        // sits behind the sign-up screen.
        EventBus.getDefault().register(this);
    }

    public void initWebView(String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // SDK版本不低于Lollipop时才有必要设置
            // Lets insecure (http) resources load next to secure ones inside the shown content.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        // With a null base URL the HTML is loaded as the page's own data, so relative URLs in it
        // have no host to resolve against.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8",  null );
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger.d("console msg is "+ consoleMessage);
                return super.onConsoleMessage(consoleMessage);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.d("onPageStart" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d("onPageFinished" + url);
                super.onPageFinished(view, url);
                // Resizing waits for the finished load because the img elements must exist in the
                // DOM before their style can change.
                imgReset();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时不加载
                handler.cancel();
            }

            // Returning true marks every navigation as handled, so links tapped in the content
            // never load and the passed HTML stays shown.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return true;
            }
        });

    }

    //重置webview中img标签的图片大小
    private void imgReset() {
        // Runs the script in the current page through a javascript: URL; maxWidth 100% only caps
        // images, so a 1080px image in a 360px-wide page shrinks to 360px while a 200px one keeps
        // its size.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding or calling this
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SignUpSuccessEvent event) {
        // Closes the detail page once the sign-up screen reports success, so both screens go away
        // after one sign-up.
        finish();
    }

    @OnClick(R.id.tv_sign_up)
    public void onSignUp() {
        // Reads the id from this activity's own intent; it is null if open() was given null.
        ActivitySignUpActivity.open(this, getIntent().getStringExtra(ACTIVITY_ID));
    }

    /**
     * Builds the intent with both extras this screen reads, the id and the HTML content.
     */
    public static void open(Context mContext, String activityId, String content) {
        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        intent.putExtra("CONTENT", content);
        mContext.startActivity(intent);
    }
}
