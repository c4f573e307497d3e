/*
 * Shows one question record in a single RecyclerView as three kinds of row: a patient header built
 * from the first personal-info entry, one row per question, and a closing remarks row with a photo
 * grid. getItemCount and getItemViewType agree on this layout, with the header at 0, questions at
 * 1..n and remarks last. onCreateViewHolder inflates a row by that type, and onBindViewHolder
 * fills it from the shared QuestionsDetails given to the constructor. The remarks row nests a
 * DetailsPicAdapter, which turns picture names into full image URLs and opens a full-screen viewer
 * when a picture is tapped.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.QuestionPerInfor;
import com.rennorex.doctoranswer.bean.QuestionQue;
import com.rennorex.doctoranswer.bean.QuestionRem;
import com.rennorex.doctoranswer.bean.QuestionsDetails;
import com.rennorex.doctoranswer.module.my.ui.activity.ImageDetailsActivity;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.TextUtil;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Every row reads from this object. The header and remarks rows read index 0 of their lists,
     * so both lists must hold at least one entry whenever this adapter is shown.
     */
    private QuestionsDetails questionsDetails;

    public QuestionsDetailsAdapter(Context context, QuestionsDetails questionsDetails) {

        this.context = context;
        this.questionsDetails = questionsDetails;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type numbers match getItemViewType: 0 is the header, 1 a question and 2 the remarks.
        // getItemViewType produces no other value, so the null default is not reached for rows of
        // this adapter.
        switch (viewType) {
            case 0:
                viewHolder = new DetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_questions_detail_detail, parent, false));
                break;
            case 1:
                viewHolder = new QuestionsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_questions_detail_questions, parent, false));
                break;
            case 2:
                viewHolder = new RemarksViewHolder(LayoutInflater.from(context).inflate(R.layout.item_questions_detail_remarks, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Uses the same type mapping as onCreateViewHolder, so each cast below matches the holder
        // created for that position.
        switch (getItemViewType(position)) {

            case 0:
                DetailsViewHolder detailsViewHolder = (DetailsViewHolder) holder;
                detailsViewHolder.tvItemQuestionsDetailIllname.setText(questionsDetails.getQuestionPerInfors().get(0)
                        .getIllname());

                detailsViewHolder.tvItemQuestionsDetailllage.setText(questionsDetails.getQuestionPerInfors().get(0)
                        .getIllage());
                // A sex value of "1" shows the male label; any other value, including null, shows
                // the female label.
                if ("1".equals(questionsDetails.getQuestionPerInfors().get(0).getSex())) {
                    detailsViewHolder.tvItemQuestionsDetailSex.setText("男");
                } else {

                    detailsViewHolder.tvItemQuestionsDetailSex.setText("女");
                }
                detailsViewHolder.tvItemQuestionsDetailAge.setText(questionsDetails.getQuestionPerInfors().get(0)
                        .getAge());
                break;
            case 1:
                QuestionsViewHolder questionsViewHolder = (QuestionsViewHolder) holder;
                // Question rows start at position 1, after the header, so position - 1 is the list
                // index. With three questions, positions 1, 2 and 3 read indexes 0, 1 and 2.
                questionsViewHolder.tv_item_questions_detail_title.setText(questionsDetails.getQuestionQues().get
                        (position - 1).getQueTitle());
                questionsViewHolder.tv_item_questions_detail_content.setText(questionsDetails.getQuestionQues().get
                        (position - 1).getQue());
                questionsViewHolder.tv_item_questions_detail_answer.setText(questionsDetails.getQuestionQues().get
                        (position - 1).getAnswerName());

                break;
            case 2:

                RemarksViewHolder remarksViewHolder = (RemarksViewHolder) holder;
                remarksViewHolder.tv_item_questions_detail_remarks.setText(questionsDetails.getQuestionRems()
                        .get(0).getRemark());
                // A new three-column grid manager is set on every bind, replacing whatever a
                // recycled holder carried.
                remarksViewHolder.tv_item_questions_detail_pic.setLayoutManager(new GridLayoutManager(context, 3));

                // An empty or null size means there are no pictures, and no picture adapter is set
                // at all.
                if (!TextUtils.isEmpty(questionsDetails.getQuestionRems().get(0).getSize())) {

                    // Integer.parseInt throws NumberFormatException if size is not plain integer
                    // text.
                    int  integer = Integer.parseInt(questionsDetails.getQuestionRems().get(0).getSize());
                    // For more than one picture, the piclist string is turned into a list of names
                    // by TextUtil.StringTolist. For exactly one, piclist itself is the single
                    // name. For zero or a negative count, nothing is shown.
                    if (integer>1){

                        DetailsPicAdapter adapter = new DetailsPicAdapter(context, R.layout.item_details_photo,
                                TextUtil.StringTolist(questionsDetails.getQuestionRems().get(0).getPiclist()));
                        remarksViewHolder.tv_item_questions_detail_pic.setAdapter(adapter);
                    }else if (integer==1){

                        List<String>  list=new ArrayList<>();
                        list.add(questionsDetails.getQuestionRems().get(0).getPiclist());
                        DetailsPicAdapter adapter = new DetailsPicAdapter(context, R.layout.item_details_photo,
                                list);
                        remarksViewHolder.tv_item_questions_detail_pic.setAdapter(adapter);

                    }

                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts one header row, one remarks row and one row per question: 2 rows with no
        // questions, 5 rows with three.
        return 1 + 1 + questionsDetails.getQuestionQues().size();
    }

    @Override
    public int getItemViewType(int position) {

        //如果问题为空，  就没有问题项

        if (questionsDetails.getQuestionQues().size()>0) {
            // When there are questions, position 0 is the header, the last position
            // (getItemCount() - 1) is the remarks row, and every position in between is a
            // question. For three questions, positions 1 to 3 are questions and position 4 is
            // remarks.
            if (position == 0) {

                return 0;

            } else if (getItemCount() - 1 == position) {

                return 2;

            } else {

                return 1;
            }

        }else {

            // Without questions the count is 2, so only position 0 (header) and position 1
            // (remarks) occur.
            if (position == 0) {

                return 0;

            }  else {

                return 2;
            }

        }



    }

    /**
     * Holds the four header text views. Each is looked up once here, so binding does not repeat
     * findViewById.
     */
    class DetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView tvItemQuestionsDetailIllname;
        public TextView tvItemQuestionsDetailllage;
        public TextView tvItemQuestionsDetailSex;
        public TextView tvItemQuestionsDetailAge;

        public DetailsViewHolder(View itemView) {
            super(itemView);

            tvItemQuestionsDetailIllname = (TextView) itemView.findViewById(R.id.tv_item_questions_detail_illname);
            tvItemQuestionsDetailllage = (TextView) itemView.findViewById(R.id.tv_item_questions_detail_illage);
            tvItemQuestionsDetailSex = (TextView) itemView.findViewById(R.id.tv_item_questions_detail_sex);
            tvItemQuestionsDetailAge = (TextView) itemView.findViewById(R.id.tv_item_questions_detail_age);

        }
    }

    /**
     * Holds the title, question text and answer views for one question row.
     */
    class QuestionsViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_item_questions_detail_title;
        public TextView tv_item_questions_detail_content;
        public TextView tv_item_questions_detail_answer;

        public QuestionsViewHolder(View itemView) {
            super(itemView);

            tv_item_questions_detail_title = (TextView)
                    itemView.findViewById(R.id.tv_item_questions_detail_title);
            tv_item_questions_detail_content = (TextView)
                    itemView.findViewById(R.id.tv_item_questions_detail_content);
            tv_item_questions_detail_answer = (TextView)
                    itemView.findViewById(R.id.tv_item_questions_detail_answer);

        }
    }


    /**
     * Holds the remark text and the nested RecyclerView for the picture grid.
     */
    class RemarksViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_item_questions_detail_remarks;
        public RecyclerView tv_item_questions_detail_pic;

        public RemarksViewHolder(View itemView) {
            super(itemView);

            tv_item_questions_detail_remarks = (TextView) itemView.findViewById(R.id.tv_item_questions_detail_remarks);
            tv_item_questions_detail_pic = (RecyclerView) itemView.findViewById(R.id.tv_item_questions_detail_pic);

        }
    }


    /**
     * Grid adapter for remark pictures. The base class binds the raw names, while this class keeps
     * a parallel list of full URLs that is used both for loading and for the viewer.
     */
    class DetailsPicAdapter extends CommonAdapter<String> {
        /**
         * Full image URLs in the same order as the names passed in, so the position in convert
         * indexes both lists alike. The list is built once in the constructor, so later changes to
         * the name list are not reflected here.
         */
        ArrayList list = new ArrayList();

        public DetailsPicAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
            for (int i = 0; i < datas.size(); i++) {
                // Each name gets a fixed base URL in front of it.
                list.add("http://images.example/" + datas.get(i));
            }
        }

        @Override
        protected void convert(ViewHolder holder, String s, final int position) {
            ImageView iv_detail_photo = holder.getView(R.id.iv_detail_photo);

            // Loads by position from the URL list rather than from the raw name s.
            GlideApp.with(context).load(list.get(position)).into(iv_detail_photo);

            iv_detail_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, ImageDetailsActivity.class);
                    // The viewer receives the tapped index plus the whole URL list.
                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("imageList", list);
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
