/*
 * Builds the home screen: it inflates its layout, binds views through ButterKnife, then starts two
 * network requests whose results fill a banner carousel and a list of news rows. Both requests run
 * on the io scheduler and report back on the main thread, where the callbacks touch views. Taps on
 * the fixed entry tiles open other activities. Banner taps open a system detail page chosen by the
 * banner's title. The binder kept from onCreateView must be released in onDestroyView.
 */
package com.mineren.nbjz.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.CompanyIntroActivity;
import com.mineren.nbjz.activity.ConstructionCaseActivity;
import com.mineren.nbjz.activity.FourMainSystemActivity;
import com.mineren.nbjz.activity.FourMainSystemDetailActivity;
import com.mineren.nbjz.activity.InformationDetailActivity;
import com.mineren.nbjz.activity.InformationListActivity;
import com.mineren.nbjz.activity.OfficialActivityActivity;
import com.mineren.nbjz.model.base.Banner;
import com.mineren.nbjz.model.base.Information;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment {


    /**
     * The fields below are filled by ButterKnife.bind in onCreateView and set to null by unbind,
     * so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.tv_info_more)
    TextView tvInfoMore;
    @BindView(R.id.ll_official_activity)
    LinearLayout llOfficialActivity;
    @BindView(R.id.ll_company_intro)
    LinearLayout llCompanyIntro;
    @BindView(R.id.rl_infomation)
    RelativeLayout rlInfomation;
    @BindView(R.id.ll_construction_case)
    LinearLayout llConstructionCase;
    @BindView(R.id.ll_four_main_system)
    LinearLayout llFourMainSystem;
    @BindView(R.id.ll_infomation)
    LinearLayout llInfomation;
    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, and a second unbind
     * on the same handle throws IllegalStateException.
     */
    Unbinder unbinder;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainerView = inflater.inflate(R.layout.fragment_home, null);
        // Binding has to happen before the two requests start, because their success callbacks
        // write into banner and llInfomation. Results arrive asynchronously, after this method has
        // already returned the view.
        unbinder = ButterKnife.bind(this, mContainerView);
        getBannerList();
        getInfomationList();
        return mContainerView;
    }

    /**
     * 资讯列表
     */
    @OnClick(R.id.tv_info_more)
    public void onInfoMore() {
        InformationListActivity.open(mContext);
    }

    /**
     * 轮播
     */
    private void getBannerList() {
        // The query arguments go to the API unchanged. subscribeOn runs the request on the io
        // scheduler and observeOn delivers the callbacks on the main thread, whatever order the
        // two calls are written in. The subscription is handed to addSubscription from
        // BaseFragment.
        addSubscription(ApiFactory.getXynSingleton().getBannerList("1", "1", null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Banner>>() {
                    @Override
                    public void onSuccess(ArrayList<Banner> banners) {
                        super.onSuccess(banners);
                        initBanner(banners);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure and error only defer to MyObserver, so the carousel stays empty
                        // and nothing is retried.
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 查看资讯列表
     */
    private void getInfomationList() {
        // This request uses the same threading as the banner request; on success each item becomes
        // one row, appended to llInfomation in list order.
        addSubscription(ApiFactory.getXynSingleton().getInformationList("1", "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Information>>() {
                    @Override
                    public void onSuccess(ArrayList<Information> informations) {
                        super.onSuccess(informations);
                        // An empty list adds no rows and leaves the section blank.
                        for (int i = 0; i < informations.size(); i++) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.home_information_item, null);
                            ImageView iv_info = view.findViewById(R.id.iv_info);
                            TextView tv_title = view.findViewById(R.id.tv_title);
                            TextView tv_content = view.findViewById(R.id.tv_content);
                            Glide.with(mContext).load(informations.get(i).getNewsImg()).into(iv_info);
                            tv_title.setText(informations.get(i).getNewsTitle());
                            tv_content.setText(informations.get(i).getNewsDesc());
                            // The click listener needs an effectively final copy of the loop
                            // counter. For the third item index is 2, so tapping that row opens
                            // the detail page for informations.get(2).
                            int index = i;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InformationDetailActivity.open(mContext, informations.get(index));
                                }
                            });
                            llInfomation.addView(view);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure or error no rows are added.
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    private void initBanner(ArrayList<Banner> banners) {
        // The adapter loads each slide's image with Glide; the model type is String because
        // setData below passes the image strings directly.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(mContext).load(model).into(itemView);
            }
        });
        List<String> imgs = new ArrayList<>();
        // Image strings are collected in the same order as banners, so slide position i matches
        // banners.get(i), which the click delegate depends on.
        for (int i = 0; i < banners.size(); i++) {
            imgs.add(banners.get(i).getAdImg());
        }

        banner.setData(imgs, null);
        banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The tapped banner's title picks the category code passed to the detail page: a
                // banner titled 冷暖系统 at position 0 opens category "1". A title that matches none
                // of the four strings makes the tap do nothing.
                if (banners.get(position).getAdTitle().equals("智能家居")) {
                    FourMainSystemDetailActivity.open(mContext, "4");
                } else if (banners.get(position).getAdTitle().equals("冷暖系统")) {//1:冷暖系统；2新风系统；3净水系统；4智能家居
                    FourMainSystemDetailActivity.open(mContext, "1");
                } else if (banners.get(position).getAdTitle().equals("新风系统")) {
                    FourMainSystemDetailActivity.open(mContext, "2");
                } else if (banners.get(position).getAdTitle().equals("净水系统")) {
                    FourMainSystemDetailActivity.open(mContext, "3");
                }
            }
        });
    }

    /**
     * 公司简介
     */
    @OnClick(R.id.ll_company_intro)
    public void onCompanyIntro() {
        // Reached through the debouncing click listener that the binding sets on ll_company_intro;
        // the three tile handlers below are wired the same way.
        CompanyIntroActivity.open(mContext);
    }

    /**
     * 施工实例
     */
    @OnClick(R.id.ll_construction_case)
    public void onConstructionCase() {
        ConstructionCaseActivity.open(mContext);
    }

    /**
     * 四大系统
     */
    @OnClick(R.id.ll_four_main_system)
    public void onFourMainSystem() {
        FourMainSystemActivity.open(mContext);
    }

    /**
     * 官方活动
     */
    @OnClick(R.id.ll_official_activity)
    public void onOfficialActivity() {
        OfficialActivityActivity.open(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields and click listeners. A second call on the same binder
        // throws, so it must run exactly once for each onCreateView.
        unbinder.unbind();
    }
}
