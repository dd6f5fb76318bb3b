/*
 * Lists the signed-in user's projects in one state and opens the chosen project's detail on tap.
 * The state passed to newInstance becomes mType, which both the adapter and the request use, so
 * the rows and the query agree on one state.
 */
package com.mineren.nbjz.fragment;

import com.mineren.nbjz.activity.ProjectDetailActivity;
import com.mineren.nbjz.adapter.ProjectListAdapter;
import com.mineren.nbjz.model.base.Project;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One page of the user's projects: state "1" unfinished, "2" finished.
 */
public class ProjectListFragment extends BaseListFragment<Project> {

    public static ProjectListFragment newInstance(String state) {
        // Keeping the state in the arguments lets it survive fragment recreation.
        return withType(new ProjectListFragment(), state);
    }

    @Override
    public void initAdapter() {
        ProjectListAdapter adapter = new ProjectListAdapter(mContext, mList);
        // Set before the first bind, which reads it.
        adapter.setStatus(mType);
        // Assigned only after it is configured, so initRcv attaches an adapter that already knows
        // the state.
        baseAdapter = adapter;
    }

    @Override
    public void onAdapterClick(int position) {
        ProjectDetailActivity.open(mContext, mList.get(position));
    }

    @Override
    public void getData() {
        // Sends the stored user id and token with the state; the whole list returns in one
        // response.
        addSubscription(ApiFactory.getXynSingleton().getMyEngineering("1",
                PreferencesUtils.getPreferences(mContext, "UserId"),
                PreferencesUtils.getPreferences(mContext, "LOCAL_TOKEN"),
                mType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Project>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures also end the refresh indicator.
                        loadComplete();
                    }

                    @Override
                    public void onSuccess(ArrayList<Project> list) {
                        super.onSuccess(list);
                        // Clearing before adding keeps a refresh from duplicating rows.
                        mList.clear();
                        mList.addAll(list);
                        baseAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
