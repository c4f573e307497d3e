/*
 * Binds a list of watched-video history entries to RecyclerView rows. The constructor keeps the
 * caller's list, or an empty one if none is given, and getItemCount reports its size. Each row is
 * inflated once and its views are cached in a holder; onBindViewHolder then fills the cached views
 * for one position: title and counts, a thumbnail loaded with Glide, a channel label built from
 * the channel id, and a formatted duration. updata removes one entry and redraws the whole list.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.HistoryVideoEntity;
import com.rennorex.doctoranswer.db.HistoryBeanDao;
import com.rennorex.doctoranswer.utils.DateUtils;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问记录的适配器
 */

public class HistoryVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    HistoryBeanDao historyBeanDao;

    private List<HistoryVideoEntity.DataBean.VideoListBean> historyBeanList;
    /**
     * A null or empty argument is replaced by a new empty list, so later size and remove calls
     * never meet null. A non-empty list is stored by reference, not copied, so removals through
     * updata also change the caller's list.
     */
    public HistoryVideosAdapter(Context context, List<HistoryVideoEntity.DataBean.VideoListBean>historyBeanList) {
        this.context = context;
        historyBeanDao = App.getInstances().getDaoSession().getHistoryBeanDao();
        if (historyBeanList != null && historyBeanList.size() > 0) {
            this.historyBeanList = historyBeanList;
        } else {
            this.historyBeanList = new ArrayList<>();
        }
    }
    /**
     * postion must be between 0 and size minus 1, otherwise remove throws
     * IndexOutOfBoundsException. notifyDataSetChanged rebinds every visible row, not only the
     * removed one.
     */
    public void updata(int postion) {
        historyBeanList.remove(postion);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_history_videos_item, parent, false);
        HistoryVideosViewHolder historyVideosViewHolder = new HistoryVideosViewHolder(itemView);
        return historyVideosViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are created, and it
        // makes only this type.
        final HistoryVideosViewHolder historyVideosViewHolder = (HistoryVideosViewHolder) holder;

        historyVideosViewHolder.tv_history_title.setText(historyBeanList.get(position).getV_title());
        historyVideosViewHolder.tv_history_playcount.setText(historyBeanList.get(position).getPlaycount());
        historyVideosViewHolder.tv_history_flowercount.setText(historyBeanList.get(position).getFlowercount());
        String  videoHbUrl= historyBeanList.get(position).getImage_thumb();
        // With a thumbnail path, the default background is shown while loading and on error.
        // Without one, the default background is still loaded explicitly, so a recycled row does
        // not keep the previous item's image.
        if (!TextUtils.isEmpty(videoHbUrl)) {
            GlideApp.with(context).load("http://cdn.example/"+videoHbUrl)
                    .placeholder(R.mipmap.video_default_bg).error(R.mipmap.video_default_bg)
                    .into(historyVideosViewHolder.iv_history_head);
        } else {
            Glide.with(context).load(R.mipmap.video_default_bg).into(historyVideosViewHolder.iv_history_head);
        }
        //获取值。显示中文
        String videotypechinese = historyBeanList.get(position).getChannelid();
        String videoTypeFlag = null;
        if (!TextUtils.isEmpty(videotypechinese)) {
            // Channel ids "1" to "4" map to the four labels. The label is shown with a leading
            // "#", e.g. "2" becomes "#知识".
            switch (videotypechinese ){
                case "1":
                    videoTypeFlag = "节目";
                    break;
                case "2":
                    videoTypeFlag = "知识";
                    break;
                case "3":
                    videoTypeFlag = "问答";
                    break;
                case "4":
                    videoTypeFlag = "提问回答视频";
                    break;
            }
            historyVideosViewHolder.tv_history_videotype.setText("#"+videoTypeFlag);
        }

        //时间
        String videoDuration = historyBeanList.get(position).getDuration();
        if(!TextUtil.stringIsNull(videoDuration)){
            // The duration must be a whole number in text form, or parseLong throws
            // NumberFormatException. It is scaled by 1000 before formatting, e.g. "90" becomes
            // 90000.
            long longDuration=Long.parseLong(videoDuration);
            String strDuration =  DateUtils.formatTime(longDuration*1000);
            historyVideosViewHolder.tv_history_time.setText(strDuration);
        }
    }

    @Override
    public int getItemCount() {
        return historyBeanList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row needs no further
     * findViewById calls.
     */
    public class HistoryVideosViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_history_title;
        public ImageView iv_history_head;
        public TextView tv_history_videotype;
        public TextView tv_history_time;
        public TextView tv_history_playcount;
        public TextView tv_history_flowercount;
        public LinearLayout layout;

        public HistoryVideosViewHolder(View itemView) {
            super(itemView);
            tv_history_title=itemView.findViewById(R.id.tv_history_title);
            iv_history_head=itemView.findViewById(R.id.iv_history_head);
            tv_history_videotype=itemView.findViewById(R.id.tv_history_videotype);
            tv_history_time=itemView.findViewById(R.id.tv_history_time);
            tv_history_playcount=itemView.findViewById(R.id.tv_history_playcount);
            tv_history_flowercount=itemView.findViewById(R.id.tv_history_flowercount);
            layout=itemView.findViewById(R.id.ll_history_main);
        }
    }

}
