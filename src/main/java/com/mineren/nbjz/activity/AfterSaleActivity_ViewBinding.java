/*
 * Connects the header views, tab bar and pager of an AfterSaleActivity to that activity's fields,
 * and sends taps on the apply view to onApply. The constructor looks up every view by id, and
 * ButterKnife throws if any of them is missing. unbind clears the fields and the click listener,
 * and it may run only once.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View viewApply;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Searches the window's decor view, so it only works after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tabAftersale = Utils.findRequiredViewAsType(source, R.id.tab_aftersale, "field 'tabAftersale'", TabLayout.class);
    target.vpAftersale = Utils.findRequiredViewAsType(source, R.id.vp_aftersale, "field 'vpAftersale'", ViewPager.class);
    // The apply view has no field on the activity, only a click method, so it is found without a
    // type and kept in viewApply purely so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onApply'");
    viewApply = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is pending, which
    // stops a fast double tap from starting two permission requests or calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    // Because target is cleared on the first call, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tabAftersale = null;
    target.vpAftersale = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
