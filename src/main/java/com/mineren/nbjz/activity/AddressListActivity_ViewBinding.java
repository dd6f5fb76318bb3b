/*
 * Connects the header views and the list of an AddressListActivity to that activity's fields, and
 * sends taps on the top-right text to its onAddAddress method. The constructor looks up each view
 * by id. ButterKnife's required-view lookup throws if an id is missing or the view has the wrong
 * type. The constructor also keeps the clickable view so that unbind can later remove its
 * listener. unbind may run only once, and afterwards every bound field on the activity is null.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewTopRight;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The one-argument form searches the whole window's decor view, so it works only once the
    // activity has already called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    // This view is both a field and a click target, so it is first found without a type, then
    // cast, and also kept in viewTopRight for unbind.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onAddAddress'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while an earlier one is still
    // pending, so a quick double tap calls onAddAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAddress();
      }
    });
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // target is cleared on the first call, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.rcv = null;

    // Clearing the listener drops the anonymous class's hidden reference to the activity, so it
    // cannot outlive the screen.
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}
