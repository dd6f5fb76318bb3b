/*
 * Binds ConstructionCaseActivity's header views and its XRecyclerView to the activity's fields
 * with ButterKnife, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Every lookup is required,
 * so a layout that lacks one of these ids, or holds it as another view type, fails while binding.
 * unbind may run only once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mineren.nbjz.R;

public class ConstructionCaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards; a null value here is how a
   * repeated unbind is detected.
   */
  private ConstructionCaseActivity target;

  @UiThread
  public ConstructionCaseActivity_ViewBinding(ConstructionCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionCaseActivity_ViewBinding(ConstructionCaseActivity target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // rcv must be an XRecyclerView; findRequiredViewAsType rejects a view of another type under
    // this id.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.rcv = null;
  }
}
