/*
 * Shows a list of videos with cover image, title, play count, type tag and duration, and passes a
 * tapped row's entry to a listener. The adapter owns its list: addAllData appends items and
 * RefreshData replaces all of them, and both rebind every row. Each bind reads the entry at its
 * position. A null entry is skipped, so none of its views are set and no click handler is
 * attached.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.SubjectVideoEntity;
import com.rennorex.doctoranswer.utils.DateUtils;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectVideoAdapter extends RecyclerView.Adapter<SubjectVideoAdapter.SubjectVideoHolder> {
    private Context context;
    /**
     * This list starts empty in the constructor and is filled only through addAllData or
     * RefreshData. Those methods copy the given items in and keep no reference to the caller's
     * list.
     */
    private List<SubjectVideoEntity.DataBean> list;

    public SubjectVideoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public SubjectVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subject_video, parent, false);

        return new SubjectVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(SubjectVideoHolder holder, final int position) {
        if (list.get(position) != null) {
            // A cover is loaded only when the entry has an image path, which is appended to a
            // fixed host prefix.
            if (!TextUtils.isEmpty(list.get(position).getImage_url()))
            Glide.with(context).load("http://images.example/" + list.get(position).getImage_url()).into(holder.iv_item_subject_video);
            holder.tv_subject_video_title.setText(list.get(position).getV_title());
            holder.tv_item_subject_video_look.setText(list.get(position).getPlaycount() + "人·看过");
            holder.tv_item_subject_video_type.setText(getType(list.get(position).getInputuserid()));
            // The duration string is multiplied by 1000 before it goes to DateUtils.formatTime;
            // for example, "90" becomes 90000. A value that is not numeric makes Long.parseLong
            // throw.
            if (!TextUtil.stringIsNull(list.get(position).getDuration())) {
                long longDuration = Long.parseLong(list.get(position).getDuration());
                String strDuration = DateUtils.formatTime(longDuration * 1000);
                holder.tv_item_subject_video_duration.setText(strDuration);
            }

        // A handler is attached only for non-null entries. onItemClick must be registered before
        // any tap, because the handler calls it directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.itemClick(list.get(position));
            }
        });
        }
    }

    /**
     * Maps the uploader code to a type tag. Each of "1" to "4" gives one label; any other value,
     * including null, gives null.
     */
    private String getType(String type) {
        String str = null;
        if ("1".equals(type)) {
            str = "#节目";
        } else if ("2".equals(type)) {
            str = "#知识";
        } else if ("3".equals(type)) {
            str = "#问答";
        } else if ("4".equals(type)) {
            str = "#提问回答视频";
        }

        return str;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adds to the current items. RefreshData below clears the list first.
     */
    public void addAllData(List<SubjectVideoEntity.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void RefreshData(List<SubjectVideoEntity.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    class SubjectVideoHolder extends RecyclerView.ViewHolder {
        ImageView iv_item_subject_video;
        TextView tv_subject_video_title;
        TextView tv_item_subject_video_look;
        TextView tv_item_subject_video_type;
        TextView tv_item_subject_video_duration;

        public SubjectVideoHolder(View itemView) {
            super(itemView);
            iv_item_subject_video = (ImageView) itemView.findViewById(R.id.iv_item_subject_video);
            tv_subject_video_title = (TextView) itemView.findViewById(R.id.tv_subject_video_title);
            tv_item_subject_video_look = (TextView) itemView.findViewById(R.id.tv_item_subject_video_look);
            tv_item_subject_video_type = (TextView) itemView.findViewById(R.id.tv_item_subject_video_type);
            tv_item_subject_video_duration = (TextView) itemView.findViewById(R.id.tv_item_subject_video_duration);
        }
    }

    public void setOnItemClick(onClickL onItemClick) {
        this.onItemClick = onItemClick;
    }

    onClickL onItemClick;

    /**
     * The listener receives the tapped entry itself rather than its position.
     */
    public interface onClickL {
        void itemClick(SubjectVideoEntity.DataBean bean);
    }
}
