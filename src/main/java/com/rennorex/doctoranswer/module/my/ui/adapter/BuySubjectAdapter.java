/*
 * Shows a RecyclerView list of purchased subjects, each row with a title, audience text, video
 * count, amount and cover image. Tapping a row opens MySubjectDetailsActivity with that row's id.
 * The adapter owns one list: addData appends to it and refreshData replaces it, and both call
 * notifyDataSetChanged so every visible row is rebound from that list. onCreateViewHolder inflates
 * layout_my_subject_item, and the holder looks up its views once, so onBindViewHolder only fills
 * them.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.BuySubjectEntity;
import com.rennorex.doctoranswer.module.my.ui.activity.MySubjectDetailsActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经购买的专题适配器
 */
public class BuySubjectAdapter extends RecyclerView.Adapter<BuySubjectAdapter.BuySubjectViewHolder> {
    /**
     * Activity used both as the Glide request owner and as the context for starting the details
     * screen.
     */
    Activity mActivity;
    /**
     * Created empty in the constructor and only mutated afterwards, so getItemCount returns 0
     * until data is added.
     */
    List<BuySubjectEntity.DataBean.ListBean> rowsBeanList;

    public BuySubjectAdapter(Activity activity) {
        this.mActivity = activity;
        rowsBeanList = new ArrayList<>();
    }

    @Override
    public BuySubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_subject_item, parent, false);
        BuySubjectViewHolder buySubjectViewHolder = new BuySubjectViewHolder(view);
        return buySubjectViewHolder;
    }

    @Override
    public void onBindViewHolder(BuySubjectViewHolder holder, int position) {
        // Declared final so the click listener created below can read this row's id when the tap
        // happens later.
        final BuySubjectEntity.DataBean.ListBean rowsBean = rowsBeanList.get(position);
        // view_id is hidden on every row, whatever the data.
        holder.view_id.setVisibility(View.GONE);
        holder.item_title.setText(rowsBean.getTitle());
        holder.item_jianjie.setText(rowsBean.getSuitsthecrowd());
        // The count is concatenated with a fixed suffix, so a count of 3 is shown as "3个视频".
        holder.item_video_num.setText(rowsBean.getVideocount() + "个视频");
        holder.item_pay_num.setText(rowsBean.getAppamount());

        // The cover path from the entity is appended to a fixed host prefix, and Glide ties the
        // request to mActivity.
        Glide.with(mActivity)
                .load("http://images.example/" + rowsBean.getBeijingyanseurl())
                .into(holder.imageView);

        // A new listener replaces the previous one on each bind, so a recycled holder opens the
        // subject it currently shows.
        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row id as an extra under the key "subjectId".
                ActivityUtil.startActivity(mActivity,MySubjectDetailsActivity.class,"subjectId",rowsBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rowsBeanList.size();
    }

    /**
     * Caches the row's views by id at creation, so binding does not repeat findViewById.
     */
    class BuySubjectViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_rl;
        TextView item_title, item_jianjie, item_video_num, item_pay_num;
        ImageView imageView;
        View view_id;

        public BuySubjectViewHolder(View itemView) {
            super(itemView);
            this.item_rl = (RelativeLayout) itemView.findViewById(R.id.item_rl);
            this.item_title = (TextView) itemView.findViewById(R.id.item_title);
            this.item_jianjie = (TextView) itemView.findViewById(R.id.item_jianjie);
            this.item_video_num = (TextView) itemView.findViewById(R.id.item_video_num);
            this.item_pay_num = (TextView) itemView.findViewById(R.id.item_pay_num);
            this.view_id = (View) itemView.findViewById(R.id.view_id);
            this.imageView = (ImageView) itemView.findViewById(R.id.item_iv);
        }
    }

    /**
     * 增加数据
     */
    public void addData(List<BuySubjectEntity.DataBean.ListBean> rowsBeanList) {
        // Appends a page of rows, and the full-set notify rebinds all rows rather than only the
        // inserted ones.
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<BuySubjectEntity.DataBean.ListBean> rowsBeanList) {
        // Clearing first makes the new list replace the old rows, and an empty argument leaves the
        // adapter empty.
        this.rowsBeanList.clear();
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }
}
