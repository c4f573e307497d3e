/*
 * Binds the video results of a global search through CommonAdapter, which calls convert once per
 * row with that row's bean. Each row gets the title, expert, play count and poster. A tap opens
 * VideoDetailsActivity with the video's v_id under the same "videoid" key that HomePageAdapter
 * uses.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.SearchEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.utils.GlideApp;

import java.util.List;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

/**
 * 全局搜索结果中的科普视频，点击进入视频详情
 */

public class KnowledgeSearchAdapter extends CommonAdapter<SearchEntity.DataBean.VideoBean.VideoListBeanX> {

    public KnowledgeSearchAdapter(Context context, int layoutId, List<SearchEntity.DataBean.VideoBean.VideoListBeanX> videoList) {
        super(context, layoutId, videoList);
    }

    @Override
    protected void convert(ViewHolder holder, final SearchEntity.DataBean.VideoBean.VideoListBeanX videoBean, int position) {
        holder.setText(R.id.tv_video_title, videoBean.getV_title());
        holder.setText(R.id.tv_video_expert, videoBean.getExpertname());
        // A play count of 45 shows as "45次播放".
        holder.setText(R.id.tv_video_play_count, videoBean.getPlaycount() + "次播放");
        ImageView poster = holder.getView(R.id.iv_video_poster);
        // The image path is joined to a fixed host prefix, and one default image covers both
        // loading and failure.
        GlideApp.with(mContext).load("http://cdn.example/" + videoBean.getImage_url())
                .placeholder(R.mipmap.video_default_bg).error(R.mipmap.video_default_bg).into(poster);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class).putExtra("videoid", videoBean.getV_id()));
            }
        });
    }
}
