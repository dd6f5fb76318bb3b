/*
 * Shows official activities in a ViewPager filled by ActivityListPagerAdapter, with a TabLayout in
 * step with it. The screen closes itself when a SignUpSuccessEvent is posted on the default
 * EventBus. Registering in onCreate and unregistering in onDestroy set the period in which that
 * event can finish this screen.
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
import com.mineren.nbjz.adapter.ActivityListPagerAdapter;
import com.mineren.nbjz.event.SignUpSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfficialActivityActivity extends BaseActivity {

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
    @BindView(R.id.tab_activity)
    TabLayout tabActivity;
    @BindView(R.id.vp_activity)
    ViewPager vpActivity;

    private ActivityListPagerAdapter activityListPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_activity);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("官方活动");

        //初始化viewpager
        activityListPagerAdapter = new ActivityListPagerAdapter(getSupportFragmentManager());
        vpActivity.setAdapter(activityListPagerAdapter);
        // Keeps up to two pages on each side of the visible one alive, so their fragments are not
        // rebuilt while swiping.
        vpActivity.setOffscreenPageLimit(2);//最多保存2页
        tabActivity.setupWithViewPager(vpActivity);//同步tablayout和viewpager

        // Registered last, after the views and pager exist, so an event can only arrive once the
        // screen is fully set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops a destroyed activity from receiving events
        // and keeps the bus from holding a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any SignUpSuccessEvent posted while this screen is registered closes it; the event's
     * contents are not read.
     */
    @Subscribe
    public void onEvent(SignUpSuccessEvent event){
        finish();
    }

    public static void open(Context context){
        context.startActivity(new Intent(context, OfficialActivityActivity.class));
    }

}
