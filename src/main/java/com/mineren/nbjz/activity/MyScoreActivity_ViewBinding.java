/*
 * Binds MyScoreActivity's views and attaches its click handlers, and undoes both on unbind. Plain
 * fields are looked up and type-checked. Each of the four clickable views is found once, assigned
 * to its field, kept in a view field here, and given a listener that calls into the activity.
 * unbind nulls every field and then detaches those four listeners, so taps after unbind no longer
 * reach the activity.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mineren.nbjz.R;

public class MyScoreActivity_ViewBinding implements Unbinder {
  private MyScoreActivity target;

  /**
   * These four fields keep the clickable views (exchange, all, income, outcome, in that order) so
   * unbind can remove their listeners after the activity's own fields are nulled.
   */
  private View view2131296688;

  private View view2131296667;

  private View view2131296694;

  private View view2131296712;

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
    this.target = target;

    // One local reference reused for each clickable view through its lookup, cast and listener
    // setup.
    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreIntro = Utils.findRequiredViewAsType(source, R.id.tv_score_intro, "field 'tvScoreIntro'", TextView.class);
    // findRequiredView fails if the id is absent, and castView then checks the type on its own;
    // that is why the description names both the field and the onExchange method.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onExchange'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view2131296688 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable,
    // posted to the main thread, has run, so a rapid double tap on exchange calls onExchange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onScoreList'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three filter tabs share onScoreList and pass the clicked view p0, whose id picks the
        // filter in the activity's switch.
        target.onScoreList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onScoreList'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoreList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outcome, "field 'tvOutcome' and method 'onScoreList'");
    target.tvOutcome = Utils.castView(view, R.id.tv_outcome, "field 'tvOutcome'", TextView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoreList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.rcv = null;
    target.tvScore = null;
    target.tvScoreIntro = null;
    target.tvExchange = null;
    target.tvAll = null;
    target.tvIncome = null;
    target.tvOutcome = null;

    // Listeners are detached after the activity's fields are nulled; these view references are
    // still valid here because this object holds them, not the activity.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
