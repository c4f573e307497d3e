/*
 * Shows the user's question orders in a RecyclerView list, one row per order. refreshData replaces
 * the rows and addData appends to them; both redraw the whole list. For each row, the order's
 * status code gives both a label and a text colour, through two matching lookups. Tapping a row
 * opens MyQuestionsDetailsActivity for that order. An evaluate icon appears only for answered
 * orders that have no comment yet, and tapping it opens EvaluateActivity.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.QuestionnaireEntity;
import com.rennorex.doctoranswer.module.my.ui.activity.EvaluateActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyQuestionsDetailsActivity;
import com.rennorex.doctoranswer.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends RecyclerView.Adapter<MyQuestionAdapter.MyQuestionHolder>{

    /**
     * Used both to inflate rows and to start activities from click handlers.
     */
    private Context context;
    /**
     * Owned by the adapter and never replaced; callers' lists are copied in, so later changes to a
     * caller's list do not reach the adapter.
     */
    private List<QuestionnaireEntity.DataBean.QuestionnairedataBean.RowsBean> list;

    public MyQuestionAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Clears and then copies, so passing an empty list empties the view.
     */
    public void refreshData(List<QuestionnaireEntity.DataBean.QuestionnairedataBean.RowsBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends as given, for loading further pages; entries already present are not removed.
     */
    public void addData(List<QuestionnaireEntity.DataBean.QuestionnairedataBean.RowsBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_question, parent, false);
        return new MyQuestionHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyQuestionHolder holder, final int position) {

        // inputtime is a numeric string parsed as a long. When it is empty, setText is skipped, so
        // the view keeps the text from the row it showed before.
        if (!TextUtils.isEmpty(list.get(position).getInputtime())) {
            holder.tv_my_question_time.setText(DateUtils.getDay(Long.parseLong(list.get(position).getInputtime())));
        }
        holder.tv_my_question_order.setText("订单号:" + list.get(position).getOrderid());
        holder.tv_my_question_state.setText(getState(list.get(position).getOrderstatus()));
        // getStateColor returns an empty string for an unknown status, and the check below skips
        // Color.parseColor, which throws on text it cannot parse.
        String stateColor = getStateColor(list.get(position).getOrderstatus());
        if (!TextUtils.isEmpty(stateColor)) {
            holder.tv_my_question_state.setTextColor(Color.parseColor(stateColor));
        }
        holder.tv_my_question_question.setText(list.get(position).getTiwendesc());
        holder.tv_my_question_money.setText(list.get(position).getAmount() + "暖币");
        holder.rl_my_question_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyQuestionsDetailsActivity.class);
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK. The evaluate click below starts its activity without
                // this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("qoid", list.get(position).getOrderid());
                intent.putExtra("state", list.get(position).getOrderstatus());
                intent.putExtra("zhuiwenflag", list.get(position).getParentid());
                context.startActivity(intent);
            }
        });


        // Status "7" maps to the answered label. The icon shows only when iscomment is "0", and is
        // hidden for any other non-empty value. An empty iscomment leaves the visibility as the
        // recycled view had it.
        if ("7".equals(list.get(position).getOrderstatus())) {
            if (!TextUtils.isEmpty(list.get(position).getIscomment())) {

                if ("0".equals(list.get(position).getIscomment())) {
                    holder.iv_my_question_pj.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_my_question_pj.setVisibility(View.GONE);
                }
            }

        } else {
            holder.iv_my_question_pj.setVisibility(View.GONE);
        }

        // The listener is attached whatever the visibility, but it can only be tapped while the
        // icon is shown.
        holder.iv_my_question_pj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, EvaluateActivity.class);
                intent.putExtra("orderid",list.get(position).getOrderid());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per holder, so binding does no lookups.
     */
    public class MyQuestionHolder extends RecyclerView.ViewHolder{

        public TextView tv_my_question_order, tv_my_question_state, tv_my_question_question, tv_my_question_time,tv_my_question_money;
        public ImageView iv_my_question_pj;
        public RelativeLayout rl_my_question_content;

        public MyQuestionHolder(View view){
            super(view);
            tv_my_question_order = view.findViewById(R.id.tv_my_question_order);
            tv_my_question_state = view.findViewById(R.id.tv_my_question_state);
            tv_my_question_question = view.findViewById(R.id.tv_my_question_question);
            tv_my_question_time = view.findViewById(R.id.tv_my_question_time);
            tv_my_question_money = view.findViewById(R.id.tv_my_question_money);
            iv_my_question_pj = view.findViewById(R.id.iv_my_question_pj);
            rl_my_question_content = view.findViewById(R.id.rl_my_question_content);
        }
    }


    /**
     * Maps the status codes "1" to "10" to labels, and codes 4, 5 and 6 share one label. An
     * unknown code or null gives "", because equals is called on the literal.
     */
    private String getState(String state) {
        return "1".equals(state) ? "待支付":"2".equals(state) ? "审核中":"3".equals(state) ? "未通过"
                :"4".equals(state) ? "待回答":"5".equals(state) ? "待回答":"6".equals(state) ? "待回答":"7".equals(state) ? "已回答"
                :"8".equals(state) ? "已取消":"9".equals(state) ? "已过期":"10".equals(state) ? "已关闭":"";
    }

    /**
     * Colour per status, matching getState. For example, "7" gives "#5f59ad" and "9" gives
     * "#a3a3b2", and an unknown code gives "".
     */
    private String getStateColor(String state) {
        return "1".equals(state) ? "#f47769":"2".equals(state) ? "#ffc85a":"3".equals(state) ? "#a3a3b2"
                :"4".equals(state) ? "#72cec0":"5".equals(state) ? "#72cec0":"6".equals(state) ? "#72cec0":"7".equals(state) ? "#5f59ad"
                :"8".equals(state) ? "#a3a3b2":"9".equals(state) ? "#a3a3b2":"10".equals(state) ? "#a3a3b2":"";
    }
}
