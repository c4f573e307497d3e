/*
 * Keeps one growing list of video entries for a RecyclerView: refreshData replaces the list and
 * addData appends a page. Each row shows the title, expert, play count and poster, and a tap opens
 * VideoDetailsActivity with the video's v_id.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.HomePageEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页频道页的视频列表，点击进入视频详情
 */

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.VideoViewHolder> {

    private Activity activity;
    /**
     * The adapter owns this list and fills it with addAll, so the lists that callers pass in are
     * not kept.
     */
    private List<HomePageEntity.DataBean.VideoListBean> list = new ArrayList<>();

    public HomePageAdapter(Activity activity) {
        this.activity = activity;
    }

    public void refreshData(List<HomePageEntity.DataBean.VideoListBean> videoList) {
        // Clearing first turns the append in addData into a replace, with a single
        // notifyDataSetChanged covering both steps.
        list.clear();
        addData(videoList);
    }

    public void addData(List<HomePageEntity.DataBean.VideoListBean> videoList) {
        // videoList must not be null, because ArrayList.addAll throws on null; an empty list still
        // triggers a full redraw.
        list.addAll(videoList);
        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_search_answer, parent, false);
        return new VideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        final HomePageEntity.DataBean.VideoListBean videoBean = list.get(position);
        holder.title.setText(videoBean.getV_title());
        holder.expertName.setText(videoBean.getExpertname());
        // The count is followed by a fixed suffix, so 120 shows as "120次播放".
        holder.playCount.setText(videoBean.getPlaycount() + "次播放");
        // image_url is a path joined to a fixed host prefix; the same default image is shown while
        // loading and when loading fails.
        GlideApp.with(activity).load("http://cdn.example/" + videoBean.getImage_url())
                .placeholder(R.mipmap.video_default_bg).error(R.mipmap.video_default_bg).into(holder.poster);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "videoid" extra key is the same one KnowledgeSearchAdapter uses to open this
                // screen.
                ActivityUtil.startActivity(activity, VideoDetailsActivity.class, "videoid", videoBean.getV_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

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
