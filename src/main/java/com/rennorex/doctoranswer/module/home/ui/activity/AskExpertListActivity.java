/*
 * Shows the experts of one department as a list. The department name comes from the launching
 * intent, and the stored token and that name go to the presenter. A loading dialog stays up until
 * the presenter calls back into getDepartExpList, which then fills the RecyclerView or shows the
 * server message. The presenter is built by createPresent and reached through mPresent, and views
 * are bound through ButterKnife in onCreate.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.DepartExpListEntity;
import com.rennorex.doctoranswer.bean.ExpertDepartmentEntity;
import com.rennorex.doctoranswer.module.home.iview.IHomeAskExpertView;
import com.rennorex.doctoranswer.module.home.presenter.HomeAskExpertPresenter;
import com.rennorex.doctoranswer.module.home.ui.adapter.AskExpertAdapter;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;

import java.util.List;

/**
 * 专家列表,视频会话列表
 */
public class AskExpertListActivity extends BaseActivity<IHomeAskExpertView, HomeAskExpertPresenter<IHomeAskExpertView>> implements IHomeAskExpertView{

    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    private String token;
    private String depart_name;
    private BuildBean buildBean;
    /**
     * Items of the last status "6" reply; each such reply replaces this list.
     */
    private List<DepartExpListEntity.DataBean.VideoListBean> videoList;

    @Override
    protected HomeAskExpertPresenter<IHomeAskExpertView> createPresent() {
        return new HomeAskExpertPresenter<IHomeAskExpertView>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ask_expertlist;
    }

    @Override
    protected void initData() {
        super.initData();
        leftTitleId.setVisibility(View.VISIBLE);
        leftTitleId.setText("专家列表");
        // Falls back to "0" when no token has been stored, so the request is still sent.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        // depart_name is set only in initView, so that method must have run before this line or
        // null is sent as the department.
        mPresent.getDepartExpList(1002,token,depart_name,"1","10",1);
        // The dialog is shown after the request is issued and is dismissed in getDepartExpList.
        buildBean = DialogUIUtils.showLoading(this, "加载中...", true, false, false, true);
        buildBean.show();
    }

    @Override
    protected void initView() {
        super.initView();
        depart_name = getIntent().getStringExtra("depart_name");
    }

    @Override
    public void getDepartment(ExpertDepartmentEntity departmentEntity) {


    }

    @Override
    public void getDepartExpList(DepartExpListEntity expListEntity, int flag) {
        String status = expListEntity.getStatus();
        // An empty or null status returns here, before the dismiss below, so the loading dialog
        // stays on screen.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        DialogUIUtils.dismiss(buildBean);
        // Only "6" and "9" are handled; any other status just closes the dialog.
        switch (status) {
            case "6":
                videoList = expListEntity.getData().getVideoList();
                // A new layout manager and adapter are set on each "6" reply, replacing whatever
                // list was shown before.
                recycleViewId.setLayoutManager(new LinearLayoutManager(this));
                AskExpertAdapter askExpertAdapter = new AskExpertAdapter(this, videoList);
                recycleViewId.setAdapter(askExpertAdapter);
                break;
            case "9":
                CustomToast.showMsgToast(this, status, expListEntity.getMsg());
                break;
        }    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back click through
        // AskExpertListActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
