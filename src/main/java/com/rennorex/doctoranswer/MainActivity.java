/*
 * Hosts the four main tabs: a CommonTabLayout whose clicks swap which of four fragments is visible
 * in main_container. initView builds one text-only tab entry per string id in titles, registers
 * the select listener and shows tab 0. showTab then does all switching in a single transaction.
 * titles and fragments are parallel arrays, so index i of one matches index i of the other and is
 * also the fragment's tag.
 */
package com.rennorex.doctoranswer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.module.answer.ui.fragment.AnswerFragment;
import com.rennorex.doctoranswer.module.expert.ui.fragment.ExpertFragment;
import com.rennorex.doctoranswer.module.home.ui.fragment.HomeFragment;
import com.rennorex.doctoranswer.module.my.ui.fragment.MeFragment;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * 主界面：首页、专家、消息、我的 四个标签
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;

    /**
     * Order must match fragments: the tab position reported by the layout is used directly as the
     * index into both arrays.
     */
    private final int[] titles = {R.string.tab_home, R.string.tab_expert, R.string.tab_message, R.string.tab_me};
    private final Fragment[] fragments = {new HomeFragment(), new ExpertFragment(), new AnswerFragment(), new MeFragment()};

    @Override
    protected IBasePresenter createPresent() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // title is final so each anonymous tab entity captures its own string id; both icon
        // methods return 0, so the tabs carry no icons.
        for (final int title : titles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return getString(title);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        commonTabLayout.setTabData(tabs);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Shows the first tab on every initView, without waiting for a tab click.
        showTab(0);
    }

    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the fragment manager may already hold fragments
            // tagged "0" to "3". Swapping them into the array makes showTab hide and reuse those
            // instead of adding a second copy on top of them.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            }
            Fragment fragment = fragments[i];
            if (fragment != null && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Example: switching to position 2 hides every added fragment, then either shows fragment
        // 2 if it was added before or, on its first visit, adds it with tag "2".
        Fragment fragment = fragments[position];
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.main_container, fragment, String.valueOf(position));
            }
        }
        // Allowing state loss avoids an exception if a tab switch happens after the activity state
        // has been saved; that switch may then not survive recreation.
        transaction.commitAllowingStateLoss();
    }
}
