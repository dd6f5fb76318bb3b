/*
 * Shows the signed-in user's recommendations as a vertical XRecyclerView list. onCreate binds the
 * views, creates the shared mRecommends list, builds the adapter around that list, and then
 * fetches data once; the success callback appends into the same list and notifies the adapter. The
 * order matters: the list must exist before the adapter takes it, and the adapter must exist
 * before any response arrives.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.RecommendListAdapter;
import com.mineren.nbjz.model.base.Recommend;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyRecommendActivity extends BaseActivity {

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

    //视图
    @BindView(R.id.rcv)
    XRecyclerView rcv;

    LinearLayoutManager linearLayoutManager;

    RecommendListAdapter recommendListAdapter;
    /**
     * Owned by the activity and shared by reference with recommendListAdapter; rows change only by
     * changing this list and then notifying the adapter.
     */
    ArrayList<Recommend> mRecommends;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("我的推荐");
        mRecommends = new ArrayList<>();
        initRcv();
        getInfo();
    }

    /**
     * Requests the list with the user id and token saved in preferences. The call runs on the io
     * scheduler and results come back on the main thread, where the list and adapter may be
     * touched. The resulting Subscription goes to addSubscription.
     */
    private void getInfo() {
        addSubscription(ApiFactory.getXynSingleton().getRecommendList("1",
                PreferencesUtils.getPreferences(this, "UserId"),
                PreferencesUtils.getPreferences(this, "LOCAL_TOKEN")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Recommend>>() {
                    @Override
                    public void onSuccess(ArrayList<Recommend> recommends) {
                        super.onSuccess(recommends);
                        // Appends without clearing, so each successful call adds to the rows
                        // already shown; onCreate calls this once, so the list ends up holding
                        // just the server's items.
                        mRecommends.addAll(recommends);
                        recommendListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int err, String mes) {
                        super.onFail(err, mes);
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

        // The adapter keeps mRecommends itself, so it reads whatever getInfo adds later.
        recommendListAdapter = new RecommendListAdapter(this, mRecommends);
        rcv.setAdapter(recommendListAdapter);
    }


    public static void open(Context context) {
        context.startActivity(new Intent(context, MyRecommendActivity.class));
    }

}
