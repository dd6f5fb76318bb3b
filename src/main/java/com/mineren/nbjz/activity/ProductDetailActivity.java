/*
 * Shows one product passed in through the launching Intent: its title, a banner of its images
 * sized from the screen width, and its HTML description rendered in a WebView. open() packs the
 * Product under PRODUCT, and onCreate reads it back before filling the banner and the WebView.
 * Once the page finishes loading, imgReset injects script that caps image widths. Tapping the
 * customer-service view checks the CALL_PHONE permission and either places a call at once or asks
 * for it, and onRequestPermissionsResult places the call when the request is granted.
 */
package com.mineren.nbjz.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Product;
import com.mineren.nbjz.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {

    /**
     * Request code sent with the CALL_PHONE request; onRequestPermissionsResult acts only on
     * results carrying this value.
     */
    public static final int MY_PERMISSIONS_CALL_PHONE = 301;
    /**
     * Intent extra key shared by open(), which writes the Product, and onCreate, which reads it.
     */
    public static final String PRODUCT = "PRODUCT";
    @BindView(R.id.webview)
    WebView webview;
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
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_name)
    TextView tvName;

    //  产品bean
    Product mProduct;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        // Requires the PRODUCT extra; if the Activity is started without it, mProduct is null and
        // the next line throws NullPointerException.
        mProduct = getIntent().getParcelableExtra(PRODUCT);

        initWebView(mProduct.getProInfo());
        ivTopBack.setVisibility(View.VISIBLE);

        tvName.setText(mProduct.getProTitle());

        tvTopTitle.setText("产品详情");
        // The cast requires getBannerList to return an ArrayList instance at runtime, or a
        // ClassCastException is thrown here.
        initBanner((ArrayList<Product.BannerListBean>) mProduct.getBannerList());

    }

    @OnClick(R.id.tv_customer_service)
    public void onCustomerService() {
        getPermission();
    }

    /**
     * If CALL_PHONE is already held, starts an ACTION_CALL Intent directly; otherwise it asks for
     * the permission and leaves the call to onRequestPermissionsResult, which builds the same
     * Intent.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_CALL_PHONE);
        } else {
            Intent intent = new Intent();
            // ACTION_CALL dials without asking the user to confirm, which is why CALL_PHONE must
            // be held before this Intent is started.
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "000-00000000");
            intent.setData(data);
            startActivity(intent);
        }
    }


    /**
     * On a grant it places the same call getPermission would; on a denial or an empty result it
     * shows a long toast saying the call permission is off.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_CALL_PHONE) {
            // an interrupted request delivers empty results
            int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + "000-00000000");
                intent.setData(data);
                startActivity(intent);
            } else {
                Toast.makeText(this, "未开启通话权限，会影响部分功能的使用", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Sizes the banner to full width, with a height of 0.6 of the screen width and a 10 dp bottom
     * margin, then feeds it the image URLs; for example, a 1080 px wide screen gives (int)(1080 *
     * 0.6) = 648 px.
     */
    private void initBanner(ArrayList<Product.BannerListBean> bannerImage) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int bannerHeight = (int) (screenWidth * 0.6);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        layoutParams.bottomMargin = DensityUtil.dip2px(this, 10);
        banner.setLayoutParams(layoutParams);
        // With a single image there is nothing to cycle to, so auto-play is turned off; an empty
        // list leaves auto-play as configured.
        if (bannerImage.size() == 1) {
            banner.setAutoPlayAble(false);
        }
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Glide.with(this Activity) ties each image load to the Activity's lifecycle.
                Glide.with(ProductDetailActivity.this).load(model).into(itemView);
            }
        });
        // Keeps only the image URLs, in the order of the banner list.
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < bannerImage.size(); i++) {
            imgList.add(bannerImage.get(i).getImgUrl());
        }
        banner.setData(imgList, null);
//设置 广告页点击事件
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            }
        });
    }

    /**
     * Loads the HTML with no base URL, so relative links and resources in it have nothing to
     * resolve against. JavaScript is enabled because imgReset relies on it.
     */
    public void initWebView(String htmlString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger.d("console msg is " + consoleMessage);
                return super.onConsoleMessage(consoleMessage);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true tells the WebView that the app handled the request; since nothing
                // else happens, tapped links do not navigate.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.d("onPageStart" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d("onPageFinished" + url);
                super.onPageFinished(view, url);
                // Runs after the page has loaded, so the script in imgReset can reach every img
                // element in it.
                imgReset();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling makes the WebView abandon a load whose certificate check fails
                // instead of continuing it.
                sslErrorHandler.cancel();
            }

        });
    }

    /**
     * Sets max-width 100% on every img element through a javascript: URL, so wide images shrink to
     * the WebView's width instead of forcing horizontal scrolling.
     */
    private void imgReset() {
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "   img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    /**
     * Used by ProductListActivity on item taps; onCreate reads the Product back with
     * getParcelableExtra.
     */
    public static void open(Context context, Product product) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PRODUCT, product);
        context.startActivity(intent);
    }
}
