/*
 * Supplies a four-page pager of score orders, one ScoreOrderListFragment per order state. mTitles
 * gives both the page count and the tab labels, in the order pending payment, pending shipment,
 * shipped and completed. Page position n creates a fragment with the state string "n".
 */
package com.mineren.nbjz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mineren.nbjz.fragment.ScoreOrderListFragment;

public class ScoreListPagerAdapter extends FragmentPagerAdapter {
    //标题顺序：待支付，待发货，已发货，已完成
    private String[] mTitles = new String[]{"待支付", "待发货", "已发货", "已完成"};

    public ScoreListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // 初始化fragment
        switch (position) {
            case 0:
                return ScoreOrderListFragment.newInstance("0");
            case 1:
                return ScoreOrderListFragment.newInstance("1");
            case 2:
                return ScoreOrderListFragment.newInstance("2");
            case 3:
                return ScoreOrderListFragment.newInstance("3");
        }
        // A position outside 0 to 3 falls back to state "1", but getCount keeps the pager from
        // asking for one.
        return ScoreOrderListFragment.newInstance("1");
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This indexes mTitles directly, so the position must lie in 0 to 3.
        return mTitles[position];
    }
}
