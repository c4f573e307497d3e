/*
 * Lists an expert's videos, with a poster, title and play count on each row. Unlike the other list
 * adapters here, it keeps the caller's list reference, and refreshData swaps that reference
 * outright. Taps and long presses go to the two listener interfaces with the bean, view and
 * bind-time position.
 */
package com.rennorex.doctoranswer.module.expert.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.ExpertVideoListBean;
import com.rennorex.doctoranswer.utils.GlideApp;

import java.util.List;

/**
 * 专家详情页的视频列表
 */

public class ExpertDetailsAdapter extends RecyclerView.Adapter<ExpertDetailsAdapter.VideoViewHolder> {

    private Context context;
    /**
     * This list is shared with the caller, not copied, and getItemCount reads its size directly.
     * It must be non-null before the first layout.
     */
    private List<ExpertVideoListBean> list;
    private IItemOnClick iItemOnClick;
    private IItemOnLongClick iItemOnLongClick;

    public ExpertDetailsAdapter(Context context, List<ExpertVideoListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refreshData(List<ExpertVideoListBean> videoList) {
        // Replaces the reference instead of copying entries, so later changes the caller makes to
        // this list show up on the next redraw.
        list = videoList;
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_details_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        final ExpertVideoListBean videoBean = list.get(position);
        holder.title.setText(videoBean.getV_title());
        // The play count is concatenated as it is, with no default for a missing value.
        holder.playCount.setText(videoBean.getPlaycount() + "次播放");
        // The poster path is appended to a fixed host prefix. The default background is used while
        // loading and on error.
        GlideApp.with(context).load("http://cdn.example/" + videoBean.getImage_url())
                .placeholder(R.mipmap.video_default_bg).error(R.mipmap.video_default_bg).into(holder.poster);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener directly, so setiItemOnClick must be called before rows are
                // tapped.
                iItemOnClick.itemOnClick(videoBean, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // setiItemOnLongClick must likewise be set first. Returning true consumes the
                // press, so no click follows it.
                iItemOnLongClick.itemOnLongClick(videoBean, v, position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface IItemOnClick {
        void itemOnClick(ExpertVideoListBean videoListBean, View view, int position);
    }

    public interface IItemOnLongClick {
        void itemOnLongClick(ExpertVideoListBean videoListBean, View view, int position);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;
        TextView playCount;

        public VideoViewHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.iv_expert_video_poster);
            title = (TextView) itemView.findViewById(R.id.tv_expert_video_title);
            playCount = (TextView) itemView.findViewById(R.id.tv_expert_video_play_count);
        }
    }
}
