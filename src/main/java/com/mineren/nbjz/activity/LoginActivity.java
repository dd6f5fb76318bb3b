/*
 * Signs the user in either with a phone number plus SMS code, or through QQ or WeChat
 * authorization. requestVerify starts a 60-second countdown on the send button, creates a fresh
 * uuid and asks the server to send a code. doLogin refuses to run until that uuid exists and then
 * sends it along with the phone number and code. The third-party path keeps the platform's user
 * name and icon in fields and passes its token to thirdLogin. Both successful logins write the
 * same preference keys, post a LoginEvent, register the push id and finish. The screen also closes
 * when a BindTelEvent arrives.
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

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.event.BindTelEvent;
import com.mineren.nbjz.event.LoginEvent;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.model.base.UserInfo;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.CommonFunction;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    /**
     * Sent to the server as a string and forwarded to BindTelActivity as the login type.
     */
    private static final int TYPE_QQ = 1;
    private static final int TYPE_WX = 2;

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_code)
    EditText etCode;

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

    /**
     * Replaced by requestVerify on each code request and sent with the login; doLogin treats an
     * empty value as meaning no code has been requested yet.
     */
    String uuid;

    /**
     * Filled from the platform database in the QQ or WeChat callback just before thirdLogin, and
     * read only in thirdLogin's code-99 branch.
     */
    String mThirdUserIcon;
    String mThirdUserName;

    /**
     * The send-code countdown; a failed request or the end of the screen stops it.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        ivTopBack.setVisibility(View.VISIBLE);
        // Matched by unregister in onDestroy, so onEvent can run only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stays null until the first code request, hence the check.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_login)
    public void onLogin() {
        doLogin();
    }

    @OnClick(R.id.ll_qq)
    public void onLoginByQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.SSOSetting(false);
        qq.showUser(null);
        Logger.d("onLoginByQQ ");

        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Logger.d("onComplete ");
                // Only the user-info action is turned into a login; every other callback is just
                // logged.
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    //通过DB获取各种数据
                    platDB.getToken();
                    mThirdUserName = platDB.getUserName();
                    mThirdUserIcon = platDB.getUserIcon();

                    thirdLogin(platDB.getToken(), TYPE_QQ);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Logger.d("onError ");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Logger.d("onCancel ");
            }
        });
    }

    /**
     * Any BindTelEvent posted while this screen is registered closes it.
     */
    @Subscribe
    public void onEvent(BindTelEvent event) {
        finish();
    }

    @OnClick(R.id.ll_wx)
    public void onLoginByWX() {

        // On this path, errors and cancellations are shown to the user as toasts instead of only
        // being logged.
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    //通过DB获取各种数据
                    platDB.getToken();
                    mThirdUserName = platDB.getUserName();
                    mThirdUserIcon = platDB.getUserIcon();

                    Logger.d("onComplete token received");

                    thirdLogin(platDB.getToken(), TYPE_WX);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                MyToast.showMsg(LoginActivity.this, "出错 " + action);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                MyToast.showMsg(LoginActivity.this, "取消授权");
            }
        });
        wechat.showUser(null);
    }

    /**
     * Exchanges a third-party token for an app account. type is sent as text; for example TYPE_WX
     * becomes "2". It is also forwarded unchanged to BindTelActivity on code 99.
     */
    private void thirdLogin(String thirdToken, final int type) {
        addSubscription(ApiFactory.getXynSingleton().otherLogin("1", thirdToken, "" + type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        super.onSuccess(result);
                        //存储
                        PreferencesUtils.setPreferences(LoginActivity.this, "UserId", result.getId());
                        PreferencesUtils.setPreferences(LoginActivity.this, "LOCAL_TOKEN", result.getToken());
                        PreferencesUtils.setPreferences(LoginActivity.this, "USER_AVATAR", result.getCustomerImig());

                        if (!TextUtils.isEmpty(result.getCustomerName())) {
                            PreferencesUtils.setPreferences(LoginActivity.this, "NICK_NAME", result.getCustomerName());
                        }


                        // Here the point value arrives as a string and is parsed before storing;
                        // in doLogin, LoginInfo already supplies an int.
                        PreferencesUtils.setIntPreferences(LoginActivity.this, "SCORE",
                                Integer.parseInt(result.getCustomerPoint()));
                        PreferencesUtils.setBooleanPreferences(LoginActivity.this, "IS_LOGIN_B", true);
                        EventBus.getDefault().post(new LoginEvent());

                        // Runs after the user id and token are stored, because registerRegId reads
                        // them back from preferences.
                        registerRegId();

                        finish();
                        MyToast.showMsg(LoginActivity.this, "登录成功");
                    }

                    @Override
                    public void onFail(final int code, final String msg) {
                        super.onFail(code, msg);
                        // For result code 99, this screen closes and BindTelActivity opens with
                        // the same token, the type as a string, and the stored third-party name
                        // and icon. Other codes get only the base class handling.
                        if (code == 99) {
                            finish();
                            BindTelActivity.open(LoginActivity.this, thirdToken, type + "", mThirdUserName, mThirdUserIcon);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Checks run in the order phone, code, uuid, so only the first missing item is reported and no
     * request is sent.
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

        addSubscription(ApiFactory.getXynSingleton().login("1", etTel.getText().toString(),
                etCode.getText().toString(), uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        super.onSuccess(result);
                        //存储
                        PreferencesUtils.setPreferences(LoginActivity.this, "UserId", result.getUserId());
                        PreferencesUtils.setPreferences(LoginActivity.this, "LOCAL_TOKEN", result.getToken());
                        PreferencesUtils.setPreferences(LoginActivity.this, "USER_AVATAR", result.getCustomerImig());

                        if (!TextUtils.isEmpty(result.getCustomerName())) {
                            PreferencesUtils.setPreferences(LoginActivity.this, "NICK_NAME", result.getCustomerName());
                        }


                        PreferencesUtils.setIntPreferences(LoginActivity.this, "SCORE", result.getCustomerPoint());
                        PreferencesUtils.setBooleanPreferences(LoginActivity.this, "IS_LOGIN_B", true);
                        EventBus.getDefault().post(new LoginEvent());
                        MyToast.showMsg(LoginActivity.this, "登录成功");
                        registerRegId();
                        finish();
                    }

                    @Override
                    public void onFail(final int code, final String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Does nothing unless a push registration id is already stored under REG_ID. It reads back the
     * user id and token just saved by the login. Unlike the other calls, this subscription is not
     * passed to addSubscription, and its observer overrides nothing.
     */
    private void registerRegId() {
        String regId = PreferencesUtils.getPreferences(this, "REG_ID");
        if (!TextUtils.isEmpty(regId)) {
            ApiFactory.getXynSingleton().customerPushRegId("1",
                    PreferencesUtils.getPreferences(this, "UserId"),
                    PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"), regId, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<String>() {
                    });
        }
    }

    private void setTagAndAlias() {
        Set<String> set = new HashSet<>();
        set.add("Customer");
        JPushInterface.setTags(this, CommonFunction.random(), set);
    }

    @OnClick(R.id.tv_send_code)
    public void getCode() {
        requestVerify();
    }

    /**
     * The countdown starts before the request goes out, so the button is locked at once; onError
     * and onFail cancel it and restore the button. Each call replaces uuid, so doLogin always
     * sends the uuid of the latest request.
     */
    private void requestVerify() {
        if (TextUtils.isEmpty(etTel.getText())) {
            MyToast.showMsg(this, "请输入手机号");
            return;
        }

        //计时工具类
        mCountDownTimerUtils = new CountDownTimerUtils(tvSendCode, 60000, 1000);
        mCountDownTimerUtils.start();

        uuid = CommonFunction.getUUID();
        addSubscription(ApiFactory.getXynSingleton().getSmsVerifyCode("1", etTel.getText().toString(),
                uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A JsonSyntaxException means the response could not be parsed and is
                        // reported as a parameter error; any other error is reported as a network
                        // problem.
                        if (e instanceof JsonSyntaxException) {
                            Logger.d("onError jsonException");
                            MyToast.showMsg(LoginActivity.this, "参数错误，请检查后重试");
                        } else {
                            MyToast.showMsg(LoginActivity.this, "请检查网络状态");
                        }

                        // Stopping the timer here prevents a later onTick or onFinish from
                        // overwriting the restored label.
                        mCountDownTimerUtils.cancel();
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        MyToast.showMsg(LoginActivity.this, "短信已发送");
                    }

                    @Override
                    public void onFail(final int code, final String msg) {
                        super.onFail(code, msg);
                        mCountDownTimerUtils.cancel();
                        tvSendCode.setText("获取验证码");
                        tvSendCode.setClickable(true);
                        MyToast.showMsg(LoginActivity.this, msg);
                    }
                }));
    }

    /**
     * Drives the send button's label and clickability; it touches only the TextView it was given.
     */
    public class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        /**
         * @param textview          传入的 textView
         * @param millisInFuture    总的时间
         * @param countDownInterval 间隔时间
         */
        public CountDownTimerUtils(TextView textview, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textview;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Locks the button on every tick and shows the whole seconds left; for example, 45300
            // ms remaining shows 45s.
            mTextView.setClickable(false);
            mTextView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Re-enables the button with the retry label once the time runs out.
            mTextView.setText("重新获取");
            mTextView.setClickable(true);
        }

    }

    /**
     * Static entry point with no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
