/*
 * Connects the view fields of EditOrderActivity to views in a layout and sends clicks on three of
 * those views to its onSelectAddress, onPay and onAddAddress methods. The constructor looks up
 * every required view under the given root and casts the ones stored in typed fields. It also
 * keeps each clicked view so that unbind can detach its listener later. Call unbind once, after
 * construction: it nulls the activity's fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class EditOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private EditOrderActivity target;

  /**
   * This field and the next two keep the views that were given click listeners, because unbind
   * must reach them again to remove those listeners.
   */
  private View view2131296489;

  private View view2131296713;

  private View view2131296662;

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched; the
    // content view must already be set by this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the view is missing or has another type, and the quoted text names
    // the field that needed it.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvAddressUser = Utils.findRequiredViewAsType(source, R.id.tv_address_user, "field 'tvAddressUser'", TextView.class);
    target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    // ll_address is both a field and a click target, so the view is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onSelectAddress'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296489 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not run
    // onSelectAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddress();
      }
    });
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // Same pattern as ll_address; here debouncing also stops a quick double tap from calling onPay
    // twice.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onPay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    target.llAddressEmpty = Utils.findRequiredViewAsType(source, R.id.ll_address_empty, "field 'llAddressEmpty'", LinearLayout.class);
    // tv_add_address is bound only to a method and has no field, so it is not cast.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onAddAddress'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of calling methods on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvAddressUser = null;
    target.tvAddressTel = null;
    target.tvAddressDetail = null;
    target.llAddress = null;
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodNum = null;
    target.tvPayMoney = null;
    target.tvPay = null;
    target.llAddressEmpty = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
