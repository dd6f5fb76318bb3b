/*
 * Butter Knife binding for PayActivity. It fills the title-bar and price views, binds the six
 * payment option views and the pay button, and routes their clicks to onPay and onBtnPay. Each
 * clickable view is stored in the activity's field and also kept in a private field here, so
 * unbind can later detach its listener. The constructor must run after setContentView, and unbind
 * may run at most once.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * Private copies of the clickable views. They are needed because unbind clears the activity's
     * fields first and still has to remove the listeners afterwards.
     */
    private View ivPayWxClickView;
    private View llPayWxClickView;
    private View ivPayAliClickView;
    private View llPayAliClickView;
    private View ivPayUnionClickView;
    private View llPayUnionClickView;
    private View btnPayClickView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Searches from the decor view, so the layout must already be inflated; any missing id
        // makes binding fail with an error naming the field and method.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Temporary reused for each clickable view. Lookup and cast are split so the same view
        // object can be stored, cast and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_pay_wx, "field 'ivPayWx' and method 'onPay'");
        target.ivPayWx = Utils.castView(view, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
        ivPayWxClickView = view;
        // The debouncing listener ignores a click that arrives right after another, before the
        // main thread has posted its reset, so a rapid double tap calls onPay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so onPay can switch on its id.
                target.onPay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_wx, "field 'llPayWx' and method 'onPay'");
        target.llPayWx = Utils.castView(view, R.id.ll_pay_wx, "field 'llPayWx'", LinearLayout.class);
        llPayWxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_ali, "field 'ivPayAli' and method 'onPay'");
        target.ivPayAli = Utils.castView(view, R.id.iv_pay_ali, "field 'ivPayAli'", ImageView.class);
        ivPayAliClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'llPayAli' and method 'onPay'");
        target.llPayAli = Utils.castView(view, R.id.ll_pay_ali, "field 'llPayAli'", LinearLayout.class);
        llPayAliClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_union, "field 'ivPayUnion' and method 'onPay'");
        target.ivPayUnion = Utils.castView(view, R.id.iv_pay_union, "field 'ivPayUnion'", ImageView.class);
        ivPayUnionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_union, "field 'llPayUnion' and method 'onPay'");
        target.llPayUnion = Utils.castView(view, R.id.ll_pay_union, "field 'llPayUnion'", LinearLayout.class);
        llPayUnionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPay(clicked);
            }
        });
        // The pay button follows the same pattern but calls onBtnPay, which takes no view;
        // debouncing here keeps a quick double tap from starting two payment requests.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onBtnPay'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // Guards against a second call, which would otherwise hit the already-nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are dropped so the activity no longer holds the views through these
        // fields after unbind.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivRightTvLeft = null;
        target.tvTopRight = null;
        target.ivRightTvRight = null;
        target.ivTopRight = null;
        target.tvPrice = null;
        target.ivPayWx = null;
        target.llPayWx = null;
        target.ivPayAli = null;
        target.llPayAli = null;
        target.ivPayUnion = null;
        target.llPayUnion = null;
        target.btnPay = null;

        // Listeners are detached before the references are cleared. Each anonymous listener
        // captures the activity, so leaving them set would keep it reachable from the views.
        ivPayWxClickView.setOnClickListener(null);
        ivPayWxClickView = null;
        llPayWxClickView.setOnClickListener(null);
        llPayWxClickView = null;
        ivPayAliClickView.setOnClickListener(null);
        ivPayAliClickView = null;
        llPayAliClickView.setOnClickListener(null);
        llPayAliClickView = null;
        ivPayUnionClickView.setOnClickListener(null);
        ivPayUnionClickView = null;
        llPayUnionClickView.setOnClickListener(null);
        llPayUnionClickView = null;
        btnPayClickView.setOnClickListener(null);
        btnPayClickView = null;
    }
}
