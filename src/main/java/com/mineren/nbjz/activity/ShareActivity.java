/*
 * Referral screen. The user types a friend's phone number, and the commit button sends it along
 * with the stored user id and token. The right-hand title text opens MyRecommendActivity. The
 * request is registered through addSubscription, so it is dropped if the screen is destroyed
 * before the reply.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.MyObjectResult;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐好友：填写好友手机号提交推荐，右上角进入我的推荐
 */
public class ShareActivity extends BaseActivity {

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
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("推荐好友");
        // The right-hand title text doubles as the link that the binding sends to onMyRecommend.
        tvTopRight.setText("我的推荐");
    }

    /**
     * 我的推荐
     */
    @OnClick(R.id.tv_top_right)
    public void onMyRecommend() {
        MyRecommendActivity.open(this);
    }

    /**
     * 提交推荐
     */
    @OnClick(R.id.tv_commit)
    public void setRecommend() {
        // Only an empty field is caught; any other text, such as "123", is sent as typed.
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            MyToast.showMsg(this, "请输入好友手机号");
            return;
        }
        // The first argument is the constant "1", and the number is read from the field again
        // here, after the check.
        addSubscription(ApiFactory.getXynSingleton().setRecommend("1",
                PreferencesUtils.getPreferences(this, "UserId"),
                PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"),
                etTel.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<String>() {
                    @Override
                    public void onNext(MyObjectResult<String> value) {
                        // onNext receives the whole result wrapper rather than just its payload,
                        // which is what makes the message available here.
                        super.onNext(value);
                        // 成功和失败都提示服务端返回的信息
                        MyToast.showMsg(ShareActivity.this, value.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only MyObjectObserver's own handling; this screen shows no
                        // toast for them.
                        super.onError(e);
                    }
                }));
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, ShareActivity.class));
    }
}
