/*
 * Message list screen built on BaseListActivity, which supplies the list, adapter, refresh view
 * and title view used here. getData asks the server for the full message list using the stored
 * user id and token. On success it replaces mList in place and tells the adapter. The refresh
 * indicator is stopped on both completion and error.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mineren.nbjz.adapter.MsgListAdapter;
import com.mineren.nbjz.model.base.Message;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息列表
 */
public class MsgListActivity extends BaseListActivity<Message> {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tvTopTitle.setText("我的消息");
  }

  @Override
  public void initAdapter() {
    // The adapter holds mList itself, so later changes to that list show after
    // notifyDataSetChanged.
    baseAdapter = new MsgListAdapter(this, mList);
  }

  @Override
  public void onAdapterClick(int position) {
  }

  @Override
  public void getData() {
    addSubscription(ApiFactory.getXynSingleton().getMessageList("1",
        PreferencesUtils.getPreferences(this, "UserId"),
        PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new MyObserver<ArrayList<Message>>() {

          // onCompleted and onError each stop the refresh, because an RxJava stream ends with
          // exactly one of the two.
          @Override
          public void onCompleted() {
            super.onCompleted();
            rcv.refreshComplete();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            rcv.refreshComplete();
          }

          @Override
          public void onSuccess(ArrayList<Message> list) {
            super.onSuccess(list);
            // 每次刷新替换整个列表
            mList.clear();
            // An empty reply leaves the screen empty, since the old rows were already removed.
            mList.addAll(list);
            baseAdapter.notifyDataSetChanged();
          }
        }));
  }

  public static void open(Context context) {
    context.startActivity(new Intent(context, MsgListActivity.class));
  }
}
