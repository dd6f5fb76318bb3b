/*
 * Shows a titled screen whose body is a ViewPager filled by ProjectListPagerAdapter, with a
 * TabLayout kept in step with it; the static open method is how other screens launch it.
 * ButterKnife injects the views in onCreate, so every bound field is null until bind runs.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.ProjectListPagerAdapter;

public class MyProjectActivity extends BaseActivity {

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
    //视图
    @BindView(R.id.tab_project)
    TabLayout tabProject;
    @BindView(R.id.vp_project)
    ViewPager vpProject;

    private ProjectListPagerAdapter projectListPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        // Must come after setContentView, because binding looks up each @BindView id in the layout
        // just inflated; the back arrow and title lines below rely on it.
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("我的工程");

        //初始化viewpager
        projectListPagerAdapter = new ProjectListPagerAdapter(getSupportFragmentManager());
        vpProject.setAdapter(projectListPagerAdapter);
        // The limit counts pages on each side of the visible one, so up to two neighbours either
        // side stay built instead of having their fragments recreated while swiping.
        vpProject.setOffscreenPageLimit(2);//最多保存2页
        // Tab labels come from the adapter's page titles, so the adapter must already be set on
        // the pager.
        tabProject.setupWithViewPager(vpProject);//同步tablayout和viewpager

    }

    /**
     * Starts the screen with a plain Intent that carries no extras; all of its content comes from
     * the pager adapter.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MyProjectActivity.class));
    }



}
