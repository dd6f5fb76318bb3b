/*
 * Settings screen with two actions. Feedback opens FeedBackActivity. Log out blanks the stored
 * login values, posts LoginoutEvent and closes. The user id and token keys written here are the
 * same ones the requests in the other screens read, such as MainActivity's avatar upload.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.nbjz.R;
import com.mineren.nbjz.event.LoginoutEvent;
import com.mineren.nbjz.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：意见反馈、退出登录
 */
public class SettingActivity extends BaseActivity {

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
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Only visibility is set here; BaseActivity already wired the arrow to finish the screen.
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("设置");
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.rl_feedback)
    public void onFeedback() {
        FeedBackActivity.open(this);
    }

    /**
     * 退出登录：清空登录信息，通知我的页面重置后关闭
     */
    @OnClick(R.id.tv_loginout)
    public void onLoginout() {
        // The user id and token become empty strings rather than being removed, so later reads of
        // these keys find an empty value.
        PreferencesUtils.setPreferences(this, "UserId", "");
        PreferencesUtils.setPreferences(this, "LOCAL_TOKEN", "");
        PreferencesUtils.setPreferences(this, "NICK_NAME", "");
        PreferencesUtils.setPreferences(this, "USER_AVATAR", "");
        // The score goes back to 0 and the login flag to false, so every stored user value is in
        // its logged-out state.
        PreferencesUtils.setIntPreferences(this, "SCORE", 0);
        PreferencesUtils.setBooleanPreferences(this, "IS_LOGIN_B", false);
        // The event is posted only after all writes, so a subscriber that reads preferences on it
        // sees the cleared values.
        EventBus.getDefault().post(new LoginoutEvent());
        finish();
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
