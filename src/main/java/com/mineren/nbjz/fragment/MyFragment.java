/*
 * Runs the account page: a header with nickname, avatar and point total, a daily sign-in button,
 * and rows that open account screens once the user is logged in. At view creation and on login,
 * the header is filled from cached preferences. After a payment or refresh event, getUserInfo
 * fills it from the server and writes the values back to preferences so later rebuilds agree.
 * getSignStatus and signIn both drive tvSign, always setting its text, color, background and
 * clickability together. Event registration lasts from onCreate to onDestroy, longer than the view
 * binding, so events can arrive while no view exists.
 */
package com.mineren.nbjz.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.AddressListActivity;
import com.mineren.nbjz.activity.AfterSaleActivity;
import com.mineren.nbjz.activity.LoginActivity;
import com.mineren.nbjz.activity.MsgListActivity;
import com.mineren.nbjz.activity.MyProjectActivity;
import com.mineren.nbjz.activity.MyScoreActivity;
import com.mineren.nbjz.activity.ScoreOrderActivity;
import com.mineren.nbjz.activity.SettingActivity;
import com.mineren.nbjz.activity.ShareActivity;
import com.mineren.nbjz.customview.BottomDialog;
import com.mineren.nbjz.event.AvatarEvent;
import com.mineren.nbjz.event.LoginEvent;
import com.mineren.nbjz.event.LoginoutEvent;
import com.mineren.nbjz.event.PaySuccessEvent;
import com.mineren.nbjz.event.UserInfoRefreshEvent;
import com.mineren.nbjz.model.MySignResult;
import com.mineren.nbjz.model.base.SignResult;
import com.mineren.nbjz.model.base.UserInfo;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.CommonFunction;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * mContext, mContainerView and addSubscription are inherited from BaseFragment. Every network call
 * here reads UserId and LOCAL_TOKEN from preferences, runs on the io scheduler and delivers on the
 * main thread, so its callbacks may touch views.
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only meaningful between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_my_address)
    ImageView ivMyAddress;
    @BindView(R.id.rl_my_address)
    RelativeLayout rlMyAddress;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_my_project)
    ImageView ivMyProject;
    @BindView(R.id.rl_my_project)
    RelativeLayout rlMyProject;
    @BindView(R.id.iv_my_message)
    ImageView ivMyMessage;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.iv_score_order)
    ImageView ivScoreOrder;
    @BindView(R.id.rl_my_score)
    RelativeLayout rlMyScore;
    @BindView(R.id.iv_my_score)
    ImageView ivMyScore;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_aftersale)
    ImageView ivAftersale;
    @BindView(R.id.rl_aftersale)
    RelativeLayout rlAftersale;
    /**
     * Labels for the avatar dialog. onAvatar compares the tapped row's text against these exact
     * strings, so changing one here without changing it there stops that option from posting an
     * event.
     */
    ArrayList<String> oper = new ArrayList<>();
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Kept as a field so the row listener created with it can dismiss it. A new dialog replaces it
     * on each avatar tap.
     */
    BottomDialog bottomDialog;

    /**
     * A new fragment for each host, so no fragment outlives the activity that holds it.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so events are received for the whole
        // fragment lifetime, even between onDestroyView and a new onCreateView. It is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Rebuilds the header from cached preferences after login. An empty nickname shows the
     * placeholder text, and a missing avatar URL falls back to default_avatar. The sign-in state
     * is then fetched again for the new user. Without a view there is nothing to rebuild;
     * onCreateView reads the same values when the view comes back.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        if (getView() == null) {
            return;
        }
        if (TextUtils.isEmpty(PreferencesUtils.getPreferences(mContext, "NICK_NAME")))
            tvNickname.setText("未设置昵称");
        else
            tvNickname.setText(PreferencesUtils.getPreferences(mContext, "NICK_NAME"));
        if (!TextUtils.isEmpty(PreferencesUtils.getPreferences(mContext, "USER_AVATAR"))) {
            Glide.with(mContext).load(PreferencesUtils.getPreferences(mContext, "USER_AVATAR")).into(ivAvatar);
        } else {
            ivAvatar.setImageResource(R.mipmap.default_avatar);
        }
        tvPoint.setText("我的积分：" + PreferencesUtils.getIntPreferences(mContext, "SCORE"));
        getSignStatus();
    }

    @OnClick(R.id.ll_login)
    public void onClick() {
        // When already logged in, tapping the header area does nothing.
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
        }
    }

    @OnClick(R.id.tv_nickname)
    public void onEdit() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        // A fresh single-line field is built for each dialog and captured by the positive-button
        // listener, which reads it when the button is pressed.
        final EditText et = new EditText(mContext);
        et.setSingleLine();
        new AlertDialog.Builder(mContext).setTitle("修改昵称")
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //按下确定键后的事件
                        if (et.getText().toString().equals("")) {
                            MyToast.showMsg(mContext, "昵称不能为空！");
                        } else {
                            // Only an exactly empty string is rejected; a name made of spaces is
                            // sent as typed.
                            updateNick(et.getText().toString());

                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void updateNick(final String nickName) {
        // Sends the new nickname with the cached user id and token. The label and cache change
        // only when MyObserver reports success.
        addSubscription(ApiFactory.getXynSingleton().updateUserInfo("1",
                PreferencesUtils.getPreferences(mContext, "UserId"),
                PreferencesUtils.getPreferences(mContext, "LOCAL_TOKEN"),
                nickName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        MyToast.showMsg(mContext, "修改成功");
                        tvNickname.setText(nickName);
                        // Caching the name lets onCreateView and the login handler show it on
                        // later rebuilds without another request.
                        PreferencesUtils.setPreferences(mContext, "NICK_NAME", nickName);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure handling is left to MyObserver, and the label keeps the old
                        // name.
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Without this the event bus would keep a reference to a destroyed fragment and keep
        // calling its handlers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied from a
        // container.
        mContainerView = inflater.inflate(R.layout.fragment_my, null);
        unbinder = ButterKnife.bind(this, mContainerView);
        // When logged out, the layout's own texts and image stay. Unlike the login handler, an
        // empty USER_AVATAR sets no default image here.
        if (CommonFunction.isLogin(mContext)) {
            if (TextUtils.isEmpty(PreferencesUtils.getPreferences(mContext, "NICK_NAME")))
                tvNickname.setText("未设置昵称");
            else
                tvNickname.setText(PreferencesUtils.getPreferences(mContext, "NICK_NAME"));
            if (!TextUtils.isEmpty(PreferencesUtils.getPreferences(mContext, "USER_AVATAR"))) {
                Glide.with(mContext).load(PreferencesUtils.getPreferences(mContext, "USER_AVATAR")).into(ivAvatar);
            }
            // SCORE is an int preference, so a stored 35 shows as "我的积分：35".
            tvPoint.setText("我的积分：" + PreferencesUtils.getIntPreferences(mContext, "SCORE"));
        }
        // oper lives as long as the fragment and onCreateView can run again, so without this check
        // the two options would be added again on every view creation.
        if (oper.size() == 0) {
            oper.add("拍照");
            oper.add("选择本地相册");
        }
        // Runs whether or not a user is logged in, using whatever UserId and LOCAL_TOKEN are
        // currently cached.
        getSignStatus();
        return mContainerView;
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        // A payment can change the point total, so the full user record is fetched again.
        getUserInfo();
    }

    /**
     * 刷新积分
     */
    @Subscribe
    public void onEvent(UserInfoRefreshEvent event) {
        getUserInfo();
    }

    /**
     * 退出登录后重置界面
     */
    @Subscribe
    public void onEvent(LoginoutEvent event) {
        // The event can arrive after onDestroyView; the bound fields are only touched while a view
        // exists.
        if (getView() == null) {
            return;
        }
        tvNickname.setText("点击登录");
        ivAvatar.setImageResource(R.mipmap.default_avatar);
        tvPoint.setText("我的积分：0");
        tvSign.setText("点击签到");
        // These four calls restore the same unsigned look that getSignStatus sets for a status
        // other than "1".
        tvSign.setTextColor(Color.parseColor("#ffffff"));
        tvSign.setBackgroundResource(R.drawable.sign_bg);
        tvSign.setClickable(true);
    }

    /**
     * 获取签到状态
     */
    private void getSignStatus() {
        // Asks the server whether today's sign-in is done. A transport error shows a toast and
        // leaves the button untouched.
        addSubscription(ApiFactory.getXynSingleton().getSignStatus("1",
                PreferencesUtils.getPreferences(mContext, "UserId"),
                PreferencesUtils.getPreferences(mContext, "LOCAL_TOKEN"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SignResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.showMsg(mContext, "网络异常");
                    }

                    @Override
                    public void onNext(SignResult signResult) {
                        // A non-zero code changes nothing, so the button keeps whatever state it
                        // had.
                        if (signResult.getCode() == 0) {
                            if (signResult.getData().getStatus().equals("1")) {//已签到
                                // For example, days 3 gives "连签3天". The button is then greyed and
                                // made unclickable so the user cannot sign in twice.
                                tvSign.setText("连签" + signResult.getData().getDays() + "天");
                                tvSign.setClickable(false);
                                tvSign.setTextColor(Color.parseColor("#a0a0a0"));
                                tvSign.setBackgroundResource(R.drawable.signed_bg);
                            } else {
                                tvSign.setText("点击签到");
                                tvSign.setTextColor(Color.parseColor("#ffffff"));
                                tvSign.setBackgroundResource(R.drawable.sign_bg);
                                tvSign.setClickable(true);
                            }
                        }
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Reloads the user record. On success, the same response updates both the header and the
        // cache.
        addSubscription(ApiFactory.getXynSingleton().getUserInfo("1",
                PreferencesUtils.getPreferences(mContext, "UserId"),
                PreferencesUtils.getPreferences(mContext, "LOCAL_TOKEN"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        super.onSuccess(userInfo);
                        tvNickname.setText(userInfo.getCustomerName());
                        Glide.with(mContext).load(userInfo.getCustomerImig()).into(ivAvatar);
                        tvPoint.setText("我的积分：" + userInfo.getCustomerPoint());

                        // The returned token replaces the cached one, and every later request
                        // reads the replacement.
                        PreferencesUtils.setPreferences(mContext, "LOCAL_TOKEN", userInfo.getToken());
                        // The point total arrives as a string and is stored as an int; for
                        // example, "120" is stored as 120.
                        PreferencesUtils.setIntPreferences(mContext, "SCORE", Integer.parseInt(userInfo.getCustomerPoint()));
                        PreferencesUtils.setPreferences(mContext, "NICK_NAME", userInfo.getCustomerName());
                        PreferencesUtils.setPreferences(mContext, "USER_AVATAR", userInfo.getCustomerImig());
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


    @OnClick(R.id.iv_avatar)
    public void onAvatar() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        // The listener receives the tapped row as a LinearLayout whose first child is the TextView
        // holding an oper label.
        bottomDialog = new BottomDialog(mContext, oper, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "拍照" posts AvatarEvent("1") and "选择本地相册" posts AvatarEvent("2"). This fragment
                // only posts the event and does not itself take a photo or open the album.
                if (((TextView) ((LinearLayout) view).getChildAt(0)).getText().toString().equals("拍照")) {
                    EventBus.getDefault().post(new AvatarEvent("1"));
                } else if (((TextView)((LinearLayout) view).getChildAt(0)).getText().toString().equals("选择本地相册")) {
                    EventBus.getDefault().post(new AvatarEvent("2"));
                }
                // Any tap closes the dialog, including one that matched neither label.
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @OnClick(R.id.rl_my_address)
    public void onAddress() {
        // Every navigation row follows this gate: when logged out, it opens the login screen and
        // returns instead of opening its target.
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        AddressListActivity.open(mContext, AddressListActivity.MODE_NORMAL);
    }

    @OnClick(R.id.rl_share)
    public void onShare() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        ShareActivity.open(mContext);
    }

    @OnClick(R.id.rl_my_project)
    public void onMyProject() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        MyProjectActivity.open(mContext);
    }

    @OnClick(R.id.rl_msg)
    public void onMsg() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        MsgListActivity.open(mContext);
    }

    @OnClick(R.id.rl_my_score)
    public void onScoreOrder() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        ScoreOrderActivity.open(mContext);
    }

    @OnClick(R.id.rl_exchange_good)
    public void onMyScore() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        MyScoreActivity.open(mContext);
    }

    @OnClick(R.id.tv_sign)
    public void onSign() {
        // Unlike the other gates, this one uses if/else, either signing in or opening login.
        if (CommonFunction.isLogin(mContext)) {
            signIn();
        } else {
            LoginActivity.open(mContext);
        }
    }

    /**
     * 签到
     */
    private void signIn() {
        // Posts today's sign-in. Only codes 0 and 500 produce a visible result; other codes are
        // ignored.
        addSubscription(ApiFactory.getXynSingleton().signIn("1",
                PreferencesUtils.getPreferences(mContext, "UserId"),
                PreferencesUtils.getPreferences(mContext, "LOCAL_TOKEN"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MySignResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A network failure shows a toast, and the button stays clickable for another try.
                    @Override
                    public void onError(Throwable e) {
                        MyToast.showMsg(mContext, "网络异常");
                    }

                    @Override
                    public void onNext(MySignResult mySignResult) {
                        if (mySignResult.getCode() == 0) {
                            // The integral is taken as the new point total, stored, then read back
                            // for display; for example, 50 shows "我的积分：50".
                            int point = mySignResult.getIntegral();
                            PreferencesUtils.setIntPreferences(mContext, "SCORE", point);
                            tvPoint.setText("我的积分：" + PreferencesUtils.getIntPreferences(mContext, "SCORE"));
                            tvSign.setText("连签" + mySignResult.getSignDay() + "天");
                            tvSign.setTextColor(Color.parseColor("#a0a0a0"));
                            tvSign.setBackgroundResource(R.drawable.signed_bg);
                            // This leaves the same signed state that getSignStatus sets for status
                            // "1", so a later refresh shows no change.
                            tvSign.setClickable(false);
                            MyToast.showMsg(mContext, "签到成功");
                        } else if (mySignResult.getCode() == 500) {
                            // Code 500 only shows a toast; the button is not switched to its
                            // signed look.
                            MyToast.showMsg(mContext, "已签到");
                        }
                    }
                }));
    }

    @OnClick(R.id.rl_setting)
    public void onSetting() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        SettingActivity.open(mContext);
    }

    @OnClick(R.id.rl_aftersale)
    public void onAftersale() {
        if (!CommonFunction.isLogin(mContext)) {
            LoginActivity.open(mContext);
            return;
        }
        AfterSaleActivity.open(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView. Event handlers that touch views check getView
        // first because the fragment can outlive its view.
        unbinder.unbind();
    }

}
