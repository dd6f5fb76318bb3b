/*
 * Lists construction log entries for one project, using BaseListActivity with a search box turned
 * on. open passes the project id, and onCreate stores it before the base class sets itself up.
 * getData asks for the records for that id, together with the saved user id, token and current
 * search text. It then replaces mList with the response and refreshes ProjectRecordAdapter.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mineren.nbjz.adapter.ProjectRecordAdapter;
import com.mineren.nbjz.model.base.ProjectRecord;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 施工日志列表
 */
public class ProjectRecordActivity extends BaseListActivity<ProjectRecord>{

  // intent
  String mProjectId;


  @Override
  public boolean isAddSearch() {
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Read before super.onCreate, so the id is already set if the base class loads data while it
    // is being created.
    mProjectId = getIntent().getStringExtra("PROJECT_ID");
    super.onCreate(savedInstanceState);

    // view
    tvTopTitle.setText("施工日志");
    ivTopBack.setVisibility(View.VISIBLE);
  }

  @Override
  public void initAdapter() {
    baseAdapter = new ProjectRecordAdapter(this, mList);
  }

  @Override
  public void onAdapterClick(int position) {
  }

  @Override
  public void getData() {

    // The request runs on the io scheduler and its result is delivered on the main thread, where
    // mList and the adapter can safely be changed.
    addSubscription(ApiFactory.getXynSingleton().getProjectRecord(
        "1",
        PreferencesUtils.getPreferences(this, "UserId"),
        PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"),
        mProjectId, mStrSearch)

        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new MyObjectObserver<ArrayList<ProjectRecord>>() {

          @Override
          public void onCompleted() {
            super.onCompleted();
            // The refresh indicator is ended only when on the first page. Both completion and
            // error do this, so a failed request still stops the spinner.
            if (mCurPage == 1) {
              rcv.refreshComplete();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (mCurPage == 1) {
              rcv.refreshComplete();
            }
          }

          @Override
          public void onSuccess(ArrayList<ProjectRecord> list) {
            super.onSuccess(list);
            // Clearing first makes each response replace the list instead of appending to it, so
            // repeated searches do not pile up results.
            mList.clear();
            mList.addAll(list);
            baseAdapter.notifyDataSetChanged();
          }
        }));
  }

  public static void open(Context context,String projectId) {
    Intent intent = new Intent(context,ProjectRecordActivity.class);
    intent.putExtra("PROJECT_ID",projectId);
    context.startActivity(intent);
  }
}
