/*
 * Lists video search results, with a poster, title, expert name and play count on each row.
 * refreshData replaces the whole result set and addData appends the next page; both redraw the
 * entire list. A tap opens VideoDetailsActivity directly with the row's video id.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.SearchVideoEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 科普视频搜索结果（KePuSearchActivity）：下拉刷新后整体替换，上拉加载追加
 */

public class KePuSearchAdapter extends RecyclerView.Adapter<KePuSearchAdapter.VideoViewHolder> {

    private Context context;
    /**
     * This internal copy of the results starts empty and changes only through refreshData and
     * addData.
     */
    private List<SearchVideoEntity.DataBean.VideoListBean> list = new ArrayList<>();

    public KePuSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Because the list is cleared before appending, a null result leaves the list empty.
     */
    public void refreshData(List<SearchVideoEntity.DataBean.VideoListBean> videoList) {
        list.clear();
        addData(videoList);
    }

    public void addData(List<SearchVideoEntity.DataBean.VideoListBean> videoList) {
        if (videoList != null) {
            list.addAll(videoList);
        }
        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_answer, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        final SearchVideoEntity.DataBean.VideoListBean videoBean = list.get(position);
        holder.title.setText(videoBean.getV_title());
        holder.expertName.setText(videoBean.getExpertname());
        // A missing play count is shown as 0.
        holder.playCount.setText((videoBean.getPlaycount() == null ? "0" : videoBean.getPlaycount()) + "次播放");
        // The result's image path is appended to a fixed host prefix. The default background
        // covers both loading and failure.
        GlideApp.with(context).load("http://cdn.example/" + videoBean.getImage_url())
                .placeholder(R.mipmap.video_default_bg).error(R.mipmap.video_default_bg).into(holder.poster);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VideoDetailsActivity reads this extra back with getStringExtra and parses it as
                // an integer.
                context.startActivity(new Intent(context, VideoDetailsActivity.class).putExtra("videoid", videoBean.getV_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;
        TextView expertName;
        TextView playCount;

        public VideoViewHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.iv_video_poster);
            title = (TextView) itemView.findViewById(R.id.tv_video_title);
            expertName = (TextView) itemView.findViewById(R.id.tv_video_expert);
            playCount = (TextView) itemView.findViewById(R.id.tv_video_play_count);
        }
    }
}
