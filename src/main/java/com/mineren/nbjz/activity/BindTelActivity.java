/*
 * Lets the user bind a phone number in two steps. Tapping the send-code button checks the number,
 * starts a 60-second countdown on that button and requests an SMS code tagged with a fresh uuid.
 * Tapping the login button then submits the number, the code, that same uuid, and the tag, type,
 * name and icon passed in through open(). The uuid field is the shared state that orders the
 * calls: binding is refused until a code has been requested. On a successful bind the returned
 * account data is written to preferences, LoginEvent and BindTelEvent are posted and the screen
 * closes.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.event.BindTelEvent;
import com.mineren.nbjz.event.LoginEvent;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.CommonFunction;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定手机号页面 请求获取验证码
 */

public class BindTelActivity extends BaseActivity {

    //控件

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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Set by requestVerify before the SMS request goes out and checked by doLogin. It stays empty
     * until the first code request, so binding cannot start before one.
     */
    String uuid;
    /**
     * onCreate overwrites these defaults with the TAG and TYPE extras. Intent.getStringExtra
     * returns null for an absent extra, so a caller that omits them leaves null here, not "" or
     * "1".
     */
    String mTag = "";
    String mType = "1";

    /**
     * Supplied by the caller through open() and forwarded unchanged to bindingPhone; either may be
     * null.
     */
    String username = null;
    String usericon = null;

    /**
     * The send-code countdown; a failed request or the end of the screen stops it.
     */
    CountDownTimerUtils countDownTimerUtil;

    /**
     * Extra keys shared by open() and onCreate, so the writer and the reader use the same names.
     */
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_ICON = "USER_ICON";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_tel);

        mTag = getIntent().getStringExtra("TAG");
        mType = getIntent().getStringExtra("TYPE");

        username = getIntent().getStringExtra(USER_NAME);
        usericon = getIntent().getStringExtra(USER_ICON);

        // Must follow setContentView, since the views are looked up in that layout, and must
        // precede the title and back-button setup below.
        ButterKnife.bind(this);

        tvTopTitle.setText("绑定手机");
        ivTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a code was requested. Cancelling it stops pending ticks from
        // touching the button once the screen is gone.
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_login)
    public void onLogin() {
        doLogin();
    }


    /**
     * Checks three preconditions in order: number, code, then uuid. It shows one toast and stops
     * at the first that fails; otherwise it sends the bind request with all inputs.
     */
    private void doLogin() {

        if (TextUtils.isEmpty(etTel.getText())) {
            MyToast.showMsg(this, "请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(etCode.getText())) {
            MyToast.showMsg(this, "请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(uuid)) {
            MyToast.showMsg(this, "请先获取验证码");
            return;
        }

        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks may update views and show toasts.
        addSubscription(ApiFactory.getXynSingleton().bindingPhone("1", mTag, mType, etTel.getText().toString(), etCode.getText().toString(), uuid, username, usericon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        super.onSuccess(result);

                        // Stores the session from the response. The nickname is overwritten only
                        // when the server returns a non-empty name, so an earlier one is kept
                        // otherwise.
                        PreferencesUtils.setPreferences(BindTelActivity.this, "UserId", result.getUserId());
                        PreferencesUtils.setPreferences(BindTelActivity.this, "LOCAL_TOKEN", result.getToken());
                        PreferencesUtils.setPreferences(BindTelActivity.this, "USER_AVATAR", result.getCustomerImig());

                        if (!TextUtils.isEmpty(result.getCustomerName())) {
                            PreferencesUtils.setPreferences(BindTelActivity.this, "NICK_NAME", result.getCustomerName());
                        }
                        PreferencesUtils.setIntPreferences(BindTelActivity.this, "SCORE", result.getCustomerPoint());
                        PreferencesUtils.setBooleanPreferences(BindTelActivity.this, "IS_LOGIN_B", true);
                        // Both events are posted before finish(), so other screens learn of the
                        // login and the binding while this one closes.
                        EventBus.getDefault().post(new LoginEvent());
                        EventBus.getDefault().post(new BindTelEvent());

                        MyToast.showMsg(BindTelActivity.this, "登录成功");
                        BindTelActivity.this.finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @OnClick(R.id.tv_send_code)
    public void getCode() {
        requestVerify();
    }

    /**
     * Starts the countdown before the request so the button is disabled at once. If the request
     * fails or errors, the callbacks cancel the countdown and restore the button's text and
     * clickability.
     */
    private void requestVerify() {

        if (TextUtils.isEmpty(etTel.getText())) {
            MyToast.showMsg(this, "请输入手机号");
            return;
        }

        // 60000 ms in total with 1000 ms ticks gives about sixty updates of the button label.
        countDownTimerUtil = new CountDownTimerUtils(tvSendCode, 60000, 1000);
        countDownTimerUtil.start();

        // A new uuid is made for each request, and doLogin sends the most recent one. It has to
        // belong to the request whose code the user types.
        uuid = CommonFunction.getUUID();
        addSubscription(ApiFactory.getXynSingleton().getSmsVerifyCode("1", etTel.getText().toString(), uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // A JsonSyntaxException means a response came back but could not be
                        // parsed, so it gets the parameter message. Any other error is reported as
                        // a network problem.
                        if (e instanceof JsonSyntaxException) {
                            Logger.d("onError jsonException");
                            MyToast.showMsg(BindTelActivity.this, "参数错误，请检查后重试");
                        } else {
                            MyToast.showMsg(BindTelActivity.this, "请检查网络状态");
                        }
                        countDownTimerUtil.cancel();
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);

                        MyToast.showMsg(BindTelActivity.this, "短信已发送");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);

                        countDownTimerUtil.cancel();
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setClickable(true);

                        MyToast.showMsg(BindTelActivity.this, msg);
                    }
                }));
    }


    /**
     * 定义一个倒计时的内部类
     */
    public class CountDownTimerUtils extends CountDownTimer {

        private TextView mTextView;

        /**
         * Disables the given TextView while counting and shows the seconds left; onFinish makes it
         * clickable again.
         */
        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        /**
         * Integer division truncates, so 59400 ms left shows 重新发送(59s). The view is made
         * unclickable on every tick, so taps during the countdown do nothing.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setClickable(false);
            mTextView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // After the full countdown the label becomes 重新获取, unlike the 获取验证码 text restored when
            // a request fails.
            mTextView.setText("重新获取");
            mTextView.setClickable(true);
        }
    }


    /**
     * Entry point for callers. The tag and type become the TAG/TYPE extras, which bindingPhone
     * later sends to the server.
     */
    public static void open(Context context, String tag,String type, String name, String icon) {
        Intent intent = new Intent(context, BindTelActivity.class);
        intent.putExtra("TAG", tag);
        intent.putExtra("TYPE", type);
        intent.putExtra(USER_NAME, name);
        intent.putExtra(USER_ICON, icon);
        context.startActivity(intent);
    }
}
