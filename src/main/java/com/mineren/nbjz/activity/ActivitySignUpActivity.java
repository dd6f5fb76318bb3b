/*
 * Collects a name, phone number and participant count for one activity and submits them with the
 * stored login token; the activity id comes from the extra that open() puts into the intent.
 * signUp() checks the three fields in order and stops with a toast at the first empty one, then
 * sends the request on an io thread and handles the result on the main thread. On success it posts
 * SignUpSuccessEvent, which closes the detail screen listening for it, and then finishes itself;
 * on a failure it shows the returned message and stays open.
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
import com.mineren.nbjz.event.SignUpSuccessEvent;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivitySignUpActivity extends BaseActivity {
    /**
     * Key shared by open(), which writes the id, and onCreate, which reads it back.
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
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;

    /**
     * Null if the caller passed null; sent unchanged as the last request argument.
     */
    String activityId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_activity);
        ButterKnife.bind(this);
        activityId = getIntent().getStringExtra(ACTIVITY_ID);
        tvTopTitle.setText("活动报名");
        ivTopBack.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_sign_up)
    public void onSignUp() {
        signUp();
    }

    private void signUp() {
        // Checks run in field order and return at the first empty one, so with name and phone both
        // blank only the name prompt shows; text is not trimmed, so spaces alone pass.
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            MyToast.showMsg(this, "请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            MyToast.showMsg(this, "请输入您的手机号码");
            return;
        }
        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            MyToast.showMsg(this, "请输入参加人数");
            return;
        }

        // Every value goes out as the raw field text; the participant count is not parsed here, so
        // any non-empty text reaches the request.
        addSubscription(ApiFactory.getXynSingleton().signUp(
                "1",
                PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"),
                etUsername.getText().toString(),
                etTel.getText().toString(),
               etNumber.getText().toString(),
                activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    // Called on the main thread because of observeOn, which is why toasts and
                    // finish() can run here directly.
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        MyToast.showMsg(ActivitySignUpActivity.this, "报名成功");
                        // Posting before finish lets the still-registered detail screen close
                        // itself too.
                        EventBus.getDefault().post(new SignUpSuccessEvent());
                        ActivitySignUpActivity.this.finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only the message is shown; the form keeps its input so the user can try
                        // again.
                        super.onFail(code, msg);
                        MyToast.showMsg(ActivitySignUpActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }

    /**
     * Puts only the activity id; all form data is entered on the new screen.
     */
    public static void open(Context mContext, String activityId) {
        Intent intent = new Intent(mContext, ActivitySignUpActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        mContext.startActivity(intent);
    }
}
