/*
 * Connects the view fields of FeedBackActivity to views in a layout and sends clicks on the commit
 * button to setFeedback and clicks on the container to onContainer. The constructor finds each
 * required view and keeps the two clicked views in its own fields. unbind later nulls the
 * activity's fields and detaches both listeners. It may be called only once.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it and checks it to reject a second
   * call.
   */
  private FeedBackActivity target;

  /**
   * This field and the next keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131296675;

  private View view2131296494;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the view is absent or has another type.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // tv_commit serves both as the tvCommit field and as the click target for setFeedback, so it
    // is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'setFeedback'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131296675 = view;
    // Debouncing drops rapid repeated taps, which keeps a double tap from sending the feedback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFeedback();
      }
    });
    // ll_container has no field and only forwards clicks to onContainer, which hides the keyboard.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onContainer'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws here rather than dereferencing the views that were already nulled.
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
    target.etContent = null;
    target.tvCommit = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
