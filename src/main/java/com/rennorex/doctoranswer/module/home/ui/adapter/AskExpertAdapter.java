/*
 * Fills a RecyclerView with one expert card per VideoListBean entry, each card inflated from
 * item_expert. The holder looks up its child views once. onBindViewHolder then copies into them
 * the entry's text fields, avatar, star rating, two satisfaction percentages with progress bars,
 * and video, service and follow counts, showing zero-style text where a field is null. Tapping a
 * card opens ExpertDetailsActivity with the entry's id. The list is held by reference, so the
 * caller owns it and must notify the adapter after changing it.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.DepartExpListEntity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * 咨询专家列表的adapter
 */

public class AskExpertAdapter extends RecyclerView.Adapter<AskExpertAdapter.AskViewHolder> {
    /**
     * Used to inflate rows, to load avatars and to start the details screen; the new-task flag set
     * on click lets even a non-Activity context start that screen.
     */
    private Context context;
    /**
     * Backing data: its size is the item count and adapter positions index straight into it, so it
     * must not be null.
     */
    private List<DepartExpListEntity.DataBean.VideoListBean> list;

    public AskExpertAdapter(Context context, List<DepartExpListEntity.DataBean.VideoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false applies item_expert's layout params while leaving
        // attachment to the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_expert, parent, false);

        return new AskViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AskViewHolder holder, int position) {
        // Declared final so the click listener set below can capture the entry bound at this
        // position.
        final DepartExpListEntity.DataBean.VideoListBean expertdataBean = list.get(position);
        // 专家姓名
        holder.tv_item_expert_name.setText(expertdataBean.getExpertname());
        // 职称
        holder.tv_item_expert_teachingtitle.setText(expertdataBean.getTeachingjobtitle());
        // 医院
        holder.tv_item_expert_hospital.setText(expertdataBean.getThehospital());
        // 科室
        holder.tv_item_expert_section.setText(expertdataBean.getThedepartment());
        // 主任医生  副主任医生
        holder.tv_item_expert_positionaltitle.setText(expertdataBean.getTechnicaltitles());
        // 擅长疾病
        holder.tv_item_expert_briefintroduction.setText(expertdataBean.getGoodatdisease());

        // 获取性别 头像Url
        String sexStr = expertdataBean.getSex();
        String headUrl = expertdataBean.getHeadportrait();

        // 加载网络头像
        SetDefaultHeaderUtil.setDefaultHeader(context, headUrl, sexStr, holder.iv_item_expert_headimg);

        // 综合评分 -- 星级
        String recommend = expertdataBean.getRecommend();
        // The score arrives as a string that must parse as a float, for example "4.5" sets four
        // and a half stars, while a null score sets zero stars.
        if (recommend == null) {
            holder.scaleRatingBar.setRating(Float.valueOf(0));
        } else {
            holder.scaleRatingBar.setRating(Float.valueOf(recommend));
        }

        // A null score leaves the number blank rather than showing 0, even though the stars above
        // drop to zero.
        if (recommend == null) {
            holder.star_num.setText("");
        } else {
            holder.star_num.setText(String.valueOf(recommend));
        }

        // 疗效满意度
        String liaoxiaozhishu = expertdataBean.getCourse();
        if (liaoxiaozhishu == null) {
            holder.liao_xiao_man_yi_num.setText("0满意");
        } else {
            // Rounds to a whole percent, so "87.6" becomes 88 and shows as "88%满意".
            int round = Math.round(Float.valueOf(liaoxiaozhishu));
            holder.liao_xiao_man_yi_num.setText(round + "%满意");
        }
        // 服务态度满意度
        String taiduzhishu = expertdataBean.getAttitude();
        if (taiduzhishu == null) {
            holder.tai_du_man_yi_num.setText("0满意");
        } else {
            // Same rounding as for the course value, so "92.4" shows as "92%满意".
            int round = Math.round(Float.valueOf(taiduzhishu));
            holder.tai_du_man_yi_num.setText(round + "%满意");
        }

        int round_liaoxiao;
        int round_taidu;
        // Both bars are zeroed if either value is null, so one missing score also clears the other
        // bar even when its text above shows a percentage.
        if (liaoxiaozhishu == null || taiduzhishu == null) {
            holder.progressBar_liao_xiao.setProgress(0);
            holder.bar_tai_du.setProgress(0);
        } else {
            // Re-parses the same strings rounded above, so "87.6" and "92.4" set progress 88 and
            // 92.
            round_liaoxiao = Math.round(Float.parseFloat(liaoxiaozhishu));
            round_taidu = Math.round(Float.parseFloat(taiduzhishu));
            holder.progressBar_liao_xiao.setProgress(Integer.valueOf(round_liaoxiao));
            holder.bar_tai_du.setProgress(Integer.valueOf(round_taidu));

        }

        // 视频个数
        String videoCount = expertdataBean.getVideocount();
        // Counts are shown exactly as received with a unit suffix, with no parsing, and null
        // becomes "0个视频".
        if (videoCount == null) {
            holder.expert_item_video_num.setText("0个视频");
        } else {

            holder.expert_item_video_num.setText(videoCount + "个视频");
        }

        // 服务人次
        String servicenum = expertdataBean.getServicenum();
        // Same pattern as the video count: the received string gets a "人" suffix, and null shows
        // "0人".
        if (servicenum == null) {
            holder.expert_item_fuwu_num.setText("0人");
        } else {

            holder.expert_item_fuwu_num.setText(servicenum + "人");
        }

        //关注
        String attentionnum = expertdataBean.getAttentioncount();
        // Follow count, formatted the same way as the service count.
        if (attentionnum == null) {
            holder.expert_item_guanzhu.setText("0人");
        } else {
            holder.expert_item_guanzhu.setText(attentionnum + "人");
        }


        // A new listener is set on every bind, so a recycled row always opens the expert now bound
        // to it rather than one it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ExpertDetailsActivity.class);
                // The details screen reads the expert id under the "expert_id" key.
                intent.putExtra("expert_id", expertdataBean.getId());
                // Without this flag, starting an activity from a non-Activity context fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches each row's child views so binding does not search the view hierarchy on every scroll.
     */
    public class AskViewHolder extends RecyclerView.ViewHolder {
        public static final String TAG = "RecyclerViewVideoList";
        public TextView videoDuration;
        public ScaleRatingBar scaleRatingBar;
        public TextView star_num;
        public TextView liao_xiao_man_yi_num;
        public TextView tai_du_man_yi_num;
        public TextView expert_item_video_num;
        public TextView expert_item_fuwu_num;
        public ImageView iv_item_expert_headimg;
        public TextView tv_item_expert_name;
        public TextView tv_item_expert_teachingtitle;
        public TextView tv_item_expert_hospital;
        public TextView tv_item_expert_section;
        public TextView tv_item_expert_positionaltitle;
        public TextView tv_item_expert_briefintroduction;
        public TextView expert_item_guanzhu;
        public RelativeLayout rl_expert_item_details;
        private ProgressBar progressBar_liao_xiao;
        private ProgressBar bar_tai_du;

        /**
         * Each lookup uses an id from item_expert; a view absent from that layout leaves its field
         * null, and the matching set call in onBindViewHolder would then throw.
         */
        public AskViewHolder(View itemView) {
            super(itemView);
            progressBar_liao_xiao = (ProgressBar) itemView.findViewById(R.id.liao_xiao_jin_du_tiao);
            bar_tai_du = (ProgressBar) itemView.findViewById(R.id.tai_du_jin_du_tiao);
            iv_item_expert_headimg = (ImageView) itemView.findViewById(R.id.iv_item_expert_headimg);
            tv_item_expert_name = (TextView) itemView.findViewById(R.id.tv_item_expert_name);
            tv_item_expert_teachingtitle = (TextView) itemView.findViewById(R.id.tv_item_expert_teachingtitle);
            tv_item_expert_hospital = (TextView) itemView.findViewById(R.id.tv_item_expert_hospital);
            tv_item_expert_section = (TextView) itemView.findViewById(R.id.tv_item_expert_section);
            tv_item_expert_positionaltitle = (TextView) itemView.findViewById(R.id.tv_item_expert_positionaltitle);
            tv_item_expert_briefintroduction = (TextView) itemView.findViewById(R.id.tv_item_expert_briefintroduction);
            scaleRatingBar = (ScaleRatingBar) itemView.findViewById(R.id.simpleRatingBar);
            star_num = (TextView) itemView.findViewById(R.id.star_num);
            liao_xiao_man_yi_num = (TextView) itemView.findViewById(R.id.liao_xiao_man_yi_num);
            tai_du_man_yi_num = (TextView) itemView.findViewById(R.id.tai_du_man_yi_num);
            expert_item_video_num = (TextView) itemView.findViewById(R.id.expert_item_video_num);
            expert_item_fuwu_num = (TextView) itemView.findViewById(R.id.expert_item_fuwu_num);
            expert_item_guanzhu = (TextView) itemView.findViewById(R.id.expert_item_guanzhu);
        }
    }
}
