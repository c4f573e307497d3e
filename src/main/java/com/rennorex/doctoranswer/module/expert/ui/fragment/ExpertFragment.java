package com.rennorex.doctoranswer.module.expert.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ExpertShouYeEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.module.expert.iview.IExpertHomeView;
import com.rennorex.doctoranswer.module.expert.presenter.ExpertHomePresenter;
import com.rennorex.doctoranswer.module.expert.ui.activity.AccurateScreenActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.EnjoyVipActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.HomeAskExpertActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.SearchActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MessageActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.BodyPartsPopupWindow;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.DisInterceptNestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家页：按身体部位分页的专家列表，筛选、搜索、消息
 */
public class ExpertFragment extends BaseFragment<IExpertHomeView, ExpertHomePresenter<IExpertHomeView>> implements IExpertHomeView {
    SlidingTabLayout expertTab;
    ViewPager expertViewPager;
    RelativeLayout rlExpertMore;
    ImageView iv_expert_more;
    Button btn_shaixuan;
    TextView tvHomeTitle;
    ImageView ivHomeMsg;
    TextView unReadMessageId;
    RelativeLayout ivHomeMsgRl;
    RelativeLayout commonTopTitleRl;
    RelativeLayout rlHomeSearch;
    DisInterceptNestedScrollView middleLayout;
    Toolbar homeToolbar;
    AppBarLayout appbarLayout;
    RelativeLayout rlSx;
    CoordinatorLayout container;
    RelativeLayout unReadMessageRl;
    ImageView expertDingZhiVideo;
    LinearLayout expertTopJumpLl;
    RelativeLayout homeTopSearchRl;
    ImageView homeTopIvHomeMsg;
    TextView homeTopUnReadMessageId;
    RelativeLayout homeTopUnReadMessageRl;
    RelativeLayout homeTopIvHomeMsgRl;
    ImageView homeTopDzspIv;
    ImageView homeTopZbjmIv;
    ImageView homeTopZtbIv;
    ImageView homeTopVipIv;
    LinearLayout homeTopTiaoZhuan;
    TextView homeTopTitle;
    LinearLayout homeTopTitleRl;
    RelativeLayout titleLayout;
    ImageView epertZuiXiangVIP;
    ImageView ivHomeSerach;

    private String token;
    private List<BodyPartListEntity.DataBean> bodyParts = new ArrayList<>();
    private BroadcastReceiver searchReceiver;

    @Override
    protected ExpertHomePresenter<IExpertHomeView> createPresent() {
        return new ExpertHomePresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_expert;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mPresent.attachView(this);
        tvHomeTitle.setText("专家");
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
        mPresent.getBodyPartList(1002, token);
        // 筛选页选中的身体部位
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int choosepos = intent.getIntExtra("choosepos", -1);
                if (choosepos >= 0 && choosepos < bodyParts.size()) {
                    expertViewPager.setCurrentItem(choosepos);
                }
            }
        };
        mActivity.registerReceiver(searchReceiver, new IntentFilter("Seach"));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresent.getUnReadMessage(1002, token, 1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_expert_more:
                BodyPartsPopupWindow popupWindow = new BodyPartsPopupWindow(mActivity, bodyParts, iv_expert_more);
                popupWindow.setiChooseBodyPart(new BodyPartsPopupWindow.IChooseBodyPart() {
                    @Override
                    public void chooseBodyPart(int position) {
                        // the popup counts from 1 (the Q&A videos' pager has 全部 first); this pager has no such page
                        expertViewPager.setCurrentItem(position - 1);
                    }

                    @Override
                    public void updataExpertbody(String bodyPartStr) {
                        mPresent.updateMeBody(1002, token, bodyPartStr);
                    }
                });
                popupWindow.showAsDropDown(rlExpertMore);
                break;
            case R.id.btn_shaixuan:
                ActivityUtil.startActivity(mActivity, AccurateScreenActivity.class);
                break;
            case R.id.epert_zui_xiang_VIP:
                ActivityUtil.startActivity(mActivity, EnjoyVipActivity.class);
                break;
            case R.id.expert_ding_zhi_video:
                ActivityUtil.startActivity(mActivity, HomeAskExpertActivity.class);
                break;
            case R.id.iv_home_serach:
            case R.id.home_top_search_rl:
                ActivityUtil.startActivity(mActivity, SearchActivity.class);
                break;
            case R.id.iv_home_msg_rl:
            case R.id.home_top_iv_home_msg_rl:
                ActivityUtil.startActivity(mActivity, MessageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 状态 0 登录失效，9/5 提示，返回 true 表示成功
     */
    private boolean isOk(ResultBaseEntity entity) {
        String status = entity.getStatus();
        if ("0".equals(status)) {
            ExitAppUtil.exitApp(mActivity);
        } else if (!TextUtils.isEmpty(status) && !"6".equals(status)) {
            CustomToast.showMsgToast(mActivity, status, entity.getMsg());
        }
        return "6".equals(status);
    }

    @Override
    public void getBodyPartList(BodyPartListEntity bodyPartListEntity) {
        if (!isOk(bodyPartListEntity)) {
            return;
        }
        bodyParts = bodyPartListEntity.getData();
        expertViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ExpertPageFragment.newInstance(String.valueOf(bodyParts.get(position).getId()));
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
        expertTab.setViewPager(expertViewPager);
    }

    @Override
    public void updateMePart(PayPassWordEntity payPassWordEntity) {
        if (isOk(payPassWordEntity)) {
            mPresent.getBodyPartList(1002, token);
        }
    }

    @Override
    public void showUnReadMessage(UnReadMessageEntity countEntity) {
        if (isOk(countEntity)) {
            int unread = countEntity.getData().getNotice().getUnreadNum();
            unReadMessageRl.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
            unReadMessageId.setText(unread > 9 ? "9+" : String.valueOf(unread));
        }
    }

    @Override
    public void getExpertShouYe(ExpertShouYeEntity expertShouYeEntity) {
        isOk(expertShouYeEntity);
    }

    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity) {
        isOk(myWalletEntity);
    }

    @Override
    public void onDestroyView() {
        mActivity.unregisterReceiver(searchReceiver);
        mPresent.detach();
        super.onDestroyView();
    }
}
