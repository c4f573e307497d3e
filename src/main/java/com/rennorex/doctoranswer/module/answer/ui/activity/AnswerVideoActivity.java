/*
 * Shows question-and-answer videos in tabs, one page per body part. initData asks the presenter
 * for the body-part list, passing the stored token. The presenter answers through getBodyPartList.
 * On status "6" with a non-empty list, that method builds the pager adapter, links the tab strip
 * to the pager and creates the dropdown popup. Picking an entry in the popup calls chooseBodyPart,
 * and a "Seach" broadcast also switches pages, shifted by one. The receiver is registered in
 * initData and unregistered in onDestroy.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.WenDaVideoShouYeEntity;
import com.rennorex.doctoranswer.module.answer.iview.IWendaIndexView;
import com.rennorex.doctoranswer.module.answer.presenter.WendaIndexPresenter;
import com.rennorex.doctoranswer.module.answer.ui.adapter.AnswerPageAdapter;
import com.rennorex.doctoranswer.module.expert.ui.activity.AccurateScreenActivity;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.BodyPartsPopupWindow;
import com.rennorex.doctoranswer.widget.CustomToast;

import java.util.List;

public class AnswerVideoActivity extends BaseActivity<IWendaIndexView,WendaIndexPresenter<IWendaIndexView>> implements IWendaIndexView , BodyPartsPopupWindow.IChooseBodyPart {


    @BindView(R.id.tab_answer)
    SlidingTabLayout tabAnswer;
    @BindView(R.id.rl_answer_more)
    RelativeLayout rlAnswerMore;
    @BindView(R.id.vp_answer)
    ViewPager vpAnswer;
    @BindView(R.id.iv_answer_more)
    ImageView ivAnswerMore;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_shaixuan)
    Button btnShaixuan;
    AnswerPageAdapter adapter;
    BodyPartsPopupWindow bodyPartsPopupWindow;
    MyBroadcastReceiver myBroadcastReceiver;

    public AnswerVideoActivity() {

    }


    @Override
    protected WendaIndexPresenter createPresent() {
        return  new WendaIndexPresenter<IWendaIndexView>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_answer_video;
    }

    @Override
    protected void initData() {

        leftTitleId.setVisibility(View.VISIBLE);
        leftTitleId.setText("问答视频");

        titleSearch.setVisibility(View.VISIBLE);
        // The token comes from shared preferences under "token", with "0" as the default when none
        // is stored. It is sent with 1002 to bodypartList, whose result arrives in
        // getBodyPartList.
        String token = (String) SharedPreferenceUtil.get(this, "token", "0");

        mPresent.bodypartList(1002,token);

        myBroadcastReceiver = new MyBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("Seach");

        // This registration is paired with the unregisterReceiver call in onDestroy, so the two
        // must stay together.
        registerReceiver(myBroadcastReceiver,intentFilter);

    }

    @Override
    protected void addListener() {

        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlAnswerMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup only exists after getBodyPartList received status "6" with at least
                // one entry. Until then, or when the list is empty or null, tapping "more" does
                // nothing.
                if (bodyPartsPopupWindow == null) {
                    return;
                }
                bodyPartsPopupWindow.showAsDropDown(tabAnswer);
                ivAnswerMore.setBackgroundResource(R.mipmap.tab_more_up);
            }
        });

        titleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnswerVideoActivity.this,AccurateScreenActivity.class));
            }
        });
    }

    /**
     * This is the popup's selection callback. The same index moves both the tab strip and the
     * pager, so they stay in step. The index refers to the list that built the adapter and the
     * popup.
     */
    @Override
    public void chooseBodyPart(int pos) {
        tabAnswer.setCurrentTab(pos);
        vpAnswer.setCurrentItem(pos);
    }


    @Override
    public void updataExpertbody(String token) {

    }

    /**
     * This method only handles status. "6" does nothing, "9" and "5" show the returned message,
     * "0" exits the app. An empty status or any other value is ignored.
     */
    @Override
    public void getWenDaVideoShouYe(WenDaVideoShouYeEntity wenDaVideoShouYeEntity) {

        String status = wenDaVideoShouYeEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":

                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, wenDaVideoShouYeEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, wenDaVideoShouYeEntity.getMsg());
                    break;
            }

        }
    }

    /**
     * This uses the same status scheme as getWenDaVideoShouYe, except that "6" builds the paged UI
     * from the returned list.
     */
    @Override
    public void getBodyPartList(BodyPartListEntity bodyPartListEntity) {

        String status = bodyPartListEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    List<BodyPartListEntity.DataBean> bodypartdataBeanList = bodyPartListEntity.getData();

                    if(bodypartdataBeanList!=null&&bodypartdataBeanList.size()>0){
                        adapter = new AnswerPageAdapter(getSupportFragmentManager(), bodypartdataBeanList);
                        vpAnswer.setAdapter(adapter);
                        // The tab strip reads its pages from the pager's adapter, so setAdapter
                        // has to run before setViewPager.
                        tabAnswer.setViewPager(vpAnswer);

                        // The popup gets the same list as the adapter, so a position picked in it
                        // matches a pager page.
                        bodyPartsPopupWindow = new BodyPartsPopupWindow(AnswerVideoActivity.this, bodypartdataBeanList, ivAnswerMore);
                        bodyPartsPopupWindow.setiChooseBodyPart(AnswerVideoActivity.this);
                    }

                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, bodyPartListEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, bodyPartListEntity.getMsg());
                    break;
            }
        }
    }

    /**
     * This is a non-static inner class so it can reach the activity's tab and pager views.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getAction().equals("Seach")){

                // -1 marks a missing extra. Any other value is shifted up by one before selecting,
                // so choosepos 0 selects page 1 and choosepos 2 selects page 3.
                int choosepos = intent.getIntExtra("choosepos",-1);

                if(choosepos!=-1){

                    tabAnswer.setCurrentTab(choosepos+1);
                    vpAnswer.setCurrentItem(choosepos+1);
                }

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the receiver registered in initData, so it stops being called after the
        // activity is destroyed.
        unregisterReceiver(myBroadcastReceiver);
    }
}
