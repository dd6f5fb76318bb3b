/*
 * Shows brands in a two-column grid. onCreate sets up the header, creates the empty list, attaches
 * it to a BrandAdapter and then fetches brands once. The fetch callback refills that same list and
 * tells the adapter to redraw. initRcv must therefore run before getBrandList so the adapter
 * already exists.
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
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.BrandAdapter;
import com.mineren.nbjz.model.base.Brand;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 品牌列表
 */

public class BrandListActivity extends BaseActivity {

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
     * mBrands is the list instance handed to brandAdapter. It is refilled in place and never
     * reassigned after onCreate.
     */
    BrandAdapter brandAdapter;
    ArrayList<Brand> mBrands;
    GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);

        ButterKnife.bind(this);

        tvTopTitle.setText("品牌列表");
        ivTopBack.setVisibility(View.VISIBLE);

        // Created before initRcv because the adapter is built with it.
        mBrands = new ArrayList<>();

        initRcv();

        getBrandList();
    }

    private void initRcv() {
        gridLayoutManager = new GridLayoutManager(this, 2);
        rcv.setLayoutManager(gridLayoutManager);

        brandAdapter = new BrandAdapter(this, mBrands);
        rcv.setAdapter(brandAdapter);
    }

    private void getBrandList() {
        // The request runs on the IO scheduler and the result arrives on the main thread, where
        // the adapter may be updated.
        addSubscription(ApiFactory.getXynSingleton().getBrandList("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Brand>>() {
                    @Override
                    public void onSuccess(ArrayList<Brand> brands) {
                        super.onSuccess(brands);
                        // clear followed by addAll replaces the old contents, so a repeated load
                        // shows only the latest result without duplicates.
                        mBrands.clear();
                        mBrands.addAll(brands);
                        brandAdapter.notifyDataSetChanged();
                    }

                    // Failures and errors are left to MyObserver. The grid keeps whatever it
                    // showed before, which is empty on the first load.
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

    /**
     * Takes no extras; the screen loads everything itself.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, BrandListActivity.class);
        context.startActivity(intent);
    }

}
