/*
 * Shows a vertical list of information items fetched from the server. onCreate binds the views and
 * creates mInformations. It then wires the RecyclerView and adapter in initRcv, and only after
 * that starts the request in getInfo. The request's callback appends the results to that same list
 * and tells the adapter to redraw. Tapping an item opens InformationDetailActivity for an entry
 * taken from mInformations.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.InfomationListAdapter;
import com.mineren.nbjz.adapter.RecyclerViewClickListener;
import com.mineren.nbjz.model.base.Information;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationListActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;

    @BindView(R.id.rcv)
    RecyclerView rcv;

    LinearLayoutManager linearLayoutManager;

    InfomationListAdapter infomationListAdapter;

    /**
     * The single list behind the screen: initRcv hands it to the adapter, getInfo's callback
     * appends to it, and the click handler reads from it.
     */
    ArrayList<Information> mInformations;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("资讯列表");

        // Must exist before initRcv, which passes this reference to the adapter, and before
        // getInfo, whose callback adds to it.
        mInformations = new ArrayList<>();
        initRcv();
        getInfo();
    }

    /**
     * Runs the call on an IO thread and delivers results on the main thread, so the list change
     * and notifyDataSetChanged in onSuccess happen on the UI thread. The subscription goes through
     * addSubscription on the base class. onFail and onError only defer to MyObserver, and the list
     * is left unchanged.
     */
    private void getInfo() {
        addSubscription(ApiFactory.getXynSingleton().getInformationList("1", "2")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Information>>() {
                    @Override
                    public void onSuccess(ArrayList<Information> result) {
                        super.onSuccess(result);
                        // Appends to whatever is already in the list; nothing clears it first.
                        mInformations.addAll(result);
                        infomationListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(final int code, final String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void initRcv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);

        // getInfo later fills this same list instance and then calls notifyDataSetChanged on this
        // adapter.
        infomationListAdapter = new InfomationListAdapter(this, mInformations);
        rcv.setAdapter(infomationListAdapter);
        infomationListAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                Logger.d("onItemClick " + position);
                InformationDetailActivity.open(InformationListActivity.this, mInformations.get(position-1));
            }
        });
        infomationListAdapter.notifyDataSetChanged();
    }

    /**
     * Static entry point: it needs only a Context and puts no extras on the Intent.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, InformationListActivity.class));
    }
}
