/*
 * Binds a list of answer options to checkboxes and keeps each option's choose flag in step with
 * clicks. When type is "1", picking an option first clears all the others, so at most one stays
 * chosen. Any other non-empty type lets options toggle independently.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.TopicdataBean;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

public class QuestionsOptionAdapter extends CommonAdapter<TopicdataBean.AnswerdataBean> {


    private List<TopicdataBean.AnswerdataBean> datas;

    private String type;
    private iCheckChange iCheckChange;


    public QuestionsOptionAdapter(Context context, int layoutId, List<TopicdataBean.AnswerdataBean> datas, String
            type) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, TopicdataBean.AnswerdataBean answerdataBean, final int position) {


        holder.setText(R.id.tv_question_option, answerdataBean.getAnswer());
        holder.setChecked(R.id.rb_question_option, answerdataBean.isChoose());
        final CheckBox cb = holder.getView(R.id.rb_question_option);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // cb.isChecked() is already the toggled state here, because a CheckBox flips
                // before its click listener runs.
                onChoose(position, cb.isChecked());


            }
        });




    }

    private void onChoose(int position, boolean isChecked) {

        // With a null or empty type, clicks change nothing and the listener is not called.
        if (!TextUtils.isEmpty(type)) {

            if ("1".equals(type)) {

                for (int i = 0; i < datas.size(); i++) {

                    datas.get(i).setChoose(false);
                }
                datas.get(position).setChoose(isChecked);
                notifyDataSetChanged();
                // iCheckChange must be set through setiCheckChange before the first click, or this
                // call fails with a NullPointerException.
                iCheckChange.onCheckChangListener();
            } else {

                datas.get(position).setChoose(isChecked);
                notifyDataSetChanged();
                iCheckChange.onCheckChangListener();

            }

        }
    }

    public void setiCheckChange(QuestionsOptionAdapter.iCheckChange iCheckChange) {
        this.iCheckChange = iCheckChange;
    }

    /**
     * Returns the list given to the constructor, with every option and its flag, not only the
     * chosen ones.
     */
    public List<TopicdataBean.AnswerdataBean> getChooseData(){

        return datas;

    }


    public  interface  iCheckChange{

        void    onCheckChangListener();

    }
}
