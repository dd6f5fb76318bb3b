/*
 * Supplies two fragment pages, in-progress and completed after-sale requests, each an
 * AfterSaleListFragment created with a status string; count and tab titles come from the title
 * array.
 */
package com.mineren.nbjz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mineren.nbjz.fragment.AfterSaleListFragment;

public class AfterSaleListPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"处理中", "已完成"};

    public AfterSaleListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 passes "1", page 1 passes "2", and any other position also falls back to "2".
        switch (position) {
            case 0:
                return AfterSaleListFragment.newInstance("1");
            case 1:
                return AfterSaleListFragment.newInstance("2");
            default:
                return AfterSaleListFragment.newInstance("2");
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
