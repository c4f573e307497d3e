/*
 * Shows a questionnaire preview: personal info, each question's answer, and the remark with
 * pictures, all through QuestionsDetailsAdapter. Data comes from the Serializable
 * "questionsDetails" intent extra, or, when that is absent, from the locally saved
 * QuestionPerInfor, QuestionQue and QuestionRem tables. fillEmpty then pads the data before the
 * adapter is built. No presenter is used.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.QuestionPerInfor;
import com.rennorex.doctoranswer.bean.QuestionQue;
import com.rennorex.doctoranswer.bean.QuestionRem;
import com.rennorex.doctoranswer.bean.QuestionsDetails;
import com.rennorex.doctoranswer.db.DaoSession;
import com.rennorex.doctoranswer.module.answer.ui.adapter.QuestionsDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷预览：个人信息、每道题的答案、备注与图片。
 * 订单详情/消息带来 Serializable "questionsDetails"；提问流程里不带，就读本地保存的三张表（个人信息、问卷答案、备注）。
 */
public class QuestionsDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_questions_details)
    RecyclerView rvQuestionsDetails;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_questions_details;
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("定制视频·问卷预览");
        QuestionsDetails questionsDetails = (QuestionsDetails) getIntent().getSerializableExtra("questionsDetails");
        // No extra means the preview was opened during question entry, so the saved tables are
        // read instead.
        if (questionsDetails == null) {
            questionsDetails = loadSaved();
        }
        // Must run before the adapter is created so the adapter never sees a null or empty
        // section.
        fillEmpty(questionsDetails);
        rvQuestionsDetails.setLayoutManager(new LinearLayoutManager(this));
        rvQuestionsDetails.setAdapter(new QuestionsDetailsAdapter(this, questionsDetails));
    }

    /**
     * 提问流程中保存在本地的问卷
     */
    private QuestionsDetails loadSaved() {
        DaoSession daoSession = App.getInstances().getDaoSession();
        QuestionsDetails questionsDetails = new QuestionsDetails();
        // Each loadAll returns every saved row of its table, with no filtering.
        questionsDetails.setQuestionPerInfors(daoSession.getQuestionPerInforDao().loadAll());
        questionsDetails.setQuestionQues(daoSession.getQuestionQueDao().loadAll());
        questionsDetails.setQuestionRems(daoSession.getQuestionRemDao().loadAll());
        return questionsDetails;
    }

    /**
     * 列表固定显示个人信息和备注两行，缺的部分用空白记录
     */
    private void fillEmpty(QuestionsDetails questionsDetails) {
        // Personal info and remark sections each get one blank object when missing or empty, while
        // the question list only needs to be non-null; with empty tables the result is 1 blank
        // info, 0 questions and 1 blank remark.
        if (questionsDetails.getQuestionPerInfors() == null || questionsDetails.getQuestionPerInfors().isEmpty()) {
            List<QuestionPerInfor> questionPerInfors = new ArrayList<>();
            questionPerInfors.add(new QuestionPerInfor());
            questionsDetails.setQuestionPerInfors(questionPerInfors);
        }
        if (questionsDetails.getQuestionQues() == null) {
            questionsDetails.setQuestionQues(new ArrayList<QuestionQue>());
        }
        if (questionsDetails.getQuestionRems() == null || questionsDetails.getQuestionRems().isEmpty()) {
            List<QuestionRem> questionRems = new ArrayList<>();
            questionRems.add(new QuestionRem());
            questionsDetails.setQuestionRems(questionRems);
        }
    }

    @OnClick({R.id.left_back_id})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected IBasePresenter createPresent() {
        // Returning null means this screen runs without a presenter.
        return null;
    }
}
