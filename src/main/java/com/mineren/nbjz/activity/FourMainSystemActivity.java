/*
 * Entry screen for the four systems. Each of its four rows opens FourMainSystemDetailActivity with
 * a different type constant. onCreate sets the layout, binds the views, shows the back icon and
 * sets the title. ButterKnife routes row clicks to the four handlers.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.nbjz.R;

/**
 * 四大系统的分类入口
 */
public class FourMainSystemActivity extends BaseActivity {

    /**
     * The binding requires all six top-bar views; only back and title are changed here.
     */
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_main_system);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("四大系统");
    }


    /**
     * Each row passes one type string, which the detail screen sends in its request. ll_ln passes
     * TYPE_DN, ll_xf passes TYPE_XF, ll_js passes TYPE_JC and ll_jj passes TYPE_ZN.
     */
    @OnClick(R.id.ll_ln)
    public void onLn() {
        FourMainSystemDetailActivity.open(this, FourMainSystemDetailActivity.TYPE_DN);
    }

    @OnClick(R.id.ll_xf)
    public void onXF() {
        FourMainSystemDetailActivity.open(this, FourMainSystemDetailActivity.TYPE_XF);
    }

    @OnClick(R.id.ll_js)
    public void onJS() {
        FourMainSystemDetailActivity.open(this, FourMainSystemDetailActivity.TYPE_JC);
    }

    @OnClick(R.id.ll_jj)
    public void onJJ() {
        FourMainSystemDetailActivity.open(this, FourMainSystemDetailActivity.TYPE_ZN);
    }


    /**
     * Starts the screen with no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, FourMainSystemActivity.class));
    }
}
