/*
 * Provides two tabs of project lists. Position 0 creates a list fragment with status "1", position
 * 1 one with "2", and any other position also gets "2". The tab count and labels come from mTitles
 * ("未完工", not finished, and "已完工", finished), so they must stay in step with getItem.
 */
package com.mineren.nbjz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mineren.nbjz.fragment.ProjectListFragment;

public class ProjectListPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles = new String[]{"未完工", "已完工"};

    public ProjectListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ProjectListFragment.newInstance("1");
            case 1:
                return ProjectListFragment.newInstance("2");
            default:
                return ProjectListFragment.newInstance("2");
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
