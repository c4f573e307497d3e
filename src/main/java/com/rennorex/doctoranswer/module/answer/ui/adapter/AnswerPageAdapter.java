/*
 * Builds the pager for the answer videos. Page 0 is a fixed 全部 page that uses part id "0", and
 * page n+1 is built from the part at index n of the list. Every page passes the constant "1" as
 * its second argument to AnswerPageFragment.newInstance.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.module.answer.ui.fragment.AnswerPageFragment;

import java.util.List;

/**
 * 问答视频的分页：第 0 页“全部”（部位 id 0），后面每个身体部位一页。
 * 部位弹框和精准筛选选中第 n 个部位时都跳到第 n+1 页。
 */

public class AnswerPageAdapter extends FragmentPagerAdapter {

    /**
     * The adapter keeps the caller's list reference rather than copying it. It must not be null,
     * and its order sets the tab order after the 全部 tab.
     */
    private List<BodyPartListEntity.DataBean> bodypartdataBeanList;

    public AnswerPageAdapter(FragmentManager fm, List<BodyPartListEntity.DataBean> bodypartdataBeanList) {
        super(fm);
        this.bodypartdataBeanList = bodypartdataBeanList;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return AnswerPageFragment.newInstance("0", "1");
        }
        // Subtracts one to skip the 全部 page. For example, position 3 reads list index 2 and passes
        // that part's id as a string.
        return AnswerPageFragment.newInstance(String.valueOf(bodypartdataBeanList.get(position - 1).getId()), "1");
    }

    @Override
    public int getCount() {
        // The extra page is 全部, so an empty part list still gives one page.
        return bodypartdataBeanList.size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "全部";
        }
        // Uses the same offset as getItem, so each tab title matches the fragment shown under it.
        return bodypartdataBeanList.get(position - 1).getPartname();
    }
}
