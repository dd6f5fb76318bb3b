/*
 * Displays one news item that arrives as a Parcelable extra. Its title goes into a text view and
 * its HTML body into a WebView. Callers start it through open, which stores the item under
 * INFORMATION, the same key onCreate reads back.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Information;

/**
 * 资讯详情：标题和 HTML 内容
 */
public class InformationDetailActivity extends BaseActivity {

    /**
     * Intent extra key shared by open and onCreate, so both sides must use this constant.
     */
    public static final String INFORMATION = "INFORMATION";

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        // Binding must follow setContentView because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        // The arrow is made visible here; BaseActivity already made its click finish the screen
        // when the layout was set.
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("资讯详情");

        Information information = getIntent().getParcelableExtra(INFORMATION);
        tvTitle.setText(information.getNewsTitle());
        // With a null base URL the HTML has no origin, so relative links or image paths in the
        // content do not resolve against any server.
        webview.loadDataWithBaseURL(null, information.getNewsContent(), "text/html", "utf-8", null);
    }

    public static void open(Context context, Information information) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra(INFORMATION, information);
        context.startActivity(intent);
    }
}
