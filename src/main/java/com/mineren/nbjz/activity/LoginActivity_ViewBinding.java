/*
 * Butter Knife binding for LoginActivity. It finds each annotated view in the root, fills the
 * activity's fields, and attaches click listeners that call getCode, onLogin, onLoginByQQ and
 * onLoginByWX. The views that received listeners are also kept in this object, so unbind can
 * detach those listeners as well as null the activity's fields. unbind may run only once; a second
 * call throws.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the click listeners; they are separate from the activity's
     * own fields.
     */
    private View viewSendCode;
    private View viewLogin;
    private View viewQq;
    private View viewWx;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);

        // findRequiredView followed by castView is used because this view both fills a field and
        // gets a click handler; the description string names both for error messages.
        View tvSendCode = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'getCode'");
        target.tvSendCode = Utils.castView(tvSendCode, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        viewSendCode = tvSendCode;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a fast
        // double tap calls getCode only once.
        tvSendCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCode();
            }
        });

        View tvLogin = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLogin'");
        target.tvLogin = Utils.castView(tvLogin, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewLogin = tvLogin;
        tvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });

        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);

        // ll_qq and ll_wx have no activity field; they are looked up only to attach click
        // handlers.
        View llQq = Utils.findRequiredView(source, R.id.ll_qq, "method 'onLoginByQQ'");
        viewQq = llQq;
        llQq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginByQQ();
            }
        });

        View llWx = Utils.findRequiredView(source, R.id.ll_wx, "method 'onLoginByWX'");
        viewWx = llWx;
        llWx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginByWX();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails instead of nulling the
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTel = null;
        target.tvSendCode = null;
        target.tvLogin = null;
        target.etCode = null;
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivRightTvLeft = null;
        target.tvTopRight = null;
        target.ivRightTvRight = null;
        target.ivTopRight = null;

        // The anonymous handlers capture target, so clearing them stops the views from keeping the
        // activity reachable.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewWx.setOnClickListener(null);
        viewWx = null;
    }
}
