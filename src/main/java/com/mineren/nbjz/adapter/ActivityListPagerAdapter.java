/*
 * Supplies two fragment pages, ongoing and ended activities, each an ActivityListFragment created
 * with a status string; the page count and tab titles both come from the title array.
 */
package com.mineren.nbjz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mineren.nbjz.fragment.ActivityListFragment;

public class ActivityListPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"进行中活动", "已结束活动"};

    public ActivityListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 passes "0" and page 1 passes "2"; any other position falls back to the "0" list.
        switch (position) {
            case 0:
                return ActivityListFragment.newInstance("0");
            case 1:
                return ActivityListFragment.newInstance("2");
            default:
                return ActivityListFragment.newInstance("0");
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
