/*
 * Lists construction cases in a two-column grid and opens a tapped case's title and info in
 * WebContentActivity. onCreate builds the empty list, wires it to the adapter and click listener
 * in initRcv, and then loads the cases. The load callback refills the same list that both the
 * adapter and the click handler read. The click position counts the list header, so it is shifted
 * by one before indexing into mConstructionCases.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.ConstructionCaseAdapter;
import com.mineren.nbjz.adapter.RecyclerViewClickListener;
import com.mineren.nbjz.model.base.ConstructionCase;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 施工实例
 */

public class ConstructionCaseActivity extends BaseActivity {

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
    XRecyclerView rcv;

    /**
     * Shared by the adapter and the click handler. It is refilled in place on load, so both see
     * the same data.
     */
    ConstructionCaseAdapter constructionCaseAdapter;
    ArrayList<ConstructionCase> mConstructionCases;
    GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_case);

        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);

        tvTopTitle.setText("施工实例");

        // Must exist before initRcv, which hands it to the adapter.
        mConstructionCases = new ArrayList<>();
        initRcv();

        getConstructionCases();
    }

    private void getConstructionCases() {
        // Loaded on the IO scheduler and delivered on the main thread, where views may be touched.
        addSubscription(ApiFactory.getXynSingleton().getSiteList("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<ConstructionCase>>() {
                    @Override
                    public void onSuccess(ArrayList<ConstructionCase> constructionCases) {
                        super.onSuccess(constructionCases);

                        // Clearing first replaces the earlier contents instead of appending to
                        // them.
                        mConstructionCases.clear();
                        mConstructionCases.addAll(constructionCases);

                        constructionCaseAdapter.notifyDataSetChanged();
                    }

                    // Failures and errors are left to MyObserver, and the grid keeps its previous
                    // contents.
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void initRcv() {
        // Two columns per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        rcv.setLayoutManager(gridLayoutManager);

        constructionCaseAdapter = new ConstructionCaseAdapter(this, mConstructionCases);
        rcv.setAdapter(constructionCaseAdapter);

        constructionCaseAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // For example, the first case sits at position 1, so it reads
                // mConstructionCases.get(0). Its title and info are then passed to
                // WebContentActivity.open.
                Logger.d("onItemClick " + position);
                // position 含列表头部，需减一
                WebContentActivity.open(ConstructionCaseActivity.this, mConstructionCases.get(position - 1).getTitle(), mConstructionCases.get(position - 1).getInfo());
            }
        });

        // This runs while the list is still empty; the real data arrives later through
        // getConstructionCases.
        constructionCaseAdapter.notifyDataSetChanged();
    }

    /**
     * No extras needed.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ConstructionCaseActivity.class);
        context.startActivity(intent);
    }

}
