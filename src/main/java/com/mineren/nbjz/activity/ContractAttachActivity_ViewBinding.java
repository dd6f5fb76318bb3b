/*
 * Wires ContractAttachActivity's header views and its four attachment rows to the activity's
 * fields with ButterKnife, and routes a click on each row to the matching handler: onDetail,
 * onPlan, onConfig or onUpDown. Each clickable row is also kept in its own field so unbind can
 * remove its listener later. Every id is looked up as required, so binding fails at construction
 * if one is missing or has the wrong type. unbind clears the target's fields and the listeners,
 * and may run only once.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class ContractAttachActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null target means unbind has already run.
   */
  private ContractAttachActivity target;

  /**
   * Kept so unbind can detach this row's listener; the three view fields below serve the same
   * purpose for their rows.
   */
  private View viewDetail;

  private View viewPlan;

  private View viewConfig;

  private View viewUpDown;

  @UiThread
  public ContractAttachActivity_ViewBinding(ContractAttachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractAttachActivity_ViewBinding(final ContractAttachActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it is found once, cast into the field, stored, and then given
    // a listener.
    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // The description names both the field and the method, so the error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onDetail'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    viewDetail = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap starts one download, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_plan, "field 'rlProjectPlan' and method 'onPlan'");
    target.rlProjectPlan = Utils.castView(view, R.id.rl_project_plan, "field 'rlProjectPlan'", RelativeLayout.class);
    viewPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_config, "field 'rlConfig' and method 'onConfig'");
    target.rlConfig = Utils.castView(view, R.id.rl_config, "field 'rlConfig'", RelativeLayout.class);
    viewConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_up_down, "field 'rlUpDown' and method 'onUpDown'");
    target.rlUpDown = Utils.castView(view, R.id.rl_up_down, "field 'rlUpDown'", RelativeLayout.class);
    viewUpDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpDown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAttachActivity target = this.target;
    // A second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.rlDetail = null;
    target.rlProjectPlan = null;
    target.rlConfig = null;
    target.rlUpDown = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewPlan.setOnClickListener(null);
    viewPlan = null;
    viewConfig.setOnClickListener(null);
    viewConfig = null;
    viewUpDown.setOnClickListener(null);
    viewUpDown = null;
  }
}
