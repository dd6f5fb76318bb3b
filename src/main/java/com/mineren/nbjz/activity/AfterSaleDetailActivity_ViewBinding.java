/*
 * Connects the header views and the detail text views of an AfterSaleDetailActivity to that
 * activity's fields, and sends taps on the top-right icon to onTel. The constructor looks up each
 * view by id, and ButterKnife throws if any required id is absent from the layout. It keeps the
 * icon so that unbind can detach the click listener. unbind clears every field and may run only
 * once.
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

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailActivity target;

  private View viewTopRight;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    // The icon is both a field and a click target, so it is found without a type, cast to
    // ImageView, and kept in viewTopRight.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onTel'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    viewTopRight = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is pending, so a
    // double tap opens one bottom dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTel();
      }
    });
    // These lookups follow the same rule: each id must exist in the activity's layout, or the
    // constructor throws.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // target is set to null on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvNumber = null;
    target.tvState = null;
    target.tvDesc = null;
    target.tvProjectDetail = null;
    target.tvManager = null;
    target.tvSale = null;
    target.tvDone = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the
    // activity can be collected.
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}
