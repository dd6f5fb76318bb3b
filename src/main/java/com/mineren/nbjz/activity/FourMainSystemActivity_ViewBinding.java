/*
 * Binds the six top-bar fields of FourMainSystemActivity and sends clicks on four rows to onLn,
 * onXF, onJS and onJJ. The rows have no fields, so the constructor only finds each one, keeps it
 * and attaches a debouncing listener. unbind, allowed once, nulls the top-bar fields and removes
 * the four listeners through the kept views.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class FourMainSystemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private FourMainSystemActivity target;

  /**
   * These four fields keep the clickable rows so that unbind can reach them. In order they hold
   * ll_ln, ll_xf, ll_js and ll_jj.
   */
  private View view2131296501;

  private View view2131296516;

  private View view2131296500;

  private View view2131296499;

  @UiThread
  public FourMainSystemActivity_ViewBinding(FourMainSystemActivity target) {
    // The root is the window's decor view, so the rows must already be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FourMainSystemActivity_ViewBinding(final FourMainSystemActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if its view is missing or has another
    // type.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // A view with only a click method needs findRequiredView without a cast. The quoted method
    // name appears in the message if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_ln, "method 'onLn'");
    view2131296501 = view;
    // Debouncing drops rapid repeated taps, so one quick double tap opens a single detail screen
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xf, "method 'onXF'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXF();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_js, "method 'onJS'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJS();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jj, "method 'onJJ'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJJ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FourMainSystemActivity target = this.target;
    // Rejects a second unbind before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;

    // Each kept row loses its listener, which releases the activity captured by the anonymous
    // class.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
