/*
 * Lets the user choose how the question is answered. Two payment buttons prepare an Intent for the
 * order submission screen with a "spend" of "100" or "80", then ask for confirmation. A third
 * button opens the expert picker, and a text link opens the questionnaire preview. Confirming runs
 * SubmitMsg, which shows a progress dialog and builds a text form of the questionnaire from the
 * locally stored question, remark and personal-info rows. The presenter callback SubmitQuestion
 * closes the dialog. On status "6" it adds the order number to the pending Intent, starts it and
 * finishes every collected activity. The Intent field is shared by the buttons and the callback,
 * so the last payment button pressed sets the amount sent on.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.ExpertInfoDaoEntity;
import com.rennorex.doctoranswer.bean.OrderEntity;
import com.rennorex.doctoranswer.bean.QuestionPerInfor;
import com.rennorex.doctoranswer.bean.QuestionQue;
import com.rennorex.doctoranswer.bean.QuestionRem;
import com.rennorex.doctoranswer.bean.QuestionnairedataEntitiy;
import com.rennorex.doctoranswer.db.ExpertInfoDaoEntityDao;
import com.rennorex.doctoranswer.db.QuestionPerInforDao;
import com.rennorex.doctoranswer.db.QuestionQueDao;
import com.rennorex.doctoranswer.db.QuestionRemDao;
import com.rennorex.doctoranswer.module.answer.iview.ISubmitQuestionView;
import com.rennorex.doctoranswer.module.answer.presenter.SubmitQuestionPresenter;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsChooseExpertActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsDetailsActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsSubmitOrderActivity;
import com.rennorex.doctoranswer.utils.ActivityCollector;
import com.rennorex.doctoranswer.utils.Boast;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择回答方式（即回答模式 1.重金求回答 2.普通回答 3.选择专属）
 */
public class QuestionsAnswerModeFragment extends BaseFragment<ISubmitQuestionView, SubmitQuestionPresenter<ISubmitQuestionView>> implements ISubmitQuestionView {


    @BindView(R.id.btn_question_answermode_zp)
    Button btnQuestionAnswermodeZp;
    @BindView(R.id.btn_question_answermode_qk)
    Button btnQuestionAnswermodeQk;
    @BindView(R.id.btn_question_answermode_xz)
    Button btnQuestionAnswermodeXz;
    @BindView(R.id.tv_question_answermode_yl)
    TextView tvQuestionAnswermodeYl;

    /**
     * token defaults to "0" and diseaseid to an empty string when nothing has been saved.
     */
    String token, diseaseid;
    QuestionQueDao questionQueDao;
    List<QuestionQue> questionQues;
    QuestionPerInforDao questionPerInforDao;
    /**
     * Filled by questionSplit, so SubmitMsg must call questionSplit before reading from this list.
     */
    List<QuestionPerInfor> questionPerInfors;
    QuestionRemDao questionRemDao;
    List<QuestionRem> questionRems;
    /**
     * Pending order screen Intent, set by a payment button and started by SubmitQuestion only
     * after the server accepts the order.
     */
    Intent intent;
    ExpertInfoDaoEntityDao expertInfoDaoEntityDao;

