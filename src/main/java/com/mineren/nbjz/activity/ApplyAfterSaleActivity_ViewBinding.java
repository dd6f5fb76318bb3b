/*
 * Connects ApplyAfterSaleActivity's annotated fields to views in its layout and routes four views'
 * clicks to its handler methods. The constructor finds each view by id, casts it into the matching
 * activity field and, for the top-right icon, type field, commit button and container, attaches a
 * listener that calls onClick, onType, setApplyAfterSale or onContainer. unbind reverses this by
 * clearing the fields and detaching those four listeners, and may run only once.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private ApplyAfterSaleActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View view2131296470;

  private View view2131296739;

  private View view2131296675;

  private View view2131296494;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id isn't in the layout or the view isn't of the given type,
    // so a layout change shows up at bind time.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    // Looked up as a plain View first so the same reference is both cast into the field and kept
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onClick'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view2131296470 = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'setApplyAfterSale'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setApplyAfterSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onContainer'");
    target.llContainer = Utils.castView(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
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
    ApplyAfterSaleActivity target = this.target;
    // A second unbind throws; target is nulled right after the check so later calls hit this
    // guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvType = null;
    target.etUsername = null;
    target.etTel = null;
    target.etContent = null;
    target.tvCommit = null;
    target.llContainer = null;

    // Detaching listeners stops the views from calling into the activity after unbinding.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
