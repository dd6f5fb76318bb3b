/*
 * Fetches official activities of one type and shows them all in one refreshable list, opening an
 * activity's detail page on tap. There is no paging, since isPage keeps its base default.
 */
package com.mineren.nbjz.fragment;

import com.mineren.nbjz.activity.ActivityDetailActivity;
import com.mineren.nbjz.adapter.ActivityListAdapter;
import com.mineren.nbjz.model.base.OfficeActivity;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One page of official activities: type "0" running, "2" ended.
 */
public class ActivityListFragment extends BaseListFragment<OfficeActivity> {

    public static ActivityListFragment newInstance(String type) {
        // The type goes into the arguments, where BaseListFragment reads it into mType during
        // onCreateView.
        return withType(new ActivityListFragment(), type);
    }

    @Override
    public void initAdapter() {
        baseAdapter = new ActivityListAdapter(mContext, mList);
    }

    @Override
    public void onAdapterClick(int position) {
        // The base class has already subtracted the header row from position.
        ActivityDetailActivity.open(mContext, mList.get(position).getId(), mList.get(position).getAcContent());
    }

    @Override
    public void getData() {
        // Runs the request on the io scheduler and delivers callbacks on the main thread, where
        // list and adapter changes must happen.
        addSubscription(ApiFactory.getXynSingleton().getActivityList("1", mType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<OfficeActivity>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ending the spinner on error too keeps a failed pull-to-refresh from
                        // spinning on.
                        loadComplete();
                    }

                    @Override
                    public void onSuccess(ArrayList<OfficeActivity> list) {
                        super.onSuccess(list);
                        // Clearing first makes each refresh replace the list instead of appending
                        // duplicates.
                        mList.clear();
                        mList.addAll(list);
                        baseAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
