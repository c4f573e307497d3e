/*
 * Pages the home channels with a FragmentStatePagerAdapter. It creates one HomePageFragment per
 * channel from the channel's numeric id and titles each tab with the channel name. The list is
 * read on every call, so its order sets the page order.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.rennorex.doctoranswer.bean.HomeIndexData;
import com.rennorex.doctoranswer.module.home.ui.fragment.HomePageFragment;

import java.util.ArrayList;

/**
 * 首页频道的适配器：每个频道一页 HomePageFragment，标题为频道名
 */

public class HomeAdapter extends FragmentStatePagerAdapter {

    private ArrayList<HomeIndexData> indexData;

    public HomeAdapter(FragmentManager fm, ArrayList<HomeIndexData> indexData) {
        super(fm);
        this.indexData = indexData;
    }

    @Override
    public Fragment getItem(int position) {
        // Channel ids are strings parsed here, so each must be numeric. A state pager may rebuild
        // a destroyed page, so this can run more than once for the same position.
        return HomePageFragment.newInstance(Integer.parseInt(indexData.get(position).getId()));
    }

    @Override
    public int getCount() {
        // An empty channel list gives no pages.
        return indexData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return indexData.get(position).getName();
    }
}
