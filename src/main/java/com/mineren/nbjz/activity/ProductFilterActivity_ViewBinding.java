/*
 * Connects ProductFilterActivity's @BindView fields, including the brand RecyclerView, to views in
 * its window. The constructor fills every field with a required lookup, and unbind clears them and
 * refuses to run twice. No click handler is wired here, unlike the detail screen's binding.
 */
package com.mineren.nbjz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.nbjz.R;

public class ProductFilterActivity_ViewBinding implements Unbinder {
    private ProductFilterActivity target;

    @UiThread
    public ProductFilterActivity_ViewBinding(ProductFilterActivity target) {
        // Binding to the decor view requires the content view to be set already, which onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductFilterActivity_ViewBinding(ProductFilterActivity target, View source) {
        this.target = target;

        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        // A missing or mistyped rcv view throws here, before onCreate can use the list.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFilterActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivRightTvLeft = null;
        target.tvTopRight = null;
        target.ivRightTvRight = null;
        target.ivTopRight = null;
        // Nulling the fields lets the Activity's views be released even while this binding object
        // is still referenced.
        target.rcv = null;
    }
}
