/*
 * Shows one page of expert-class videos in a RecyclerView, with a poster, headline, duration and
 * play count on each row. The host fills the list through refreshData, which replaces the rows, or
 * addData, which appends them. Both end in a full notifyDataSetChanged. Taps and long presses are
 * passed to optional listeners together with the row's bean, view and bind-time position, so the
 * host page decides what happens next.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.ExpertClassPageVideoEntity;
import com.rennorex.doctoranswer.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家课堂某个身体部位的一页视频；点击/长按交给页面（页面做淡出动画后进入视频详情）
 */

public class ExpertClassPageVideoAdapter extends RecyclerView.Adapter<ExpertClassPageVideoAdapter.VideoViewHolder> {

    private Context context;
    /**
     * The adapter owns this list and never replaces it. Incoming lists are copied into it, and it
     * starts empty so getItemCount is 0 before any data arrives.
     */
    private List<ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean> list = new ArrayList<>();
    private IItemOnClick iItemOnClick;
    private IItemOnLongClick iItemOnLongClick;

    public ExpertClassPageVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the list and then reuses addData, so a single notification covers both steps. A null
     * argument leaves the list empty.
     */
    public void refreshData(List<ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean> rowsBeanList) {
        list.clear();
        addData(rowsBeanList);
    }

    public void addData(List<ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean> rowsBeanList) {
        // A null page is skipped but still triggers a redraw.
        if (rowsBeanList != null) {
            list.addAll(rowsBeanList);
        }
        notifyDataSetChanged();
    }

    public void setiItemOnClick(IItemOnClick iItemOnClick) {
        this.iItemOnClick = iItemOnClick;
    }

    public void setiItemOnLongClick(IItemOnLongClick iItemOnLongClick) {
        this.iItemOnLongClick = iItemOnLongClick;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        final ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean rowsBean = list.get(position);
        holder.title.setText(rowsBean.getHeadline());
        holder.duration.setText(rowsBean.getVideoduration());
        // A null play count is shown as 0次播放 instead of the word null.
        holder.playCount.setText((rowsBean.getPlaycount() == null ? "0" : rowsBean.getPlaycount()) + "次播放");
        // The poster URL comes from AnswerListAdapter.imageUrl applied to the stored path. The
        // default background is shown while loading and again if loading fails.
        GlideApp.with(context).load(AnswerListAdapter.imageUrl(rowsBean.getVideohburl()))
                .placeholder(R.mipmap.video_default_bg).error(R.mipmap.video_default_bg).into(holder.poster);
        // Listeners are set again on every bind because holders are recycled. Each closure
        // captures the bean and position of this bind only.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing.
                if (iItemOnClick != null) {
                    iItemOnClick.itemOnClick(rowsBean, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (iItemOnLongClick != null) {
                    iItemOnLongClick.itemOnLongClick(rowsBean, v, position);
                }
                // Returns true even when no listener is set. The long press is therefore always
                // consumed and never also fires a click.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The position passed here is the one captured at bind time, not a fresh adapter position.
     */
    public interface IItemOnClick {
        void itemOnClick(ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean rowsBean, View view, int position);
    }

    public interface IItemOnLongClick {
        void itemOnLongClick(ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean rowsBean, View view, int position);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;
        TextView duration;
        TextView playCount;

        public VideoViewHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.iv_answer_video_poster);
            title = (TextView) itemView.findViewById(R.id.tv_answer_video_title);
            duration = (TextView) itemView.findViewById(R.id.tv_answer_video_duration);
            playCount = (TextView) itemView.findViewById(R.id.tv_answer_video_play_count);
        }
    }
}
