/*
 * Shows a disease questionnaire one question at a time in a horizontal RecyclerView that the user
 * cannot scroll, so only code moves between questions. On init it reads the first stored
 * DiseaseDetail for the disease id and name, reads the saved token, and asks AnswerPresenter for
 * the topics with request code 1002. The presenter reports back through getTopicAndAnswer, which
 * fills the adapter. The adapter is given the handler, and a message carrying "pos" advances the
 * list to the next question. Each time the fragment becomes visible while the "needupdata"
 * preference is "true", it shows a progress dialog and requests the topics again.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.DiseaseDetail;
import com.rennorex.doctoranswer.bean.TopicAndAnswerEntity;
import com.rennorex.doctoranswer.db.DiseaseDetailDao;
import com.rennorex.doctoranswer.module.answer.iview.IAnswerView;
import com.rennorex.doctoranswer.module.answer.presenter.AnswerPresenter;
import com.rennorex.doctoranswer.module.answer.ui.adapter.QuestionsAnswerAdapter;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

/**
 * @desc 发布问卷
 */

public class QuestionsAnswerFragment extends BaseFragment<IAnswerView, AnswerPresenter<IAnswerView>> implements IAnswerView {
    @BindView(R.id.ry_questions)
    RecyclerView ryQuestions;
    private LinearLayoutManager linearLayoutManager;
    private QuestionsAnswerAdapter questionsAnswerAdapter;
    private String token;
    private String diseaseid;
    private DiseaseDetailDao diseaseDetailDao;

    /**
     * Stores position in the arguments under the key "position"; the rest of this class never
     * reads it back.
     */
    public static QuestionsAnswerFragment newInstance(int position) {
        QuestionsAnswerFragment fragment = new QuestionsAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AnswerPresenter createPresent() {
        return new AnswerPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_questions_answer;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        diseaseDetailDao = App.getInstances().getDaoSession().getDiseaseDetailDao();
        // Requires at least one DiseaseDetail row, because loadAll() on an empty table returns an
        // empty list and get(0) throws IndexOutOfBoundsException.
        DiseaseDetail diseaseDetail = diseaseDetailDao.loadAll().get(0);
        diseaseid = diseaseDetail.getDiseaseid();
        // Both scroll checks return false, so touch drags cannot move the list. scrollToPosition
        // from the handler still changes the shown item, because it sets a target position instead
        // of dragging.
        linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滚动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                //禁止RecyclerView滚动
                return false;
            }
        };
        // Items sit side by side, so moving from position n to n + 1 steps sideways to the next
        // question.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryQuestions.setLayoutManager(linearLayoutManager);

        // The handler field is created with the fragment, before this method runs, so the adapter
        // never gets a null handler.
        questionsAnswerAdapter = new QuestionsAnswerAdapter(mActivity, diseaseDetail.getDiseasename(), handler);
        ryQuestions.setAdapter(questionsAnswerAdapter);

        // Falls back to an empty string when no token has been saved.
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "");
        // The first load shows no progress dialog, unlike the reload on visibility;
        // getTopicAndAnswer dismisses one either way.
        mPresent.getTopicAndAnswer(1002, token, diseaseid);
    }

    /**
     * 收到消息中的位置 pos 后，滚动到下一道题
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A missing "pos" key reads as 0. So pos 2 scrolls to item 3, and an empty message
            // scrolls to item 1.
            int pos = msg.getData().getInt("pos");
            ryQuestions.scrollToPosition(pos + 1);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The flag is stored as a string and defaults to "false". It is not reset here, so the
            // questionnaire reloads on every visible switch while it stays "true".
            String needupdata = (String) SharedPreferenceUtil.get(mActivity, "needupdata", "false");
            if (needupdata.equals("true")) {
                showProgressDialog("正在加载问卷");
                mPresent.getTopicAndAnswer(1002, token, diseaseid);
            }
        }
    }

    @Override
    public void getTopicAndAnswer(TopicAndAnswerEntity topicAndAnswerEntity) {
        // Dismisses before the null checks, so the dialog also closes when the response is empty.
        dismissProgressDialog();
        if (topicAndAnswerEntity != null && topicAndAnswerEntity.getData() != null) {
            // Replaces the list only when both the entity and its data exist; otherwise the
            // questions already shown stay.
            questionsAnswerAdapter.RefreshData(topicAndAnswerEntity.getData().getTopicdata());
        }
    }
}
