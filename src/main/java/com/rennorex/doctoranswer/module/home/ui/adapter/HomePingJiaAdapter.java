/*
 * Shows rating tags as a single-choice list. The selection lives in each OptionsBean's selected
 * flag, inside the caller's list, which is held by reference. Tapping a tag marks it alone as
 * selected, redraws every row, and then reports the tag's content and position to
 * OnItemClickPingJiaFlag.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.CommentEntity;

import java.util.List;

/**
 * 视频评价的标签，单选
 */

public class HomePingJiaAdapter extends RecyclerView.Adapter<HomePingJiaAdapter.PingJiaViewHolder> {

    private AppCompatActivity context;
    private List<CommentEntity.DataBean.OptionsBean> list;
    private OnItemClickPingJiaFlag onItemClickPingJiaFlag;

    public HomePingJiaAdapter(AppCompatActivity context, List<CommentEntity.DataBean.OptionsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickPingJiaFlag(OnItemClickPingJiaFlag onItemClickPingJiaFlag) {
        this.onItemClickPingJiaFlag = onItemClickPingJiaFlag;
    }

    @Override
    public PingJiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ping_jia_flag, parent, false);
        return new PingJiaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PingJiaViewHolder holder, final int position) {
        final CommentEntity.DataBean.OptionsBean optionsBean = list.get(position);
        holder.flag.setText(optionsBean.getContent());
        // The selected state is reapplied on every bind, so a recycled view does not keep a
        // highlight from another row.
        holder.flag.setSelected(optionsBean.isSelected());
        holder.flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CommentEntity.DataBean.OptionsBean bean : list) {
                    // Beans are compared by reference, so two options with equal content still
                    // select only the tapped one; tapping the second of three leaves the flags
                    // false, true, false.
                    bean.setSelected(bean == optionsBean);
                }
                notifyDataSetChanged();
                // setOnItemClickPingJiaFlag must be called before any tap, because the listener is
                // used without a null check.
                onItemClickPingJiaFlag.onItemClickPingJiaFlag(optionsBean.getContent(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickPingJiaFlag {
        void onItemClickPingJiaFlag(String str, int postion);
    }

    class PingJiaViewHolder extends RecyclerView.ViewHolder {
        TextView flag;

        public PingJiaViewHolder(View itemView) {
            super(itemView);
            flag = (TextView) itemView.findViewById(R.id.tv_ping_jia_flag);
        }
    }
}
