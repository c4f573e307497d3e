/*
 * Lists the user's subjects in a RecyclerView, taking from each entry its title, video count,
 * amount and a background image. refreshData replaces the entries and addData appends to them, and
 * both redraw every row. Images are loaded with Glide from a fixed CDN prefix plus the entry's
 * stored path. Tapping a row starts MySubjectDetailsActivity through ActivityUtil, with the entry
 * id passed under "subjectId".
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
import com.rennorex.doctoranswer.bean.MySubjectEntity;
import com.rennorex.doctoranswer.module.my.ui.activity.MySubjectDetailsActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class MySubjectAdapter extends RecyclerView.Adapter<MySubjectAdapter.MySubjectViewHolder> {


    /**
     * Owned by the adapter; callers' lists are copied in, never kept.
     */
    List<MySubjectEntity.DataBean> rowsBeanList;
    /**
     * Serves both as Glide's lifecycle owner and as the context for starting the details screen.
     */
    Activity mActivity;


    public MySubjectAdapter(Activity tActivity) {
        this.mActivity = tActivity;
        this.rowsBeanList = new ArrayList<>();
    }

    @Override
    public MySubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_subject_item, parent, false);
        MySubjectViewHolder mySubjectViewHolder = new MySubjectViewHolder(view);
        return mySubjectViewHolder;
    }

    @Override
    public void onBindViewHolder(MySubjectViewHolder holder, final int position) {

        // Captured as final so the click handler opens the entry that was bound here.
        final MySubjectEntity.DataBean rowsBean = rowsBeanList.get(position);


        // Shown only on the first row and hidden on every other. Because holders are recycled,
        // both branches must set the visibility.
        if (position == 0) {
            holder.view_id.setVisibility(View.VISIBLE);
        } else {
            holder.view_id.setVisibility(View.GONE);
        }

        holder.item_title.setText(rowsBean.getTitle());
        // For example, a count of 3 displays "3个视频".
        holder.item_video_num.setText(rowsBean.getVideocount() + "个视频");
        holder.item_pay_num.setText(rowsBean.getAppamount());
        // The entry stores a relative path, and the CDN prefix is prepended to make the full
        // address.
        Glide.with(mActivity).load("http://cdn.example/" + rowsBean.getBeijingyanseurl()).into(holder.imageView);
        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, MySubjectDetailsActivity.class, "subjectId", rowsBean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return rowsBeanList.size();
    }


    /**
     * Appends, for loading further pages.
     */
    public void addData(List<MySubjectEntity.DataBean> rowsBeanList) {
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }


    /**
     * Clears and then copies, so an empty list empties the view.
     */
    public void refreshData(List<MySubjectEntity.DataBean> rowsBeanList) {
        this.rowsBeanList.clear();
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    class MySubjectViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_rl;
        TextView item_title, item_jianjie, item_video_num, item_pay_num;
        ImageView imageView;
        View view_id;


        public MySubjectViewHolder(View itemView) {
            super(itemView);
            item_rl = itemView.findViewById(R.id.item_rl);
            item_title = itemView.findViewById(R.id.item_title);
            item_jianjie = itemView.findViewById(R.id.item_jianjie);
            item_video_num = itemView.findViewById(R.id.item_video_num);
            item_pay_num = itemView.findViewById(R.id.item_pay_num);
            view_id = itemView.findViewById(R.id.view_id);
            imageView = itemView.findViewById(R.id.item_iv);
        }
    }
}
