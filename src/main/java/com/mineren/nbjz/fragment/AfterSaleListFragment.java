/*
 * Loads the signed-in user's after-sale requests in one state and lists them with pull-to-refresh;
 * a tap hands the whole AfterSale to its detail page. The user id and token come from stored
 * preferences on each request, and every success replaces the full list.
 */
package com.mineren.nbjz.fragment;

import com.mineren.nbjz.activity.AfterSaleDetailActivity;
import com.mineren.nbjz.adapter.AfterSaleListAdapter;
import com.mineren.nbjz.model.base.AfterSale;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One page of the user's after-sale requests: state "1" in progress, "2" done.
 */
public class AfterSaleListFragment extends BaseListFragment<AfterSale> {

    public static AfterSaleListFragment newInstance(String state) {
        // Stored as the argument that the base class turns into mType, which getData sends as the
        // state.
        return withType(new AfterSaleListFragment(), state);
    }

    @Override
    public void initAdapter() {
        baseAdapter = new AfterSaleListAdapter(mContext, mList);
    }

    @Override
    public void onAdapterClick(int position) {
        AfterSaleDetailActivity.open(mContext, mList.get(position));
    }

    @Override
    public void getData() {
        // The user id and token are read at each request instead of being kept in the fragment.
        addSubscription(ApiFactory.getXynSingleton().getAfterSalesList("1",
                PreferencesUtils.getPreferences(mContext, "UserId"),
                PreferencesUtils.getPreferences(mContext, "LOCAL_TOKEN"),
                mType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<AfterSale>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // loadComplete stops the refresh indicator on failure as well as on
                        // completion.
                        loadComplete();
                    }

                    @Override
                    public void onSuccess(ArrayList<AfterSale> list) {
                        super.onSuccess(list);
                        // Replaces the rows instead of appending to them, since every load fetches
                        // the whole list.
                        mList.clear();
                        mList.addAll(list);
                        baseAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
