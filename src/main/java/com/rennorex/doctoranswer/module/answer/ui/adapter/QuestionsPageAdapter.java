/*
 * Supplies the two pages of a question screen to a ViewPager: position 0 is the personal-info
 * fragment and position 1 the remarks fragment, each given its position.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennorex.doctoranswer.module.answer.ui.fragment.QuestionsPersonalnforFragment;
import com.rennorex.doctoranswer.module.answer.ui.fragment.QuestionsRemarksFragment;

public class QuestionsPageAdapter extends FragmentPagerAdapter {

    public QuestionsPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return QuestionsPersonalnforFragment.newInstance(position);
        } else if (position == 1) {

            return QuestionsRemarksFragment.newInstance(position);
        }

        // getCount is 2, so the pager asks only for positions 0 and 1, and this null is not
        // returned in use.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
