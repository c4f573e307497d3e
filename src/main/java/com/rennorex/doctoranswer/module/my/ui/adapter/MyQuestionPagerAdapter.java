/*
 * Supplies the tabs of a ViewPager, with one MyQuestionFragment page per entry in titles and the
 * entry's text as the tab label.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennorex.doctoranswer.module.my.ui.fragment.MyQuestionFragment;

public class MyQuestionPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array length sets the page count, and each index is both the tab title and the value
     * passed to newInstance, so 0 is the "全部" tab.
     */
    private String[] titles = {"全部","待支付","审核中","未通过","待回答","已回答","已取消","已过期"};

    public MyQuestionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed through unchanged, so the fragment must read it in the same order
        // as titles.
        return MyQuestionFragment.newInstance(position);
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
