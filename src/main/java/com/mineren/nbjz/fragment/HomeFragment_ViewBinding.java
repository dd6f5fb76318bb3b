/*
 * Connects HomeFragment's annotated fields and click handlers to the inflated view tree. The
 * constructor looks up each view by id and fails if a required one is missing or has the wrong
 * type. It stores each view in the fragment, and for clickable views it also keeps its own
 * reference and sets a listener that calls the fragment's handler. unbind undoes all of this in
 * one pass: it nulls the fragment's fields, removes the listeners and drops its references, and it
 * can run only once.
 */
package com.mineren.nbjz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mineren.nbjz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * These View fields keep the clickable views so unbind can detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View view7f0901ec;

  private View view7f0901ed;

  private View view7f0901b8;

  private View view7f0901ef;

  private View view7f0901f7;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using this description to name the field and
    // method. castView then checks the type before the assignment.
    view = Utils.findRequiredView(source, R.id.ll_construction_case, "field 'llConstructionCase' and method 'onConstructionCase'");
    target.llConstructionCase = Utils.castView(view, R.id.ll_construction_case, "field 'llConstructionCase'", LinearLayout.class);
    view7f0901ed = view;
    // DebouncingOnClickListener forwards a tap to doClick and ignores further taps that come
    // before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConstructionCase();
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.ll_four_main_system, "field 'llFourMainSystem' and method 'onFourMainSystem'");
    target.llFourMainSystem = Utils.castView(view, R.id.ll_four_main_system, "field 'llFourMainSystem'", LinearLayout.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourMainSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_official_activity, "field 'llOfficialActivity' and method 'onOfficialActivity'");
    target.llOfficialActivity = Utils.castView(view, R.id.ll_official_activity, "field 'llOfficialActivity'", LinearLayout.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficialActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_intro, "field 'llCompanyIntro' and method 'onCompanyIntro'");
    target.llCompanyIntro = Utils.castView(view, R.id.ll_company_intro, "field 'llCompanyIntro'", LinearLayout.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyIntro();
      }
    });
    target.rlInfomation = Utils.findRequiredViewAsType(source, R.id.rl_infomation, "field 'rlInfomation'", RelativeLayout.class);
    target.llInfomation = Utils.findRequiredViewAsType(source, R.id.ll_infomation, "field 'llInfomation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_info_more, "field 'tvInfoMore' and method 'onInfoMore'");
    target.tvInfoMore = Utils.castView(view, R.id.tv_info_more, "field 'tvInfoMore'", TextView.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is read into a local and the field cleared first, so a repeated call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llConstructionCase = null;
    target.banner = null;
    target.llFourMainSystem = null;
    target.llOfficialActivity = null;
    target.llCompanyIntro = null;
    target.rlInfomation = null;
    target.llInfomation = null;
    target.tvInfoMore = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the fragment after unbinding.
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
