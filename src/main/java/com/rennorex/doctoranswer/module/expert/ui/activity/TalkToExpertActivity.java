/*
 * Shows a conversation screen for an expert whose name arrives as the intent extra "expert_name".
 * The view fields are filled by ButterKnife from the layout given by attachLayoutRes. initView
 * writes the name into tvExpertName when one is given. One click handler serves five ids: the back
 * button finishes the activity, and the rich media button shows a toast.
 */
package com.rennorex.doctoranswer.module.expert.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.widget.CustomToast;

public class TalkToExpertActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_to_expert)
    ImageView ivToExpert;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.iv_rich_media_msg)
    ImageView ivRichMediaMsg;
    @BindView(R.id.iv_expert_voice)
    ImageView ivExpertVoice;
    @BindView(R.id.iv_pop)
    ImageView ivPop;
    private String expert_name;
    private Context mcontext;

    @Override
    protected IBasePresenter createPresent() {
        // The screen has no presenter, so it passes none to the base class.
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_expert_to_talk;
    }

    @Override
    protected void initView() {
        mcontext = this;
        // The extra may be missing. TextUtils.isEmpty treats null and "" alike, so in either case
        // the layout's own text stays.
        expert_name = getIntent().getStringExtra("expert_name");
        if (!TextUtils.isEmpty(expert_name)) {
            tvExpertName.setText(expert_name);
        }
        // Logs on every launch, and the concatenation prints "null" when the extra is missing.
        L.e("-------expertName:---"+expert_name);
    }

    /**
     * Registers one listener for all five ids, and the switch below picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_rich_media_msg, R.id.iv_expert_voice, R.id.iv_pop,R.id.iv_to_expert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rich_media_msg:
                CustomToast.showMsgToast(this, "6", "富媒体消息");
                break;
        }
    }
}
