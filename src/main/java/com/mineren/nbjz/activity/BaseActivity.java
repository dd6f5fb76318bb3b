/*
 * Base screen for the app's activities. Requests go in through addSubscription and are released
 * together in onDestroy. The back arrow is found again each time a layout is set, so subclasses
 * only need to put iv_top_back in their layout and call setContentView.
 */
package com.mineren.nbjz.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mineren.nbjz.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the screen's requests and ends them when the screen is destroyed. The title bar's back
 * arrow closes the screen.
 */
public class BaseActivity extends AppCompatActivity {
    private CompositeSubscription mCompositeSubscription;

    /**
     * The container is created on the first call. A screen that never starts a request has none,
     * and onDestroy then skips the unsubscribe.
     */
    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after setContentView, so this lookup sees the new layout. A layout
        // without iv_top_back simply gets no listener.
        View back = findViewById(R.id.iv_top_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops pending requests from calling back into a
        // screen that is going away.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
