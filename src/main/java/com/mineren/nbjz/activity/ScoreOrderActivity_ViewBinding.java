/*
 * Finds ScoreOrderActivity's eight annotated views in its window and assigns them to its fields,
 * with no click handlers to wire. Each lookup fails when the binding is built, naming the field,
 * if the id is absent or the view has another class. unbind releases the activity and nulls every
 * field, and a second call throws.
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
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class ScoreOrderActivity_ViewBinding implements Unbinder {
  private ScoreOrderActivity target;

  @UiThread
  public ScoreOrderActivity_ViewBinding(ScoreOrderActivity target) {
    // Binding from the decor view requires the content view to be set first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreOrderActivity_ViewBinding(ScoreOrderActivity target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // The tab strip and the pager must both resolve here, because onCreate links them right after
    // binding.
    target.tabScore = Utils.findRequiredViewAsType(source, R.id.tab_score, "field 'tabScore'", TabLayout.class);
    target.vpScore = Utils.findRequiredViewAsType(source, R.id.vp_score, "field 'vpScore'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreOrderActivity target = this.target;
    // The target is cleared before the fields, so a repeat call fails this check instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tabScore = null;
    target.vpScore = null;
  }
}
