/*
 * Shows expert rows in a RecyclerView from a list of MyExpertEntity.DataBean.VideoListBean items
 * that the adapter owns. refreshData replaces the list, addData appends to it, and each notifies
 * the whole data set. onBindViewHolder fills each row's texts, header image, star rating, two
 * satisfaction percentages with their progress bars and three counts, substituting zero-style text
 * where a field is null. Tapping a row opens ExpertDetailsActivity with that row's id and sex. The
 * holder looks up its views once in its constructor, so binding only sets values.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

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

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.MyExpertEntity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class AnswerMeExpertAdapter extends RecyclerView.Adapter<AnswerMeExpertAdapter.ExpertVideoHolder> {


    public Context context;
    /**
     * Elements are copied in with addAll; the caller's list object is not stored.
     */
    private List<MyExpertEntity.DataBean.VideoListBean> expertDataBeanList;

    public AnswerMeExpertAdapter(Context context) {
        this.context = context;
        expertDataBeanList = new ArrayList<>();
    }

    public void refreshData(List<MyExpertEntity.DataBean.VideoListBean> currentListitem) {
        // The passed list must not be null; an empty list clears all rows.
        expertDataBeanList.clear();
        expertDataBeanList.addAll(currentListitem);
        notifyDataSetChanged();
    }

    public void addData(List<MyExpertEntity.DataBean.VideoListBean> currentListitem) {
        // An empty batch changes nothing and skips the notify.
        if (currentListitem.size() > 0) {
            expertDataBeanList.addAll(currentListitem);
            notifyDataSetChanged();
        }
    }


    @Override
    public ExpertVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert, parent, false);
        ExpertVideoHolder holder = new ExpertVideoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ExpertVideoHolder holder, final int position) {
        // getItemCount reports this list's size, so RecyclerView only asks for positions inside
        // it.
        MyExpertEntity.DataBean.VideoListBean expertdataBean = expertDataBeanList.get(position);
        holder.tv_item_expert_name.setText(expertdataBean.getExpertname());
        holder.tv_item_expert_teachingtitle.setText(expertdataBean.getTeachingjobtitle());
        holder.tv_item_expert_hospital.setText(expertdataBean.getThehospital());
        holder.tv_item_expert_section.setText(expertdataBean.getThedepartment());
        holder.tv_item_expert_positionaltitle.setText(expertdataBean.getTechnicaltitles());
        holder.tv_item_expert_briefintroduction.setText(expertdataBean.getGoodatdisease());

        String expertSex = expertdataBean.getSex();
        String headimgUrl = expertdataBean.getHeadportrait();
        // The header image choice is left to SetDefaultHeaderUtil, which gets the raw URL and sex.
        SetDefaultHeaderUtil.setDefaultHeader(context, headimgUrl, expertSex, holder.iv_item_expert_headimg);
        //推荐星级
        final String recommend = expertdataBean.getRecommend();
        // recommend must be null or a numeric string: "4.5" gives a rating of 4.5 and the text
        // "4.5", while null gives 0 and empty text. Non-numeric text makes Float.valueOf throw
        // NumberFormatException.
        if (recommend == null) {
            holder.scaleRatingBar.setRating(Float.valueOf(0.0f));
        } else {
            holder.scaleRatingBar.setRating(Float.valueOf(recommend));
        }
        //星级数
        if (recommend == null) {
            holder.star_num.setText("");
        } else {
            holder.star_num.setText(String.valueOf(recommend));
        }
        //疗效百分比
        String liaoxiaozhishuStr = expertdataBean.getCourse();
        // Null gives "0满意" with no percent sign; otherwise the value is rounded, so "87.6" becomes
        // 88 and shows "88%满意".
        if (liaoxiaozhishuStr == null) {
            holder.liao_xiao_man_yi_num.setText("0" + "满意");
        } else {
            //四舍五入取整得到疗效数值
            int liaoxiaozhishu = Math.round(Float.valueOf(liaoxiaozhishuStr));
            holder.liao_xiao_man_yi_num.setText(liaoxiaozhishu + "%" + "满意");
        }
        //态度百分比
        String taiduzhishuStr = expertdataBean.getAttitude();
        // Same rule as the course value: "92.4" rounds to 92 and shows "92%满意".
        if (taiduzhishuStr == null) {
            holder.tai_du_man_yi_num.setText("0" + "满意");
        } else {
            //四舍五入取整得到态度数值
            int taiduzhishu = Math.round(Float.valueOf(taiduzhishuStr));
            holder.tai_du_man_yi_num.setText(taiduzhishu + "%" + "满意");
        }

        //进度条数值
        if (liaoxiaozhishuStr == null && taiduzhishuStr == null) {
            holder.progressBar_liao_xiao.setProgress(0);
            holder.bar_tai_du.setProgress(0);
        } else {
            int zhishu = liaoxiaozhishuStr == null ? 0 : Math.round(Float.parseFloat(liaoxiaozhishuStr));
            int taiduzhishu = taiduzhishuStr == null ? 0 : Math.round(Float.parseFloat(taiduzhishuStr));
            holder.progressBar_liao_xiao.setProgress(Integer.valueOf(zhishu));
            holder.bar_tai_du.setProgress(Integer.valueOf(taiduzhishu));
        }

        //视频数量
        String videocount = expertdataBean.getVideocount();
        // Counts are shown as received, with "0" substituted only for null, so an empty string
        // shows just the unit.
        if (videocount == null) {
            holder.expert_item_video_num.setText("0个视频");
        } else {
            holder.expert_item_video_num.setText(videocount + "个视频");
        }

        //服务人数
        String servicenum = expertdataBean.getServicenum();
        if (servicenum == null) {
            holder.expert_item_fuwu_num.setText("0人");
        } else {
            holder.expert_item_fuwu_num.setText(servicenum + "人");
        }

        //关注人数
        String attentioncount = expertdataBean.getAttentioncount();
        if (attentioncount == null) {
            holder.expert_item_guanzhu.setText("0人");
        } else {
            holder.expert_item_guanzhu.setText(attentioncount + "人");
        }
        // A new listener is set on each bind, replacing the one left by the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpertDetailsActivity.class);
                // The item is read from the list at click time, using the position captured when
                // the row was bound.
                intent.putExtra("expert_id", expertDataBeanList.get(position).getId());
                intent.putExtra("expert_sex", expertDataBeanList.get(position).getSex());
                // The adapter takes any Context, and starting an activity from a non-Activity
                // context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return expertDataBeanList.size();
    }

    public class ExpertVideoHolder extends RecyclerView.ViewHolder {
        public static final String TAG = "RecyclerViewVideoList";

        public TextView videoDuration;// 时长

        private ProgressBar progressBar_liao_xiao;

        private ProgressBar bar_tai_du;

        public ImageView iv_item_expert_headimg;

        public TextView tv_item_expert_name;

        public TextView tv_item_expert_teachingtitle;

        public TextView tv_item_expert_hospital;

        public TextView tv_item_expert_section;

        public TextView tv_item_expert_positionaltitle;

        public TextView tv_item_expert_briefintroduction;

        public ScaleRatingBar scaleRatingBar;

        public TextView star_num;

        public TextView liao_xiao_man_yi_num;

        public TextView tai_du_man_yi_num;

        public TextView expert_item_video_num;

        public TextView expert_item_fuwu_num;

        public TextView expert_item_guanzhu;


        public RelativeLayout rl_expert_item_details;


        /**
         * Looks up each view by id once per inflated row, so onBindViewHolder only has to set
         * values.
         */
        public ExpertVideoHolder(View v) {
            super(v);

            progressBar_liao_xiao = (ProgressBar) v.findViewById(R.id.liao_xiao_jin_du_tiao);
            bar_tai_du = (ProgressBar) v.findViewById(R.id.tai_du_jin_du_tiao);
            iv_item_expert_headimg = (ImageView) v.findViewById(R.id.iv_item_expert_headimg);
            tv_item_expert_name = (TextView) v.findViewById(R.id.tv_item_expert_name);
            tv_item_expert_teachingtitle = (TextView) v.findViewById(R.id.tv_item_expert_teachingtitle);
            tv_item_expert_hospital = (TextView) v.findViewById(R.id.tv_item_expert_hospital);
            tv_item_expert_section = (TextView) v.findViewById(R.id.tv_item_expert_section);
            tv_item_expert_positionaltitle = (TextView) v.findViewById(R.id.tv_item_expert_positionaltitle);
            tv_item_expert_briefintroduction = (TextView) v.findViewById(R.id.tv_item_expert_briefintroduction);
            scaleRatingBar = (ScaleRatingBar) v.findViewById(R.id.simpleRatingBar);
            star_num = (TextView) v.findViewById(R.id.star_num);
            liao_xiao_man_yi_num = (TextView) v.findViewById(R.id.liao_xiao_man_yi_num);
            tai_du_man_yi_num = (TextView) v.findViewById(R.id.tai_du_man_yi_num);
            expert_item_video_num = (TextView) v.findViewById(R.id.expert_item_video_num);
            expert_item_fuwu_num = (TextView) v.findViewById(R.id.expert_item_fuwu_num);
            expert_item_guanzhu = (TextView) v.findViewById(R.id.expert_item_guanzhu);


        }

        /**
         * Builds a fresh centre-cropped ImageView and loads a thumbnail into it. A non-empty
         * imgUrl is appended to a fixed host prefix and loaded by GlideApp, with video_default_bg
         * as both placeholder and error image. An empty imgUrl loads video_default_bg directly.
         */
        public void onBind(int position, String downLoadUrl, String imgUrl) {
            ImageView mThumbImage = null;
            if (mThumbImage == null) {
                mThumbImage = new ImageView(context);
            }
            mThumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtil.stringIsNull(imgUrl)) {
                //使用Glide加载图片
                GlideApp.with(context).load("http://qiniu.media-host.example/" + imgUrl).placeholder(R.mipmap.video_default_bg).error(R.mipmap.video_default_bg).into(mThumbImage);
            } else {
                Glide.with(context).load(R.mipmap.video_default_bg).into(mThumbImage);
            }
        }


        //全屏相关
        private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
            // Opens the given player in a full-screen window through startWindowFullscreen, with
            // both flags set to true.
            standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
        }
    }
}
