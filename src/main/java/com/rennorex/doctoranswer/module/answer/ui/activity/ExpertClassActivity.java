/*
 * Shows one swipeable page of expert class videos per body part, with a tab strip of part names
 * above the pager. initData sets up the header and asks the presenter for the body part list, and
 * the presenter answers through getBodyPartList, which builds the pager from the returned parts.
 * The back button only closes the screen.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.flyco.tablayout.SlidingTabLayout;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ExpertClassShouYeEntity;
import com.rennorex.doctoranswer.module.answer.iview.ExpertClassView;
import com.rennorex.doctoranswer.module.answer.presenter.ExpertClassPresenter;
import com.rennorex.doctoranswer.module.answer.ui.fragment.ExpertClassVideoPageFragment;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import java.util.List;

/**
 * 专家课堂：每个身体部位一页专家课堂视频（ExpertClassVideoPageFragment）
 */
public class ExpertClassActivity extends BaseActivity<ExpertClassView, ExpertClassPresenter<ExpertClassView>> implements ExpertClassView {

    @BindView(R.id.tab_answer)
    SlidingTabLayout tabAnswer;
    @BindView(R.id.vp_answer)
    ViewPager vpAnswer;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.btn_shaixuan)
    Button btnShaixuan;

    @Override
    protected ExpertClassPresenter<ExpertClassView> createPresent() {
        return new ExpertClassPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_answer_video;
    }

    @Override
    protected void initData() {
        // The filter button is hidden and the left title shown, since this screen reuses the
        // activity_answer_video layout.
        leftTitleId.setVisibility(View.VISIBLE);
        leftTitleId.setText("专家课堂");
        btnShaixuan.setVisibility(View.GONE);
        // Falls back to the token string "0" when none is saved.
        mPresent.bodypartList(1002, (String) SharedPreferenceUtil.get(this, "token", "0"));
    }

    @Override
    protected void addListener() {
        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getBodyPartList(BodyPartListEntity bean) {
        String status = bean.getStatus();
        // A missing or empty status is ignored: no pages, no message.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                // The list is captured by the adapter below, so page count, titles and fragments
                // all come from this same list; page i shows body part i, with its id passed as a
                // String.
                final List<BodyPartListEntity.DataBean> bodyParts = bean.getData();
                vpAnswer.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return ExpertClassVideoPageFragment.newInstance(String.valueOf(bodyParts.get(position).getId()));
                    }

                    @Override
                    public int getCount() {
                        return bodyParts.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return bodyParts.get(position).getPartname();
                    }
                });
                // Must follow setAdapter, because the tab layout reads the page count and titles
                // from the pager's adapter.
                tabAnswer.setViewPager(vpAnswer);
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
            default:
                // Any other status is shown to the user as a toast built from the status and the
                // server message.
                CustomToast.showMsgToast(this, status, bean.getMsg());
                break;
        }
    }

    /**
     * Required by ExpertClassView; this screen does not use the home-page data.
     */
    @Override
    public void getExpertClassShouYe(ExpertClassShouYeEntity bean) {
    }
}
