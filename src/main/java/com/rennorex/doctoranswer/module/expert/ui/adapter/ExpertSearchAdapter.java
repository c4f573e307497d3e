/*
 * Lists expert search results in a RecyclerView, one row per expert inflated from
 * item_search_expert. Each row shows the expert's name, titles, hospital and department, diseases,
 * follower and video counts, and a header image that SetDefaultHeaderUtil picks from the head path
 * and sex. The adapter owns a single list: refreshData replaces it and addData extends it, and
 * both then redraw every row. Tapping a row opens ExpertDetailsActivity with the expert's id and
 * sex.
 */
package com.rennorex.doctoranswer.module.expert.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.ExpertSearchEntity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpertSearchAdapter extends RecyclerView.Adapter<ExpertSearchAdapter.ExpertSearchViewHolder> {

    /**
     * Activity used both to load the header image and to start the details screen.
     */
    Activity mActivity;
    /**
     * The adapter owns this list, and it starts empty, so getItemCount returns 0 until data
     * arrives. Callers' elements are copied in with addAll, so later changes to a caller's list do
     * not reach the adapter.
     */
    List<ExpertSearchEntity.DataBean.VideoListBean> rowsBeanList;

    public ExpertSearchAdapter(Activity activity) {
        mActivity = activity;
        rowsBeanList = new ArrayList<>();
    }

    @Override
    public ExpertSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_expert, parent, false);

        return new ExpertSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpertSearchViewHolder holder, int position) {

        // position indexes straight into the list. This holds because the list only changes
        // through addData and refreshData, and both notify the RecyclerView.
        ExpertSearchEntity.DataBean.VideoListBean rowsBean = rowsBeanList.get(position);

        //专家名字
        holder.tv_search_expert_name.setText(rowsBean.getExpertname());
        //专家职称
        holder.tv_search_expert_title.setText(rowsBean.getTeachingjobtitle());
        //头像
        String headUrl = rowsBean.getHeadportrait();
        //性别
        String sexStr = rowsBean.getSex();
        SetDefaultHeaderUtil.setDefaultHeader(mActivity, headUrl, sexStr, holder.iv_search_expert_head);
        //所属研院
        String hospital = rowsBean.getThehospital();
        //所属科室
        String section = rowsBean.getThedepartment();
        // Hospital and department are joined with " - ", for example "City Hospital - Cardiology".
        // Java string concatenation turns a null part into the text "null".
        holder.hosipital_tv_id.setText(hospital + " - " + section);
        //主任 教授
        holder.zhu_ren_tv_id.setText(rowsBean.getTechnicaltitles());
        //擅长疾病
        String briefintroduction = rowsBean.getGoodatdisease();
        holder.tv_search_expert_scjb.setText(briefintroduction);
        //关注人数
        String fanstotal = rowsBean.getAttentioncount();
        // The server's count string gets a fixed suffix, so "12" shows as "12人-关注". The video
        // count below works the same way.
        holder.guan_zhu_tv_id.setText(fanstotal + "人-关注");
        //视频
        String videototal = rowsBean.getVideocount();
        holder.video_tv_id.setText(videototal + "个-视频");

        //跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's bean, so a tap opens the expert bound to the
                // row at bind time, passed under the extras "expert_id" and "expert_sex".
                Intent intent = new Intent(mActivity, ExpertDetailsActivity.class);
                intent.putExtra("expert_id", rowsBean.getId());
                intent.putExtra("expert_sex", rowsBean.getSex());
                mActivity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rowsBeanList.size();
    }

    /**
     * Appends a further page of results to the end. notifyDataSetChanged then rebinds every
     * visible row, not just the new ones.
     */
    public void addData(List<ExpertSearchEntity.DataBean.VideoListBean> rowsBeanList) {
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    public void refreshData(List<ExpertSearchEntity.DataBean.VideoListBean> rowsBeanList) {
        // Clearing first makes a new search replace the old results instead of stacking on them.
        this.rowsBeanList.clear();
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once when the holder is created, so each bind only sets values.
     */
    class ExpertSearchViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_search_expert_head;
        TextView tv_search_expert_name;
        TextView zhu_ren_tv_id;
        TextView tv_search_expert_title;
        TextView hosipital_tv_id;
        TextView tv_search_expert_scjb;
        TextView guan_zhu_tv_id;
        TextView video_tv_id;


        public ExpertSearchViewHolder(View itemView) {
            super(itemView);
            iv_search_expert_head = (ImageView) itemView.findViewById(R.id.iv_search_expert_head);
            tv_search_expert_name = (TextView) itemView.findViewById(R.id.tv_search_expert_name);
            zhu_ren_tv_id = (TextView) itemView.findViewById(R.id.zhu_ren_tv_id);
            tv_search_expert_title = (TextView) itemView.findViewById(R.id.tv_search_expert_title);
            hosipital_tv_id = (TextView) itemView.findViewById(R.id.hosipital_tv_id);
            tv_search_expert_scjb = (TextView) itemView.findViewById(R.id.tv_search_expert_scjb);
            guan_zhu_tv_id = (TextView) itemView.findViewById(R.id.guan_zhu_tv_id);
            video_tv_id = (TextView) itemView.findViewById(R.id.video_tv_id);


        }
    }
}