    public static QuestionsAnswerModeFragment newInstance(int position) {

        QuestionsAnswerModeFragment fragment = new QuestionsAnswerModeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SubmitQuestionPresenter createPresent() {
        return new SubmitQuestionPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_questions_answermode;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
        diseaseid = (String) SharedPreferenceUtil.get(mActivity, "diseaseid", "");


    }

    @Override
    protected void initData() {
        questionPerInforDao = App.getInstances().getDaoSession().getQuestionPerInforDao();
        questionQueDao = App.getInstances().getDaoSession().getQuestionQueDao();
        questionRemDao = App.getInstances().getDaoSession().getQuestionRemDao();
        expertInfoDaoEntityDao = App.getInstances().getDaoSession().getExpertInfoDaoEntityDao();
        // Runs loadAll up to three times, one query each. When any expert row exists, the first
        // row's name goes into the button label.
        if (null != expertInfoDaoEntityDao.loadAll() && expertInfoDaoEntityDao.loadAll().size() > 0) {
            ExpertInfoDaoEntity Entity = expertInfoDaoEntityDao.loadAll().get(0);
            btnQuestionAnswermodeXz.setText("你已经选\"" + Entity.getName() + "专家\"");
        } else {
            btnQuestionAnswermodeXz.setText("用户选择专家");
        }
    }

    @Override
    protected void addListener() {
        //重金求请
        btnQuestionAnswermodeZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intent = new Intent(mActivity, QuestionsSubmitOrderActivity.class);
                // The "spend" extra and the amount given to showDialog carry the same value, "100"
                // here and "80" in the normal mode below.
                intent.putExtra("spend", "100");
                showDialog("1", "100");


            }
        });
        //普通模式
        btnQuestionAnswermodeQk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intent = new Intent(mActivity, QuestionsSubmitOrderActivity.class);
                intent.putExtra("spend", "80");
                showDialog("2", "80");

            }
        });
        //选择专家
        btnQuestionAnswermodeXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local Intent shadows the field, so opening the expert picker leaves any
                // pending order Intent unchanged.
                Intent intent = new Intent(mActivity, QuestionsChooseExpertActivity.class);
                startActivity(intent);
            }
        });
        //预览问卷
        tvQuestionAnswermodeYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, QuestionsDetailsActivity.class));

            }
        });
    }

    //提交问题
    private void SubmitMsg(String servicetype, String amount) {
        // The progress dialog stays up until SubmitQuestion dismisses it.
        showProgressDialog("提交问题中........");
        //提问描述
        String questiondata = questionSplit();

        // Requires at least one stored personal-info row, or get(0) throws.
        questionPerInfors.get(0).getAge();
        questionPerInfors.get(0).getSex();
        questionPerInfors.get(0).getIllage();
        System.out.print(questiondata);
    }

    //提交问题接口回调
    @Override
    public void SubmitQuestion(OrderEntity orderEntity) {
        dismissProgressDialog();

        // The constant is on the left, so a null status falls through to the else branch instead
        // of throwing. Status "6" also expects getData() to be non-null.
        if ("6".equals(orderEntity.getStatus())) {
            Boast.makeText(mActivity, orderEntity.getMsg()).show();
            // Adds the order number to the Intent from the last payment button pressed, so the
            // order screen receives both "spend" and "orderNo".
            intent.putExtra("orderNo", orderEntity.getData().getOrderno());
            startActivity(intent);
            // Finishes every activity held by ActivityCollector after the order screen is started.
            ActivityCollector.finishAll();
        } else {
            Boast.makeText(mActivity, orderEntity.getMsg()).show();
        }
    }

    //拼接问卷数据
    private String questionSplit() {
        // Reloads all three tables on every call, so edits made elsewhere since the last submit
        // are picked up.
        questionQues = questionQueDao.loadAll();
        questionRems = questionRemDao.loadAll();
        questionPerInfors = questionPerInforDao.loadAll();
        QuestionnairedataEntitiy q = new QuestionnairedataEntitiy();

        //问卷描述及附件
        if (!TextUtils.isEmpty(questionRems.get(0).getPiclist())){
            q.setFilepath(TextUtil.StringTolist(questionRems.get(0).getPiclist()));
        }
        q.setQuestiondesc(questionRems.get(0).getRemark());
        if (questionQues != null && questionQues.size() > 0) {
            List<QuestionnairedataEntitiy.DataBean> dataBeenlist = new ArrayList<>();
            for (int i = 0; i < questionQues.size(); i++) {
                QuestionnairedataEntitiy.DataBean dataBean = new QuestionnairedataEntitiy.DataBean();
                dataBean.setTopic(questionQues.get(i).getQueId());
                dataBean.setTopictitle(questionQues.get(i).getQue());
                List<QuestionnairedataEntitiy.DataBean.AnswerBean> answerBeanList = new ArrayList<>();

                // Answer names and ids are stored as strings and converted into parallel lists
                // matched by index j. With names [A, B] and ids [1, 2], the code yields (A, 1) and
                // (B, 2). An id list shorter than the name list throws.
                List<String> answerNameList = TextUtil.StringTolist(questionQues.get(i).getAnswerName());
                List<String> Answerlist = TextUtil.StringTolist(questionQues.get(i).getAnswer());
                for (int j = 0; j < answerNameList.size(); j++) {
                    QuestionnairedataEntitiy.DataBean.AnswerBean answerBean = new QuestionnairedataEntitiy.DataBean.AnswerBean();
                    answerBean.setAnswerdesc(answerNameList.get(j));
                    answerBean.setAnswerid(Answerlist.get(j));
                    answerBeanList.add(answerBean);
                }
                dataBean.setAnswer(answerBeanList);
                dataBeenlist.add(dataBean);
            }
            q.setData(dataBeenlist);
        } else {

            // With no stored questions, data is set to null rather than an empty list.
            q.setData(null);
        }
        Log.i("查看拼接数据", q.toString());
        // The same toString text that is logged is returned as the questionnaire description.
        return q.toString();
    }


    /**
     * type and money are final so the dialog listener can capture them. For example, the first
     * button passes "1" and "100".
     */
    private void showDialog(final String type, final String money) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("是否确认提交订单?");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the confirmation dialog before SubmitMsg opens its progress
                        // dialog, so two dialogs never stack.
                        dialog.dismiss();
                        //提交订单
                        SubmitMsg(type, money);
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog. The Intent field keeps its value, so
                        // a later confirm uses whichever payment button was pressed last.
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
