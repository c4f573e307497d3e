/*
 * Lets the user pick one expert for a question, based on the body part and disease saved earlier
 * in the DiseaseDetail table. initData reads the first saved DiseaseDetail and asks the presenter
 * for matching experts; getExpertList turns the answer into ExpertInfoDaoEntity rows shown in a
 * RecyclerView. Tapping a row calls chooseExpert, which replaces the whole ExpertInfoDaoEntity
 * table with that one expert and closes the screen. expertList is shared by reference with the
 * adapter, so it is refilled in place and the adapter notified.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.ChooseExpertEntity;
import com.rennorex.doctoranswer.bean.DiseaseDetail;
import com.rennorex.doctoranswer.bean.ExpertInfoDaoEntity;
import com.rennorex.doctoranswer.bean.OrderEntity;
import com.rennorex.doctoranswer.db.DiseaseDetailDao;
import com.rennorex.doctoranswer.db.ExpertInfoDaoEntityDao;
import com.rennorex.doctoranswer.module.answer.iview.IChooseExpert;
import com.rennorex.doctoranswer.module.answer.presenter.ChooseExpertPresenter;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

/**
 * 选择专属专家：按提问时选的部位和疾病（DiseaseDetail 表）查专家（common/findExpertByDisease），
 * 点一位专家就把他存进 ExpertInfoDaoEntity 表（只留一条）并返回，回答方式页显示“你已经选…专家”。
 */
public class QuestionsChooseExpertActivity extends BaseActivity<IChooseExpert, ChooseExpertPresenter<IChooseExpert>> implements IChooseExpert {
    @BindView(R.id.rv_choose_expert)
    RecyclerView rvChooseExpert;
    @BindView(R.id.tv_choose_expert_empty)
    TextView tvChooseExpertEmpty;

    /**
     * Read once in initView, before initData sends the request, with "0" as the fallback.
     */
    private String token;
    /**
     * The same list object is handed to ChooseExpertAdapter, so it must be cleared and refilled,
     * never replaced.
     */
    private List<ExpertInfoDaoEntity> expertList = new ArrayList<>();
    private ChooseExpertAdapter chooseExpertAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_questions_choose_expert;
    }

    @Override
    protected ChooseExpertPresenter<IChooseExpert> createPresent() {
        return new ChooseExpertPresenter<IChooseExpert>(this);
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("定制视频·选择专家");
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        rvChooseExpert.setLayoutManager(new LinearLayoutManager(this));
        chooseExpertAdapter = new ChooseExpertAdapter(this, R.layout.item_choose_expert, expertList);
        rvChooseExpert.setAdapter(chooseExpertAdapter);
    }

    @Override
    protected void initData() {
        DiseaseDetailDao diseaseDetailDao = App.getInstances().getDaoSession().getDiseaseDetailDao();
        List<DiseaseDetail> diseaseDetails = diseaseDetailDao.loadAll();
        // With no saved body part and disease no request is sent; the empty text is shown and the
        // list hidden.
        if (diseaseDetails == null || diseaseDetails.isEmpty()) {
            showEmpty("请先选择部位和疾病");
            return;
        }
        // Only the first saved DiseaseDetail row is used, even if the table holds several.
        DiseaseDetail diseaseDetail = diseaseDetails.get(0);
        showProgressDialog("正在查找专家");
        // The progress dialog opened above is closed again at the start of getExpertList.
        mPresent.findExpertByDisease(1002, token, "1", "20", diseaseDetail.getBodypartId(), diseaseDetail.getDiseaseid());
    }

    @Override
    public void getExpertList(ChooseExpertEntity entity) {
        // Dismissed before the status check so the dialog also closes when the status is empty or
        // unknown.
        dismissProgressDialog();
        String status = entity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                expertList.clear();
                if (entity.getData() != null) {
                    for (ChooseExpertEntity.DataBean expert : entity.getData()) {
                        // Only the expert name is kept; the id is left null because these objects
                        // are just for display and are not inserted as they are.
                        expertList.add(new ExpertInfoDaoEntity(null, expert.getExpertname()));
                    }
                }
                chooseExpertAdapter.notifyDataSetChanged();
                // An empty result shows the empty text and hides the list.
                if (expertList.isEmpty()) {
                    showEmpty("暂无可选专家");
                }
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
            // Statuses 5 and 9 show a toast with the server message; any other status falls
            // through to default and is ignored.
            case "5":
            case "9":
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void SubmitQuestion(OrderEntity entity) {
    }

    private void showEmpty(String text) {
        tvChooseExpertEmpty.setText(text);
        tvChooseExpertEmpty.setVisibility(View.VISIBLE);
        rvChooseExpert.setVisibility(View.GONE);
    }

    /**
     * 记下选中的专家（表里只留这一位）并返回
     */
    private void chooseExpert(ExpertInfoDaoEntity expert) {
        ExpertInfoDaoEntityDao expertInfoDaoEntityDao = App.getInstances().getDaoSession().getExpertInfoDaoEntityDao();
        // Deleting everything before inserting keeps this table at a single chosen expert, so
        // picking twice leaves only the second pick.
        expertInfoDaoEntityDao.deleteAll();
        // A fresh entity with a null id is inserted so the database assigns the key.
        expertInfoDaoEntityDao.insert(new ExpertInfoDaoEntity(null, expert.getName()));
        finish();
    }

    @OnClick({R.id.left_back_id})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base class teardown, once this view is no longer
        // used.
        mPresent.detach();
    }

    class ChooseExpertAdapter extends CommonAdapter<ExpertInfoDaoEntity> {

        public ChooseExpertAdapter(Context context, int layoutId, List<ExpertInfoDaoEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final ExpertInfoDaoEntity expert, int position) {
            holder.setText(R.id.tv_choose_expert_name, expert.getName());
            // expert is final so the listener sends the entity bound to this row when the row is
            // tapped.
            holder.setOnClickListener(R.id.rl_choose_expert, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseExpert(expert);
                }
            });
        }
    }
}
