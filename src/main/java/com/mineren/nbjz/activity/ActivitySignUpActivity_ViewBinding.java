/*
 * Connects ActivitySignUpActivity's annotated fields, including the three input fields, to views
 * found by id under a root view, and routes taps on the sign-up view to onSignUp through a
 * debouncing listener. The one-argument constructor uses the window's decor view as root, so it
 * has to run after setContentView or the required lookups fail. unbind() clears every field and
 * the listener and may be called only once.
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

public class ActivitySignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(); null marks the bindings as cleared.
   */
  private ActivitySignUpActivity target;

  /**
   * Kept so unbind() can remove the click listener without another lookup.
   */
  private View tvSignUpView;

  @UiThread
  public ActivitySignUpActivity_ViewBinding(ActivitySignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignUpActivity_ViewBinding(final ActivitySignUpActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // Each required lookup fails at once if the layout lacks the id or the view is not an
    // EditText, instead of leaving a null field for signUp() to hit later.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // Looked up as a plain View because the same view serves the field and the click listener; the
    // description names both in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onSignUp'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    // The debouncing listener ignores further clicks until it is reset on the main thread, so a
    // fast double tap does not send two sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySignUpActivity target = this.target;
    // A second call throws, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.etUsername = null;
    target.etTel = null;
    target.etNumber = null;
    target.tvSignUp = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
  }
}
