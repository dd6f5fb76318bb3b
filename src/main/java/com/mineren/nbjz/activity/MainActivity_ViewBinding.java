/*
 * Butter Knife binding for MainActivity. Each of the four tab labels is found once, stored both in
 * the activity's field and in a private copy here, and given a click listener that forwards the
 * view to onTab. unbind nulls the activity fields first, then detaches every listener through the
 * private copies, which is why those copies are kept.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

/**
 * Binds MainActivity's four tabs and sends their clicks to onTab(View).
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private MainActivity target;

  /**
   * Private copies of the tab views; they let unbind detach the listeners after the activity's
   * fields are cleared.
   */
  private View tvTabHomeView;
  private View tvTabProductView;
  private View tvTabGoodsView;
  private View tvTabMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so all four tab ids
    // must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onTab'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onTab tells the tabs apart by its id.
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_product, "field 'tvTabProduct' and method 'onTab'");
    target.tvTabProduct = Utils.castView(view, R.id.tv_tab_product, "field 'tvTabProduct'", TextView.class);
    tvTabProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_goods, "field 'tvTabGoods' and method 'onTab'");
    target.tvTabGoods = Utils.castView(view, R.id.tv_tab_goods, "field 'tvTabGoods'", TextView.class);
    tvTabGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_my, "field 'tvTabMy' and method 'onTab'");
    target.tvTabMy = Utils.castView(view, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
    tvTabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the listener removal below relies only on this class's
    // copies.
    target.tvTabHome = null;
    target.tvTabProduct = null;
    target.tvTabGoods = null;
    target.tvTabMy = null;

    // Removing the listener ends the view's reference back to the activity.
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabProductView.setOnClickListener(null);
    tvTabProductView = null;
    tvTabGoodsView.setOnClickListener(null);
    tvTabGoodsView = null;
    tvTabMyView.setOnClickListener(null);
    tvTabMyView = null;
  }
}
