/*
 * Hosts the two-step form for an expert customised video answer in a swipeable pager, with the
 * title bar naming the current step. The back arrow and the hardware back key both move one page
 * back and close the activity only from the first page. The screen is registered with the activity
 * collector when it is set up; its static-page presenter callback does nothing here.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.StaticPageEntity;
import com.rennorex.doctoranswer.module.answer.ui.adapter.QuestionsPageAdapter;
import com.rennorex.doctoranswer.module.my.presenter.StaticPagePresenter;
import com.rennorex.doctoranswer.module.my.ui.activity.StaticPageActivity;
import com.rennorex.doctoranswer.module.my.view.StaticPageView;
import com.rennorex.doctoranswer.utils.ActivityCollector;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.widget.CustomViewPager;

/**
 * 专家定制视频问答
 */
public class ExpertAnswerActivity extends BaseActivity<StaticPageView,StaticPagePresenter<StaticPageView>>implements StaticPageView {


    @BindView(R.id.cv_expert_answer)
    CustomViewPager cvExpertAnswer;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    /**
     * Built in initView from the support fragment manager and set as the pager's adapter.
     */
    QuestionsPageAdapter questionsPageAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_expert_answer;
    }

    @Override
    protected void initView() {
       // Registering here lets the activity collector close this screen along with others it
       // tracks.
       ActivityCollector.addActivity(this);
       showSoftInput(cvExpertAnswer);

       leftTitleId.setVisibility(View.VISIBLE);
       leftTitleId.setText("定制视频·填写信息");
       // The button is hidden at start, so its click listener only takes effect if the button is
       // later made visible.
       btnAnswerMsg.setVisibility(View.GONE);
       questionsPageAdapter = new QuestionsPageAdapter(getSupportFragmentManager());
       cvExpertAnswer.setAdapter(questionsPageAdapter);
    }

    @Override
    protected StaticPagePresenter createPresent() {
        return new StaticPagePresenter<StaticPageView>(this);
    }



    public void setCurrentView(int pos){
        cvExpertAnswer.setCurrentItem(pos);
    }

    @Override
    protected void addListener() {

        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: on page 1, back shows page 0; a second back finishes the activity.
                if(cvExpertAnswer.getCurrentItem()!=0){
                    int i = cvExpertAnswer.getCurrentItem();
                    setCurrentView(i-1);
                }else{
                    finish();
                }

            }
        });

        cvExpertAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Title changes follow the scroll position, so the title updates while a swipe is
                // in progress; pages beyond 1 leave the last title in place.
                if(position==0){

                    leftTitleId.setText("定制视频·填写信息");

                }else if(position==1){
                    leftTitleId.setText("定制视频·备注");
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnAnswerMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                // Opens the static page screen with type "1009" passed in a bundle under the key
                // "params".
                params.putString("type", "1009");
                ActivityUtil.startActivity(ExpertAnswerActivity.this,StaticPageActivity.class,"params",params);
            }
        });
    }

    @Override
    public void showStaticPage(StaticPageEntity staticPageEntity) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default back handling never runs; other keys fall
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(cvExpertAnswer.getCurrentItem()!=0){
                int i = cvExpertAnswer.getCurrentItem();
                setCurrentView(i-1);
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
