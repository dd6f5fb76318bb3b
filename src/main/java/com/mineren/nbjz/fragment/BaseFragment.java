package com.mineren.nbjz.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * mContext is the context the fragment is attached to; mContainerView is the view that a
 * subclass inflates in onCreateView. Requests added with addSubscription end with the view, and
 * the fragment can be shown again afterwards.
 */
public class BaseFragment extends Fragment {
    protected Context mContext;
    protected View mContainerView;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onDestroyView() {
        mCompositeSubscription.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
        super.onDestroy();
    }
}
