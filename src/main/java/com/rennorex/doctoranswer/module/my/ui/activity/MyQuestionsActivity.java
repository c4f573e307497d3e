/*
 * Shows the user's questions as a paged list with tabs, without a presenter. A
 * MyQuestionPagerAdapter built on the support fragment manager feeds the ViewPager. The sliding
 * tab strip is then bound to that pager, so tab taps and swipes stay in step.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.module.my.ui.adapter.MyQuestionPagerAdapter;

/**
 * 我的提问：8 个状态页签（全部、待支付、审核中、未通过、待回答、已回答、已取消、已过期），每页一个 MyQuestionFragment
 */
public class MyQuestionsActivity extends BaseActivity {

    @BindView(R.id.my_question_tab)
    SlidingTabLayout myQuestionTab;
    @BindView(R.id.my_question_vp)
    ViewPager myQuestionVp;

    @Override
    protected IBasePresenter createPresent() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_questions;
    }

    @Override
    protected void initView() {
        super.initView();
        showLeftTv();
        setLeftTv(getString(R.string.my_questions_title));
        MyQuestionPagerAdapter pagerAdapter = new MyQuestionPagerAdapter(getSupportFragmentManager());
        myQuestionVp.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive; the pager may release views of
        // pages further away.
        myQuestionVp.setOffscreenPageLimit(1);
        // The adapter must be set first, since the tab strip builds its tabs from the pager's
        // adapter.
        myQuestionTab.setViewPager(myQuestionVp);
        myQuestionTab.setCurrentTab(0);
    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }
}
