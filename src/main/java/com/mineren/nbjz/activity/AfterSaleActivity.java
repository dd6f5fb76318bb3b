/*
 * Shows a tabbed after-sale list and lets the user place a phone call from it. onCreate inflates
 * the layout, binds the views and links a fragment pager to the tab bar. The apply button leads to
 * getPermission. If the call permission is held, getPermission dials at once; otherwise it
 * requests the permission, and onRequestPermissionsResult places the call or shows a toast once
 * the user answers. Both paths dial the same fixed number. Other screens start this activity
 * through open.
 */
package com.mineren.nbjz.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.AfterSaleListPagerAdapter;

public class AfterSaleActivity extends BaseActivity {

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
    @BindView(R.id.tab_aftersale)
    TabLayout tabAftersale;
    @BindView(R.id.vp_aftersale)
    ViewPager vpAftersale;
    AfterSaleListPagerAdapter afterSaleListPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        // Only the back arrow is made visible here; the other header icons keep whatever
        // visibility the layout gives them.
        tvTopTitle.setText("售后服务");
        ivTopBack.setVisibility(View.VISIBLE);

        afterSaleListPagerAdapter=new AfterSaleListPagerAdapter(getSupportFragmentManager());
        vpAftersale.setAdapter(afterSaleListPagerAdapter);
        // A limit of 2 keeps up to two pages on each side of the current one alive, so swiping
        // between nearby tabs does not rebuild their fragments.
        vpAftersale.setOffscreenPageLimit(2);
        // setupWithViewPager reads tab titles from the adapter and keeps tab and page selection in
        // step, so it must run after setAdapter.
        tabAftersale.setupWithViewPager(vpAftersale);
    }

    @OnClick(R.id.tv_apply)
    public void onApply() {
        getPermission();
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void getPermission() {
        // Without the permission, the request is answered asynchronously in
        // onRequestPermissionsResult under request code MY_PERMISSIONS_CALL_PHONE, and no call is
        // made here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_CALL_PHONE);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:0000-00000000"));
            startActivity(intent);
        }
    }

    /**
     * The same code is sent with the request and matched in onRequestPermissionsResult; any other
     * request code reaching that method is ignored.
     */
    public static final int MY_PERMISSIONS_CALL_PHONE = 301;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_CALL_PHONE: {
                // Only one permission is requested, so the first result decides whether the call
                // goes ahead.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:0000-00000000"));
                    startActivity(intent);
                } else {
                    // If the user denies the permission, a long toast is shown and no call is
                    // placed.
                    Toast.makeText(this, "未开启通话权限，会影响部分功能的使用", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Needs no extras, because the screen builds all of its content from the adapter.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AfterSaleActivity.class);
        context.startActivity(intent);
    }

}
