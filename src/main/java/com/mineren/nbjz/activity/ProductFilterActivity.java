/*
 * Shows a sticky-header grid of brands fetched from the server and closes as soon as a
 * BrandFilterEvent is posted. onCreate sets the title, starts the brand request and registers with
 * EventBus. When the request succeeds on the main thread, the brands are appended to mBrands and
 * initRcv builds the adapter and a two-column layout. ProductListActivity subscribes to the same
 * event, so one event both reloads that list with the chosen brand and returns the user to it from
 * here.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.ProductBrandAdapter;
import com.mineren.nbjz.event.BrandFilterEvent;
import com.mineren.nbjz.model.base.Brand;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductFilterActivity extends BaseActivity {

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

    //  品牌
    ArrayList<Brand> mBrands;


    ProductBrandAdapter productBrandAdapter;

    /**
     * Number of columns in the grid; each item takes SPAN_SIZE / 2 = 1 of them, which gives two
     * brands per row.
     */
    private static final int SPAN_SIZE = 2;
    private static final int SECTION_ITEMS = 5;
    private static final int SECTIONS = 10;

    private StickyHeaderGridLayoutManager mLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_filter);
        ButterKnife.bind(this);

        ivTopBack.setVisibility(View.VISIBLE);

        tvTopTitle.setText("产品筛选");
        mBrands = new ArrayList<>();

        getBrandList();
        // Registration is undone in onDestroy, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(BrandFilterEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the Activity is torn down, so EventBus stops delivering to it and
        // keeps no reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getBrandList() {
        // The request runs on an I/O thread and its result is delivered on the main thread, where
        // the views may be touched.
        addSubscription(ApiFactory.getXynSingleton().getBrandList("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Brand>>() {
                    @Override
                    public void onSuccess(ArrayList<Brand> brands) {
                        super.onSuccess(brands);
                        // Appends rather than replaces; the request is issued once per onCreate on
                        // a list that starts empty.
                        mBrands.addAll(brands);
                        initRcv();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Failures and errors are only passed on to MyObserver; initRcv never
                        // runs, so the grid stays empty.
                        super.onFail(code, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void initRcv() {
        productBrandAdapter = new ProductBrandAdapter(this, mBrands);
        rcv.setAdapter(productBrandAdapter);

        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        mLayoutManager.setSpanSizeLookup(new StickyHeaderGridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int section, int position) {
                Logger.d("getSpanSize section is " + section + ", position is " + position);
                // Every item spans one column, whatever its section or position.
                return SPAN_SIZE / 2;
            }
        });
        // Lets each header overlap the items below it by the height of the header shadow.
        mLayoutManager.setHeaderBottomOverlapMargin(getResources().getDimensionPixelSize(R.dimen.header_shadow_size));

        rcv.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                dispatchRemoveFinished(holder);
                return false;
            }
        });

        rcv.setLayoutManager(mLayoutManager);
    }


    /**
     * Needs no extras, because the brand list comes from the server.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ProductFilterActivity.class);
        context.startActivity(intent);
    }
}
