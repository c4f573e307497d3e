/*
 * Shows the health-member screen: the member's nickname, avatar and level name, plus entries to
 * membership services and a chat with an expert. Each resume asks the presenter for the level data
 * with the fixed code 1002, and getSuperLevel fills the header from the reply. Tapping the
 * super-service row starts a chain: getSuperService stores the expert account and asks for a chat
 * to be opened, then openChat starts a one-to-one chat session. The token read in initView and the
 * expert account kept between callbacks are the shared state these steps rely on.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.bean.SuperLevelEntity;
import com.rennorex.doctoranswer.bean.SuperServiceEntity;
import com.rennorex.doctoranswer.module.home.iview.IHealthMemberView;
import com.rennorex.doctoranswer.module.home.presenter.HealthMemberPreseter;
import com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity;
import com.rennorex.doctoranswer.utils.AVChatAction;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CircleImageView;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;

/**
 * 健康会员
 */

public class HealthMemberActivity extends BaseActivity<IHealthMemberView, HealthMemberPreseter<IHealthMemberView>> implements IHealthMemberView {

    /**
     * ButterKnife binds these views from the layout given by attachLayoutRes, so the IDs must
     * exist there.
     */
    @BindView(R.id.mem_ser_head_id)
    CircleImageView memSerHeadId;
    @BindView(R.id.membership_name)
    TextView membershipName;
    @BindView(R.id.super_service_rl)
    RelativeLayout superServiceRl;
    @BindView(R.id.membership_level_tv)
    TextView membershipLevelIv;
    /**
     * Read once in initView, with an empty-string default when nothing is stored, and reused by
     * every presenter request.
     */
    private String token;
    /**
     * Set only when getSuperService gets status "6"; openChat reads it later to pick the chat
     * partner.
     */
    private String exp_accid;
    private String expertname;


    @Override
    protected HealthMemberPreseter<IHealthMemberView> createPresent() {
        return new HealthMemberPreseter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_member_health;
    }

    @Override
    protected void initView() {
        mPresent.attachView(this);
        super.initView();
        showLeftTv();
        setLeftTv("健康会员");
        token = (String) SharedPreferenceUtil.get(this, "token", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the header is reloaded after returning from
        // MembershipServiceActivity.
        mPresent.getSuperLevel(token, 1002);
    }

    @Override
    public void getSuperService(SuperServiceEntity superServiceEntity) {
        String status = superServiceEntity.getStatus();
        // A null or empty status ends the callback quietly, and any status other than "6" or "9"
        // is ignored as well.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                // The account is stored in the field before the request, because openChat arrives
                // as a separate callback and needs it.
                exp_accid = superServiceEntity.getData().getExp_accid();
                // The third argument is passed as an empty string.
                mPresent.openSuperChat(1002, token, "", exp_accid);
                break;
            case "9":
                CustomToast.showMsgToast(this, status, superServiceEntity.getMsg());
                break;
        }
    }

    @Override
    public void getSuperLevel(SuperLevelEntity superLevelEntity) {
        String status = superLevelEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                String nickname = superLevelEntity.getData().getNickname();
                String headportrait = superLevelEntity.getData().getHeadportrait();
                String level_name = superLevelEntity.getData().getLevel_name();
                membershipName.setText(nickname);
                // The stored avatar path is appended to a fixed base address before Glide loads it
                // into the circular image view.
                GlideApp.with(getApplicationContext()).load("http://cdn.example/" + headportrait).into(memSerHeadId);
                membershipLevelIv.setText(level_name);
                break;
            case "9":
                CustomToast.showMsgToast(this, status, superLevelEntity.getMsg());
                break;
        }
    }

    @Override
    public void openChat(OpenExpertChatEntity openExpertChatEntity) {
        String status = openExpertChatEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // Unlike the other callbacks, every non-empty status other than "6" falls through to the
        // toast.
        if ("6".equals(status)) {
            //跳转聊天界面
            expertname = openExpertChatEntity.getData().getExpertname();
            SessionCustomization sessionCustomization = new SessionCustomization();
            final ArrayList<BaseAction> actions = new ArrayList<>();
            // With no stored expert account, nothing opens and no message is shown.
            if (!TextUtils.isEmpty(exp_accid)) {
                // On older SDK levels the list stays empty, so the chat still opens but without
                // the audio and video call actions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    actions.add(new AVChatAction(AVChatType.AUDIO, token));
                    actions.add(new AVChatAction(AVChatType.VIDEO, token));
                }
                sessionCustomization.actions = actions;
                // Opens a P2P session with the expert account, using the customization that
                // carries the call actions.
                NimUIKit.startChatting(this, exp_accid, SessionTypeEnum.P2P, sessionCustomization, null);
            }
        }else {
            CustomToast.showMsgToast(this, status, openExpertChatEntity.getMsg());
        }
    }

    @OnClick({R.id.left_back_id, R.id.membership_view_rl, R.id.super_service_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                this.finish();
                break;
            case R.id.membership_view_rl:
                //会员服务
                ActivityUtil.startActivity(HealthMemberActivity.this, MembershipServiceActivity.class);
                break;
            case R.id.super_service_rl:
                //超级服务 获取专家信息
                mPresent.getSuperService(1002, token);
                break;
        }
    }
}
