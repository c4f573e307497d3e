package com.rennorex.doctoranswer.module.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.module.my.presenter.UserInfoPresenter;
import com.rennorex.doctoranswer.module.my.ui.activity.HistoryVideosActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.InvitationActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyExpertActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyIntegralActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyQuestionsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MySubjectActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyWalletActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.PersonDataActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.QuestionFeedbackActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.SettingActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.StaticPageActivity;
import com.rennorex.doctoranswer.module.my.view.UserInfoView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CircleImageView;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MeFragment extends BaseFragment<UserInfoView, UserInfoPresenter<UserInfoView>> implements UserInfoView {

    @BindView(R.id.user_name_id)
    TextView userNameId;
    @BindView(R.id.head_id)
    CircleImageView headId;
    @BindView(R.id.level_id)
    TextView levelId;
    @BindView(R.id.top_bg_id)
    ImageView topBgId;
    @BindView(R.id.look_edit_id)
    TextView lookEditId;
    @BindView(R.id.edit_id)
    ImageView editId;
    @BindView(R.id.edit_rl_id)
    RelativeLayout editRlId;
    @BindView(R.id.history_iv_id)
    ImageView historyIvId;
    @BindView(R.id.history_tv_id)
    TextView historyTvId;
    @BindView(R.id.rl_me_history)
    RelativeLayout rlMeHistory;
    @BindView(R.id.jump_expert_iv_id)
    ImageView jumpExpertIvId;
    @BindView(R.id.jump_expert_tv_id)
    TextView jumpExpertTvId;
    @BindView(R.id.rl_me_expert)
    RelativeLayout rlMeExpert;
    @BindView(R.id.jump_question_iv_id)
    ImageView jumpQuestionIvId;
    @BindView(R.id.jump_question_tv_id)
    TextView jumpQuestionTvId;
    @BindView(R.id.rl_me_question)
    RelativeLayout rlMeQuestion;
    @BindView(R.id.jump_friend_iv_id)
    ImageView jumpFriendIvId;
    @BindView(R.id.jump_friend_tv_id)
    TextView jumpFriendTvId;
    @BindView(R.id.rl_me_friend)
    RelativeLayout rlMeFriend;
    @BindView(R.id.jump_fen_iv_id)
    ImageView jumpFenIvId;
    @BindView(R.id.jump_fen_tv_id)
    TextView jumpFenTvId;
    @BindView(R.id.rl_me_fen)
    RelativeLayout rlMeFen;
    @BindView(R.id.jump_setting_iv_id)
    ImageView jumpSettingIvId;
    @BindView(R.id.jump_setting_tv_id)
    TextView jumpSettingTvId;
    @BindView(R.id.rl_me_setting)
    RelativeLayout rlMeSetting;
    @BindView(R.id.top_bg_zhezhao_id)
    View topBgZhezhaoId;
    @BindView(R.id.top_jump_rl)
    RelativeLayout topJumpRl;
    @BindView(R.id.mem_service_iv)
    ImageView memServiceIv;
    @BindView(R.id.call_center_iv)
    ImageView callCenterIv;
    @BindView(R.id.dzfdd_tv_id)
    TextView dzfddTvId;
    @BindView(R.id.jump_iv)
    ImageView jumpIv;
    @BindView(R.id.jf_jump_iv)
    ImageView jfJumpIv;
    @BindView(R.id.new_version_jump_iv)
    ImageView newVersionJumpIv;

    private String headUrl;
    private String sexStr;
    private String cellphone;
    private String userName;
    private String token;
    private String invitenum;
    private String invite;
    private String memberShipName;

    //重写父类的方法
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        //更新token
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
        mPresent.userInfo(1002, token);
        mPresent.getUnReadMessage(1002, token, 1);
    }

    //刷新数据
    @Override
    public void onResume() {
        super.onResume();
        mPresent.userInfo(1002, token);
        mPresent.getUnReadMessage(1002, token, 1);
    }


    /***************接口返回结果************/
    //UserInfoView接口返回数据
    @Override
    public void showUserInfo(UserInfoEntity userInfoEntity) {
        String status = userInfoEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
        } else {
            switch (status) {
                case "6":
                    cellphone = userInfoEntity.getData().getTbUser().getCellphone();//手机号
                    userName = userInfoEntity.getData().getTbUser().getNickname();//用户名
                    userNameId.setText(userName);
                    invitenum = userInfoEntity.getData().getTbUser().getInvitenum();//邀请码
                    invite = userInfoEntity.getData().getTbUser().getInvite();//能否填写邀请人的邀请码

                    memberShipName = userInfoEntity.getData().getTbUser().getMemberleve();//会员等级
                    String levelname = userInfoEntity.getData().getTbUser().getLevelname();//会员等级
                    if (TextUtils.isEmpty(levelname)) {
                        levelId.setText("");
                    } else {
                        levelId.setText(levelname);
                    }

                    //头像显示,性别显示
                    headUrl = userInfoEntity.getData().getTbUser().getHeadportrait();//头像
                    sexStr = userInfoEntity.getData().getTbUser().getSex();//性别
                    SetDefaultHeaderUtil.setDefaultHeader(mActivity, headUrl, sexStr, topBgId);//默认头像
                    SetDefaultHeaderUtil.setMyDefaultHeader(mActivity, headUrl, sexStr, headId);
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, userInfoEntity.getMsg());
                    break;
            }
        }
    }

    /***************接口返回结果************/
    @Override
    public void showUnReadMessage(UnReadMessageEntity unReadMessageEntity) {
        String status = unReadMessageEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
        } else {
            switch (status) {
                case "6":
                    unReadMessageEntity.getData().getNotice().getUnreadNum();
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, unReadMessageEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, unReadMessageEntity.getMsg());
                    break;
            }
        }
    }

    @OnClick({R.id.level_id, R.id.head_id, R.id.rl_me_history, R.id.rl_me_expert, R.id.rl_me_question,
            R.id.rl_me_friend, R.id.rl_me_fen, R.id.rl_me_setting, R.id.top_jump_rl, R.id.mem_service_iv,
            R.id.call_center_iv, R.id.rl_me_subject, R.id.rl_me_vip, R.id.edit_rl_id,R.id.rl_me_wallet,
            R.id.rl_feedback_question,R.id.rl_me_online_mall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.level_id:
                //会员服务
                ActivityUtil.startActivity(mActivity, MembershipServiceActivity.class);
                break;
            case R.id.edit_rl_id:
            case R.id.head_id:
                //编辑个人信息
                ActivityUtil.startActivity(mActivity, PersonDataActivity.class);
                break;
            case R.id.rl_me_history:
                //历史视频
                startActivity(new Intent(mActivity, HistoryVideosActivity.class));
                break;
            case R.id.rl_me_vip:
                startActivity(new Intent(mActivity, MembershipServiceActivity.class));
                break;
            case R.id.rl_me_expert:
                //我的专家
                startActivity(new Intent(mActivity, MyExpertActivity.class));
                break;
            case R.id.rl_me_question:
                //我的提问
                startActivity(new Intent(mActivity, MyQuestionsActivity.class));
                break;
            case R.id.rl_me_subject:
                //我的课题
                ActivityUtil.startActivity(mActivity, MySubjectActivity.class);
                break;
            case R.id.rl_me_wallet:
                //我的钱包
                ActivityUtil.startActivity(mActivity, MyWalletActivity.class);
                break;
            case R.id.rl_me_friend:
                //邀请好友
                Intent intent = new Intent(mActivity, InvitationActivity.class);
                intent.putExtra("invitationCode", invitenum);
                intent.putExtra("invite", invite);
                startActivity(intent);
                break;
            case R.id.rl_me_fen:
                //我的积分
                Bundle bundle = new Bundle();
                bundle.putString("headUrl", headUrl);
                bundle.putString("sexStr", sexStr);
                ActivityUtil.startActivity(mActivity, MyIntegralActivity.class, "headInfo", bundle);
                break;
            case R.id.rl_me_setting:
                //设置
                ActivityUtil.startActivity(mActivity, SettingActivity.class,"cellphone",cellphone);
                break;
            case R.id.rl_feedback_question:
                //问题反馈
                ActivityUtil.startActivity(mActivity, QuestionFeedbackActivity.class);
               break;
            case R.id.mem_service_iv:
                //会员服务
                ActivityUtil.startActivity(mActivity, MembershipServiceActivity.class);
                break;
            case R.id.call_center_iv:
                //客服中心
                Bundle params = new Bundle();
                params.putString("type", "1003");
                ActivityUtil.startActivity(mActivity, StaticPageActivity.class, "params", params);
                break;
            case R.id.top_jump_rl://个人

                break;
            case R.id.rl_me_online_mall:
                //在线商城
                String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                WXAPIFactory.createWXAPI(mActivity, appId);
                break;
        }
    }

    @Override
    protected UserInfoPresenter<UserInfoView> createPresent() {
        return new UserInfoPresenter<>(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresent.detach();
    }
}
