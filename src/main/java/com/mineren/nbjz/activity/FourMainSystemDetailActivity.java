/*
 * Detail screen for one of the four systems, built on WebContentActivity and reusing its title,
 * web view and brand row views. onCreate reads the type extra, shows the brand row and requests
 * the system detail for that type. On success it sets the title, loads the system info into the
 * web view and inflates one item per brand into llBrand. Tapping an item opens WebContentActivity
 * with that brand's name and info. open is the way to start it with a type.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.CoorperateBrandAdapter;
import com.mineren.nbjz.model.base.SystemDetail;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 四大系统详情
 */
public class FourMainSystemDetailActivity extends WebContentActivity {

    private CoorperateBrandAdapter coorperateBrandAdapter;
    /**
     * These values are sent as the second argument of getFourSystem, and open stores one of them
     * under TYPE.
     */
    public static final String TYPE_DN = "1";
    public static final String TYPE_XF = "2";
    public static final String TYPE_JC = "3";
    public static final String TYPE_ZN = "4";


    public static final String TYPE = "type";


    LinearLayoutManager linearLayoutManager;
    /**
     * Stays null if the intent lacks the extra, and that null is then passed to the request.
     */
    String type = null;
    private ArrayList<SystemDetail.BrandListBean> mBrandList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // tvBrand and hScroll come from WebContentActivity and are used right after this call, so
        // super.onCreate must run first.
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra(TYPE);
        mBrandList = new ArrayList<>();
        tvBrand.setVisibility(View.VISIBLE);
        hScroll.setVisibility(View.VISIBLE);
        getSystemDetailIntro();
    }

    private void getSystemDetailIntro() {
        addSubscription(ApiFactory.getXynSingleton().getFourSystem("1", type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<SystemDetail>() {
                    @Override
                    public void onSuccess(SystemDetail systemDetail) {
                        super.onSuccess( systemDetail);
                        tvTopTitle.setText(systemDetail.getSysName());
                        initWebView(systemDetail.getSysInfo());
                        // The list is created empty in onCreate and filled once here, so list
                        // index i matches the i-th row added to llBrand.
                        mBrandList.addAll(systemDetail.getBrandList());
                        for (int i = 0; i < mBrandList.size(); i++) {
                            // Inflated without a parent, so the item's root layout params are not
                            // applied; llBrand's defaults take their place when it is added.
                            View view = LayoutInflater.from(FourMainSystemDetailActivity.this).inflate(R.layout.adapter_cooperate_brand, null);
                            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                            ImageView ivBrand = (ImageView) view.findViewById(R.id.iv_brand);
                            tvName.setText(mBrandList.get(i).getBrandName());
                            Glide.with(FourMainSystemDetailActivity.this).load(mBrandList.get(i).getBrandImg()).into(ivBrand);
                            // The index is copied into an effectively final local so the listener
                            // can capture it. For example, the third brand's row keeps position 2
                            // and looks up that entry when tapped.
                            int position = i;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebContentActivity.open(FourMainSystemDetailActivity.this, mBrandList.get(position).getBrandName(), mBrandList.get(position).getBrandInfo());
                                }
                            });
                            // Rows are appended in list order, after any children llBrand already
                            // has.
                            llBrand.addView(view);
                        }
                    }

                    @Override
                    public void onFail(int code, String msgBody) {
                        super.onFail( code,    msgBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError( e);
                    }
                }));
    }


    /**
     * Puts the type under TYPE, where onCreate reads it back.
     */
    public static void open(Context context, String type) {
        Intent intent = new Intent(context, FourMainSystemDetailActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }
}
