/*
 * Runs a questionnaire with one question per page. Each bound page builds a nested
 * QuestionsOptionAdapter over that question's options and enables its button only once the rules
 * in canNext are met. Pressing the button records the chosen options in the in-memory answered map
 * and rewrites the whole QuestionQue table from that map in question order. It then sends the page
 * position to the host's handler. RefreshData wipes both the map and the table, so it starts each
 * new questionnaire.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.QuestionQue;
import com.rennorex.doctoranswer.bean.TopicdataBean;
import com.rennorex.doctoranswer.db.QuestionQueDao;
import com.rennorex.doctoranswer.utils.Boast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 问卷：一页一道题（列表横向且不能手动滑动）。答完点“下一题”，把这道题的答案存进 QuestionQue 表，
 * 再通过 Handler 发出带 int "pos" 的消息，页面滚到 pos + 1。
 */

public class QuestionsAnswerAdapter extends RecyclerView.Adapter<QuestionsAnswerAdapter.TopicViewHolder> {

    private Context context;
    private String diseasename;
    /**
     * Gets one message for each confirmed answer; what happens next is left to the host.
     */
    private Handler handler;
    private List<TopicdataBean> topicdataBeanList = new ArrayList<>();
    /**
     * 已答的题：位置 → 答案
     */
    private Map<Integer, QuestionQue> answered = new LinkedHashMap<>();

    public QuestionsAnswerAdapter(Context context, String diseasename, Handler handler) {
        this.context = context;
        this.diseasename = diseasename;
        this.handler = handler;
    }

    /**
     * 换一份问卷：清空已答记录
     */
    public void RefreshData(List<TopicdataBean> topicdataBeans) {
        topicdataBeanList.clear();
        if (topicdataBeans != null) {
            topicdataBeanList.addAll(topicdataBeans);
        }
        answered.clear();
        // The stored table is emptied as well, so answers from an earlier questionnaire cannot mix
        // with the new one.
        questionQueDao().deleteAll();
        notifyDataSetChanged();
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_questions_answer, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, final int position) {
        final TopicdataBean topicdataBean = topicdataBeanList.get(position);
        final String type = typeOf(topicdataBean);
        // answersOf never returns null. The same list instance backs both the option adapter and
        // the button checks, so choices made in the option list are read straight from these
        // beans.
        final List<TopicdataBean.AnswerdataBean> answers = answersOf(topicdataBean);

        holder.disease.setText(diseasename);
        // For example, position 2 of 5 with type "1" gives 第3/5题（单选）. Any other type, including
        // null, is labelled multiple choice.
        holder.index.setText("第" + (position + 1) + "/" + topicdataBeanList.size() + "题" + ("1".equals(type) ? "（单选）" : "（多选）"));
        holder.title.setText(titleOf(topicdataBean));
        // A new layout manager and option adapter are set on every bind because the holder may
        // have held another question before.
        holder.options.setLayoutManager(new LinearLayoutManager(context));
        QuestionsOptionAdapter optionAdapter = new QuestionsOptionAdapter(context, R.layout.item_question_option, answers, type);
        optionAdapter.setiCheckChange(new QuestionsOptionAdapter.iCheckChange() {
            @Override
            public void onCheckChangListener() {
                // The check runs again after every option change, so the button follows the
                // current selection.
                holder.next.setEnabled(canNext(answers));
            }
        });
        holder.options.setAdapter(optionAdapter);
        // The last page's button reads 完成, but it saves and sends exactly as the other pages do.
        holder.next.setText(position == topicdataBeanList.size() - 1 ? "完成" : "下一题");
        holder.next.setEnabled(canNext(answers));
        holder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is repeated on click. If nothing is chosen, a toast asks for an answer
                // and nothing is saved or sent.
                if (!canNext(answers)) {
                    Boast.makeText(context, "请选择答案").show();
                    return;
                }
                saveAnswer(position, titleOf(topicdataBean), type, answers);
                // The message carries this page's position; the host adds one to move on.
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topicdataBeanList.size();
    }

    /**
     * 没有选项的题可以直接下一题，有选项的至少选一个
     */
    private boolean canNext(List<TopicdataBean.AnswerdataBean> answers) {
        // A question with no options counts as answerable, so it never blocks progress.
        if (answers.isEmpty()) {
            return true;
        }
        for (TopicdataBean.AnswerdataBean answer : answers) {
            if (answer.isChoose()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 存这道题的答案（选项序号与选项文字各用逗号连接），整张表按题目顺序重写
     */
    private void saveAnswer(int position, String title, String type, List<TopicdataBean.AnswerdataBean> answers) {
        // Records option indexes, not ids. Choosing the first and third of four options stores
        // "0,2", and their texts are joined the same way.
        List<String> answerIds = new ArrayList<>();
        List<String> answerNames = new ArrayList<>();
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).isChoose()) {
                answerIds.add(String.valueOf(i));
                answerNames.add(answers.get(i).getAnswer());
            }
        }
        // The record gets a null id and a label built from the position, so position 0 becomes
        // 第1题. The position itself is stored as its number string.
        answered.put(position, new QuestionQue(null, "第" + (position + 1) + "题", title, String.valueOf(position),
                join(answerIds), join(answerNames), type));
        QuestionQueDao questionQueDao = questionQueDao();
        // Deleting and reinserting everything keeps the rows in question order, even when an
        // earlier question is answered again after later ones.
        questionQueDao.deleteAll();
        for (int i = 0; i < topicdataBeanList.size(); i++) {
            QuestionQue questionQue = answered.get(i);
            if (questionQue != null) {
                // The id is reset before each insert because the same record objects are inserted
                // again on every save.
                questionQue.setId(null);
                questionQueDao.insert(questionQue);
            }
        }
    }

    /**
     * Uses commas with no trailing separator. An empty list gives an empty string, and one item
     * gives just that item.
     */
    private static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * Looks the DAO up from the application's session on every call instead of caching it.
     */
    private QuestionQueDao questionQueDao() {
        return App.getInstances().getDaoSession().getQuestionQueDao();
    }

    private String titleOf(TopicdataBean topicdataBean) {
        return topicdataBean.getTopictitle();
    }

    private String typeOf(TopicdataBean topicdataBean) {
        return topicdataBean.getTopictype();
    }

    private List<TopicdataBean.AnswerdataBean> answersOf(TopicdataBean topicdataBean) {
        return topicdataBean.getAnswerdata() == null ? new ArrayList<TopicdataBean.AnswerdataBean>() : topicdataBean.getAnswerdata();
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView disease;
        TextView index;
        TextView title;
        RecyclerView options;
        Button next;

        public TopicViewHolder(View itemView) {
            super(itemView);
            disease = (TextView) itemView.findViewById(R.id.tv_questions_answer_disease);
            index = (TextView) itemView.findViewById(R.id.tv_questions_answer_index);
            title = (TextView) itemView.findViewById(R.id.tv_questions_answer_title);
            options = (RecyclerView) itemView.findViewById(R.id.rv_questions_answer_option);
            next = (Button) itemView.findViewById(R.id.btn_questions_answer_next);
        }
    }
}
