/*
 * Connects the views of MyFragment's layout to that fragment and routes their clicks to its
 * handler methods. The constructor looks each id up under the given root view and assigns the
 * typed result to a field on the fragment. For clickable views it also keeps the view in a private
 * field of this class and attaches a debounced listener that calls one method on the fragment.
 * unbind reverses all of this and must run exactly once, after the constructor. A second call
 * throws.
 */
package com.mineren.nbjz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

/**
 * Holds the fragment and the click-bound views between construction and unbind. Those are the only
 * two states, and unbind moves from the first to the second.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, or null once unbind has run. unbind uses that null to detect a repeated
   * call.
   */
  private MyFragment target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener. For the
   * two views that have no matching fragment field (the edit icon and the score-order row), this
   * is the only reference held.
   */
  private View rlMyAddressView;

  private View tvNicknameView;

  private View tvSignView;

  private View rlMsgView;

  private View rlMyScoreView;

  private View rlMyProjectView;

  private View rlAftersaleView;

  private View rlShareView;

  private View rlSettingView;

  private View ivAvatarView;

  private View ivEditView;

  private View rlScoreOrderView;

  /**
   * Must run on the UI thread with a fully inflated root. If any id is missing or has the wrong
   * type, construction stops with an exception, so the fragment is left partly bound.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step. The quoted text names the fragment field so that a
    // missing or mistyped view can be traced back to it in the exception message.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.ivMyMessage = Utils.findRequiredViewAsType(source, R.id.iv_my_message, "field 'ivMyMessage'", ImageView.class);
    target.ivMyScore = Utils.findRequiredViewAsType(source, R.id.iv_my_score, "field 'ivMyScore'", ImageView.class);
    target.ivScoreOrder = Utils.findRequiredViewAsType(source, R.id.iv_score_order, "field 'ivScoreOrder'", ImageView.class);
    target.ivMyAddress = Utils.findRequiredViewAsType(source, R.id.iv_my_address, "field 'ivMyAddress'", ImageView.class);
    // Clickable views are found first as plain Views and then cast separately. This keeps the
    // untyped reference in view, so the same object can be stored for unbind and can receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_my_address, "field 'rlMyAddress' and method 'onAddress'");
    target.rlMyAddress = Utils.castView(view, R.id.rl_my_address, "field 'rlMyAddress'", RelativeLayout.class);
    rlMyAddressView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs. The
    // fragment handler therefore fires once per deliberate tap, and the tapped view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    target.ivMyProject = Utils.findRequiredViewAsType(source, R.id.iv_my_project, "field 'ivMyProject'", ImageView.class);
    target.ivAftersale = Utils.findRequiredViewAsType(source, R.id.iv_aftersale, "field 'ivAftersale'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The nickname text is wired to the fragment's generic onClick method. No other view in
        // this binding uses that handler.
        target.onClick();
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onSign'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onMsg'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_score, "field 'rlMyScore' and method 'onMyScore'");
    target.rlMyScore = Utils.castView(view, R.id.rl_my_score, "field 'rlMyScore'", RelativeLayout.class);
    rlMyScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_project, "field 'rlMyProject' and method 'onMyProject'");
    target.rlMyProject = Utils.castView(view, R.id.rl_my_project, "field 'rlMyProject'", RelativeLayout.class);
    rlMyProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aftersale, "field 'rlAftersale' and method 'onAftersale'");
    target.rlAftersale = Utils.castView(view, R.id.rl_aftersale, "field 'rlAftersale'", RelativeLayout.class);
    rlAftersaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAftersale();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onShare'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onSetting'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onAvatar'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatar();
      }
    });
    // The edit icon is looked up only to attach a listener. It has no fragment field, so unbind
    // nulls nothing on the target for it and only clears its listener.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onEdit'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    // The score-order row is handled the same way as the edit icon: it gets a listener and no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.rl_score_order, "method 'onScoreOrder'");
    rlScoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoreOrder();
      }
    });
  }

  /**
   * Nulls every view field on the fragment and detaches every listener. After this, the fragment
   * holds no view references, and no view can call back into it through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // The target is read into a local before the field is cleared. This lets the rest of the
    // method keep using it while a second call fails here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLogin = null;
    target.ivMyMessage = null;
    target.ivMyScore = null;
    target.ivScoreOrder = null;
    target.ivMyAddress = null;
    target.rlMyAddress = null;
    target.ivMyProject = null;
    target.ivAftersale = null;
    target.ivShare = null;
    target.ivSetting = null;
    target.tvNickname = null;
    target.tvPoint = null;
    target.tvSign = null;
    target.rlMsg = null;
    target.rlMyScore = null;
    target.rlMyProject = null;
    target.rlAftersale = null;
    target.rlShare = null;
    target.rlSetting = null;
    target.ivAvatar = null;

    // Each listener is cleared before its field is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the fragment, reachable after unbind.
    rlMyAddressView.setOnClickListener(null);
    rlMyAddressView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlMyScoreView.setOnClickListener(null);
    rlMyScoreView = null;
    rlMyProjectView.setOnClickListener(null);
    rlMyProjectView = null;
    rlAftersaleView.setOnClickListener(null);
    rlAftersaleView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    rlScoreOrderView.setOnClickListener(null);
    rlScoreOrderView = null;
  }
}
