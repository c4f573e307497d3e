package com.rennorex.doctoranswer.module.my.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View view2131296856;

  private View view2131297088;

  private View view2131296719;

  private View view2131297546;

  private View view2131297543;

  private View view2131297548;

  private View view2131297545;

  private View view2131297544;

  private View view2131297549;

  private View view2131297870;

  private View view2131297181;

  private View view2131296545;

  private View view2131297550;

  private View view2131297551;

  private View view2131297522;

  private View view2131297552;

  private View view2131297547;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.userNameId = Utils.findRequiredViewAsType(source, R.id.user_name_id, "field 'userNameId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_id, "field 'headId' and method 'onClick'");
    target.headId = Utils.castView(view, R.id.head_id, "field 'headId'", CircleImageView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_id, "field 'levelId' and method 'onClick'");
    target.levelId = Utils.castView(view, R.id.level_id, "field 'levelId'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBgId = Utils.findRequiredViewAsType(source, R.id.top_bg_id, "field 'topBgId'", ImageView.class);
    target.lookEditId = Utils.findRequiredViewAsType(source, R.id.look_edit_id, "field 'lookEditId'", TextView.class);
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_rl_id, "field 'editRlId' and method 'onClick'");
    target.editRlId = Utils.castView(view, R.id.edit_rl_id, "field 'editRlId'", RelativeLayout.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyIvId = Utils.findRequiredViewAsType(source, R.id.history_iv_id, "field 'historyIvId'", ImageView.class);
    target.historyTvId = Utils.findRequiredViewAsType(source, R.id.history_tv_id, "field 'historyTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_history, "field 'rlMeHistory' and method 'onClick'");
    target.rlMeHistory = Utils.castView(view, R.id.rl_me_history, "field 'rlMeHistory'", RelativeLayout.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jumpExpertIvId = Utils.findRequiredViewAsType(source, R.id.jump_expert_iv_id, "field 'jumpExpertIvId'", ImageView.class);
    target.jumpExpertTvId = Utils.findRequiredViewAsType(source, R.id.jump_expert_tv_id, "field 'jumpExpertTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_expert, "field 'rlMeExpert' and method 'onClick'");
    target.rlMeExpert = Utils.castView(view, R.id.rl_me_expert, "field 'rlMeExpert'", RelativeLayout.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jumpQuestionIvId = Utils.findRequiredViewAsType(source, R.id.jump_question_iv_id, "field 'jumpQuestionIvId'", ImageView.class);
    target.jumpQuestionTvId = Utils.findRequiredViewAsType(source, R.id.jump_question_tv_id, "field 'jumpQuestionTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_question, "field 'rlMeQuestion' and method 'onClick'");
    target.rlMeQuestion = Utils.castView(view, R.id.rl_me_question, "field 'rlMeQuestion'", RelativeLayout.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jumpFriendIvId = Utils.findRequiredViewAsType(source, R.id.jump_friend_iv_id, "field 'jumpFriendIvId'", ImageView.class);
    target.jumpFriendTvId = Utils.findRequiredViewAsType(source, R.id.jump_friend_tv_id, "field 'jumpFriendTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_friend, "field 'rlMeFriend' and method 'onClick'");
    target.rlMeFriend = Utils.castView(view, R.id.rl_me_friend, "field 'rlMeFriend'", RelativeLayout.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jumpFenIvId = Utils.findRequiredViewAsType(source, R.id.jump_fen_iv_id, "field 'jumpFenIvId'", ImageView.class);
    target.jumpFenTvId = Utils.findRequiredViewAsType(source, R.id.jump_fen_tv_id, "field 'jumpFenTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_fen, "field 'rlMeFen' and method 'onClick'");
    target.rlMeFen = Utils.castView(view, R.id.rl_me_fen, "field 'rlMeFen'", RelativeLayout.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jumpSettingIvId = Utils.findRequiredViewAsType(source, R.id.jump_setting_iv_id, "field 'jumpSettingIvId'", ImageView.class);
    target.jumpSettingTvId = Utils.findRequiredViewAsType(source, R.id.jump_setting_tv_id, "field 'jumpSettingTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_setting, "field 'rlMeSetting' and method 'onClick'");
    target.rlMeSetting = Utils.castView(view, R.id.rl_me_setting, "field 'rlMeSetting'", RelativeLayout.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBgZhezhaoId = Utils.findRequiredView(source, R.id.top_bg_zhezhao_id, "field 'topBgZhezhaoId'");
    view = Utils.findRequiredView(source, R.id.top_jump_rl, "field 'topJumpRl' and method 'onClick'");
    target.topJumpRl = Utils.castView(view, R.id.top_jump_rl, "field 'topJumpRl'", RelativeLayout.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mem_service_iv, "field 'memServiceIv' and method 'onClick'");
    target.memServiceIv = Utils.castView(view, R.id.mem_service_iv, "field 'memServiceIv'", ImageView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_center_iv, "field 'callCenterIv' and method 'onClick'");
    target.callCenterIv = Utils.castView(view, R.id.call_center_iv, "field 'callCenterIv'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dzfddTvId = Utils.findRequiredViewAsType(source, R.id.dzfdd_tv_id, "field 'dzfddTvId'", TextView.class);
    target.jumpIv = Utils.findRequiredViewAsType(source, R.id.jump_iv, "field 'jumpIv'", ImageView.class);
    target.jfJumpIv = Utils.findRequiredViewAsType(source, R.id.jf_jump_iv, "field 'jfJumpIv'", ImageView.class);
    target.newVersionJumpIv = Utils.findRequiredViewAsType(source, R.id.new_version_jump_iv, "field 'newVersionJumpIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_subject, "method 'onClick'");
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_vip, "method 'onClick'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback_question, "method 'onClick'");
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_wallet, "method 'onClick'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_online_mall, "method 'onClick'");
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameId = null;
    target.headId = null;
    target.levelId = null;
    target.topBgId = null;
    target.lookEditId = null;
    target.editId = null;
    target.editRlId = null;
    target.historyIvId = null;
    target.historyTvId = null;
    target.rlMeHistory = null;
    target.jumpExpertIvId = null;
    target.jumpExpertTvId = null;
    target.rlMeExpert = null;
    target.jumpQuestionIvId = null;
    target.jumpQuestionTvId = null;
    target.rlMeQuestion = null;
    target.jumpFriendIvId = null;
    target.jumpFriendTvId = null;
    target.rlMeFriend = null;
    target.jumpFenIvId = null;
    target.jumpFenTvId = null;
    target.rlMeFen = null;
    target.jumpSettingIvId = null;
    target.jumpSettingTvId = null;
    target.rlMeSetting = null;
    target.topBgZhezhaoId = null;
    target.topJumpRl = null;
    target.memServiceIv = null;
    target.callCenterIv = null;
    target.dzfddTvId = null;
    target.jumpIv = null;
    target.jfJumpIv = null;
    target.newVersionJumpIv = null;

    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
  }
}
