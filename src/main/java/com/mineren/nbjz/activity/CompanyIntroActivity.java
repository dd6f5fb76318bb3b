/*
 * Reuses WebContentActivity to show the company introduction. After the parent's setup it sets the
 * title and requests the intro. It then passes the first returned entry's content to initWebView.
 * Nothing is displayed when the list is null or empty.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mineren.nbjz.model.base.Company;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公司简介
 */

public class CompanyIntroActivity extends WebContentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done after super.onCreate because tvTopTitle is inherited from WebContentActivity.
        tvTopTitle.setText("公司简介");

        getCompanyIntro();
    }

    private void getCompanyIntro() {
        addSubscription(ApiFactory.getXynSingleton().getCompanyIntro("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Company>>() {
                    @Override
                    public void onSuccess(ArrayList<Company> companies) {
                        super.onSuccess(companies);

                        // Only index 0 is used; any further entries are ignored.
                        if (companies != null && !companies.isEmpty()) {
                            initWebView(companies.get(0).getContent());
                        }
                    }

                    // Failures and errors are left to MyObserver, and the page stays blank.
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

    public static void open(Context context) {
        Intent intent = new Intent(context, CompanyIntroActivity.class);
        context.startActivity(intent);
    }
}
