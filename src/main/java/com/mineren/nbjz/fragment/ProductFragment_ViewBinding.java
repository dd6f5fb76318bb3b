/*
 * Connects the views of ProductFragment's layout to its annotated fields and click handlers. The
 * constructor resolves every id under the root view, assigns the typed views to the fragment, and
 * attaches debounced listeners that call onFilter or onProductChoose. The fragment stores the
 * returned Unbinder and calls unbind from onDestroyView. unbind clears both the fragment's fields
 * and the listeners, and it throws if it is called twice.
 */
package com.mineren.nbjz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mineren.nbjz.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * These fields keep the five clickable views so that unbind can detach their listeners. No other
   * member of this class reads them.
   */
  private View ivTopRightView;

  private View rlLnView;

  private View rlXfView;

  private View rlJsView;

  private View rlJjView;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong type throws, and fields assigned
   * before the failure stay set on the fragment.
   */
  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onFilter'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter();
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", FrameLayout.class);
    // All four category rows call the same handler with the tapped view. The handler tells them
    // apart by the view's id, so these ids must match its switch cases.
    view = Utils.findRequiredView(source, R.id.rl_ln, "field 'rlLn' and method 'onProductChoose'");
    target.rlLn = Utils.castView(view, R.id.rl_ln, "field 'rlLn'", RelativeLayout.class);
    rlLnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xf, "field 'rlXf' and method 'onProductChoose'");
    target.rlXf = Utils.castView(view, R.id.rl_xf, "field 'rlXf'", RelativeLayout.class);
    rlXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_js, "field 'rlJs' and method 'onProductChoose'");
    target.rlJs = Utils.castView(view, R.id.rl_js, "field 'rlJs'", RelativeLayout.class);
    rlJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jj, "field 'rlJj' and method 'onProductChoose'");
    target.rlJj = Utils.castView(view, R.id.rl_jj, "field 'rlJj'", RelativeLayout.class);
    rlJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductChoose(p0);
      }
    });
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'llProductList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // The target is copied into a local before it is cleared. This is the signal that makes a
    // second unbind fail here, while the rest of this call can still null the fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.rcv = null;
    target.frameEmpty = null;
    target.rlLn = null;
    target.rlXf = null;
    target.rlJs = null;
    target.rlJj = null;
    target.llProductList = null;

    // Detaching each listener stops the views from holding the listener, and through it the
    // fragment, after unbind.
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
    rlLnView.setOnClickListener(null);
    rlLnView = null;
    rlXfView.setOnClickListener(null);
    rlXfView = null;
    rlJsView.setOnClickListener(null);
    rlJsView = null;
    rlJjView.setOnClickListener(null);
    rlJjView = null;
  }
}
