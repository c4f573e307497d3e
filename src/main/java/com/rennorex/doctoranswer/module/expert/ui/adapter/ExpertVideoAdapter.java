/*
 * Shows expert cards in a RecyclerView, each inflated from item_expert. onBindViewHolder copies
 * each bean's text fields into the card and sets the header through SetDefaultHeaderUtil and then
 * Glide. It turns the recommend, course and attitude strings into a star rating, rounded
 * percentage labels and two progress bars, and shows zero or empty text wherever a value is null.
 * refreshData replaces the adapter-owned list and addData appends to it, and each redraws all
 * rows. Tapping a card's detail area starts ExpertDetailsActivity with the expert's id and sex.
 */
package com.rennorex.doctoranswer.module.expert.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.NewExpertPageEntity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class ExpertVideoAdapter extends RecyclerView.Adapter<ExpertVideoAdapter.ExpertVideoHolder> {
    /**
     * Used for inflation, image loading and starting activities. It may be any Context, which is
     * why the click handler adds FLAG_ACTIVITY_NEW_TASK.
     */
    public Context context;
    /**
     * Starts empty and is filled only by refreshData and addData, so getItemCount is 0 until the
     * first call.
     */
    private List<NewExpertPageEntity.DataBean.VideoListBean> rowsBeanList;
    private int recommen_math;

    public ExpertVideoAdapter(Context context) {
        this.context = context;
        rowsBeanList = new ArrayList<>();
    }

    /**
     * Clears the list before adding the new elements, so the new data replaces the earlier rows
     * rather than following them.
     */
    public void refreshData(List<NewExpertPageEntity.DataBean.VideoListBean> rowsBeanList) {
        this.rowsBeanList.clear();
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    /**
     * Appends the new elements after the existing ones for paging, then redraws every row.
     */
    public void addData(List<NewExpertPageEntity.DataBean.VideoListBean> rowsBeanList) {
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    @Override
    public ExpertVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert, parent, false);
        return new ExpertVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpertVideoHolder holder, int position) {
        final NewExpertPageEntity.DataBean.VideoListBean rowsBean = rowsBeanList.get(position);

        //专家详情
        holder.expert_details_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpertDetailsActivity.class);
                intent.putExtra("expert_id", rowsBeanList.get(position).getId());
                intent.putExtra("expert_sex", rowsBeanList.get(position).getSex());
                // Android requires this flag when startActivity is called from a Context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        //专家名字
        holder.tv_item_expert_name.setText(rowsBeanList.get(position).getExpertname());

        //专家头像（用户系统）
        String sexStr = rowsBeanList.get(position).getSex();
        String headportrait = rowsBeanList.get(position).getHeadportrait();
        SetDefaultHeaderUtil.setDefaultHeader(context, headportrait, sexStr, holder.iv_item_expert_headimg);

//专家教学职称
        if (!TextUtils.isEmpty(rowsBeanList.get(position).getTeachingjobtitle()) && !rowsBeanList.get(position).getTeachingjobtitle().equals("")) {
            holder.tv_item_expert_teachingtitle.setText(rowsBeanList.get(position).getTeachingjobtitle());
            holder.viewById.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_expert_teachingtitle.setText("");
            holder.viewById.setVisibility(View.GONE);
        }
        //专家所属研院
        holder.tv_item_expert_hospital.setText(rowsBeanList.get(position).getThehospital());
        //专家所属科室
        holder.tv_item_expert_section.setText(rowsBeanList.get(position).getThedepartment());
        //专家专业职称
        holder.tv_item_expert_positionaltitle.setText(rowsBeanList.get(position).getTechnicaltitles());
        //专家专业简介
        holder.tv_item_expert_briefintroduction.setText(rowsBeanList.get(position).getGoodatdisease());

        //专家头像

        if (!TextUtils.isEmpty(rowsBeanList.get(position).getHeadportrait())) {
            Glide.with(context).load("http://cdn.example/" + rowsBeanList.get(position).getHeadportrait())
                    .into(holder.iv_item_expert_headimg);
        }

        //推荐度星级评分
        String recommend = rowsBean.getRecommend();
        // A null recommend gives 0 stars and an empty label. Otherwise the string is parsed: "4.5"
        // gives a 4.5 rating and the label "4.5". A string that is not numeric makes Float.valueOf
        // throw NumberFormatException.
        if (recommend == null) {
            holder.scaleRatingBar.setRating(Float.valueOf(0));
        } else {
            holder.scaleRatingBar.setRating(Float.valueOf(recommend));
        }
        if (recommend == null) {
            holder.star_num.setText("");
        } else {
            holder.star_num.setText(String.valueOf(recommend));
        }
        //疗效指数
        String liaoxiaozhishu = rowsBean.getCourse();
        if (liaoxiaozhishu == null) {
            holder.liao_xiao_man_yi_num.setText("0满意");
        } else {
            // Math.round rounds to the nearest integer with halves going up, so "87.5" becomes 88
            // and shows as "88%满意". A null value shows "0满意", with no percent sign.
            int round = Math.round(Float.valueOf(liaoxiaozhishu));
            holder.liao_xiao_man_yi_num.setText(round + "%满意");
        }
        //态度指数
        String taiduzhishu = rowsBean.getAttitude();
        if (taiduzhishu == null) {
            holder.tai_du_man_yi_num.setText("0满意");
        } else {
            int round = Math.round(Float.valueOf(taiduzhishu));
            holder.tai_du_man_yi_num.setText(round + "%满意");
        }
        //疗效、态度指数进度条
        if (liaoxiaozhishu == null && taiduzhishu == null) {
            holder.progressBar_liao_xiao.setProgress(0);
            holder.bar_tai_du.setProgress(0);
        } else {
            int round_liaoxiao = liaoxiaozhishu == null ? 0 : Math.round(Float.parseFloat(liaoxiaozhishu));
            int round_taidu = taiduzhishu == null ? 0 : Math.round(Float.parseFloat(taiduzhishu));

            holder.progressBar_liao_xiao.setProgress(Integer.valueOf(round_liaoxiao));
            holder.bar_tai_du.setProgress(Integer.valueOf(round_taidu));
        }


        //专家视频个数
        String videoCount = rowsBean.getVideocount();
        // The video, service and follower counts are shown as given with a unit suffix, for
        // example "5" becomes "5个视频". Each count falls back to "0" when its string is null.
        if (videoCount == null) {
            holder.expert_item_video_num.setText("0个视频");
        } else {
            holder.expert_item_video_num.setText(videoCount + "个视频");
        }
        //服务端个数
        String servicenum = rowsBean.getServicenum();
        if (servicenum == null) {
            holder.expert_item_fuwu_num.setText("0人");
        } else {
            holder.expert_item_fuwu_num.setText(servicenum + "人");
        }
        //关注个数
        String attentionnum = rowsBean.getAttentioncount();
        if (attentionnum == null) {
            holder.expert_item_guanzhu.setText("0人");
        } else {
            holder.expert_item_guanzhu.setText(attentionnum + "人");
        }

    }

    @Override
    public int getItemCount() {
        return rowsBeanList.size();
    }

    public class ExpertVideoHolder extends RecyclerView.ViewHolder {
        /**
         * Constant log tag; the methods in this adapter never read it.
         */
        public static final String TAG = "RecyclerViewVideoList";
        public TextView videoDuration;//视频播放时间
        public RelativeLayout rl_expert_item_details;
        public RelativeLayout expert_details_rl;//专家详情
        public ImageView iv_item_expert_headimg;//专家图片
        public TextView tv_item_expert_name;//专家名字
        /**
         * The view with id title_view that the teaching-title branch in onBindViewHolder shows or
         * hides.
         */
        private final View viewById;
        public TextView tv_item_expert_teachingtitle;//专家教学职称
        public TextView tv_item_expert_hospital;//专家所属研院
        public TextView tv_item_expert_section;//专家所属科室
        public TextView tv_item_expert_positionaltitle;//专家职称
        public TextView tv_item_expert_briefintroduction;//专家简介
        public ScaleRatingBar scaleRatingBar;//星级评分
        public TextView star_num;//推荐度
        private ProgressBar progressBar_liao_xiao;//疗效指数进度条
        private final ProgressBar bar_tai_du;//态度指数进度条
        public TextView liao_xiao_man_yi_num;//疗效满意度
        public TextView tai_du_man_yi_num;//态度满意度
        public TextView expert_item_video_num;//视频个数
        public TextView expert_item_fuwu_num;//服务端个数
        public TextView expert_item_guanzhu;//关注个数

        /**
         * Looks up every card view once at creation. Binding then only sets values on these
         * fields.
         */
        public ExpertVideoHolder(View v) {
            super(v);
            viewById = v.findViewById(R.id.title_view);
            iv_item_expert_headimg = (ImageView) v.findViewById(R.id.iv_item_expert_headimg);
            tv_item_expert_name = (TextView) v.findViewById(R.id.tv_item_expert_name);
            tv_item_expert_teachingtitle = (TextView) v.findViewById(R.id.tv_item_expert_teachingtitle);
            tv_item_expert_hospital = (TextView) v.findViewById(R.id.tv_item_expert_hospital);
            tv_item_expert_section = (TextView) v.findViewById(R.id.tv_item_expert_section);
            tv_item_expert_positionaltitle = (TextView) v.findViewById(R.id.tv_item_expert_positionaltitle);
            tv_item_expert_briefintroduction = (TextView) v.findViewById(R.id.tv_item_expert_briefintroduction);
            expert_details_rl = (RelativeLayout) v.findViewById(R.id.expert_details_rl);
            scaleRatingBar = (ScaleRatingBar) v.findViewById(R.id.simpleRatingBar);
            star_num = (TextView) v.findViewById(R.id.star_num);
            progressBar_liao_xiao = (ProgressBar) v.findViewById(R.id.liao_xiao_jin_du_tiao);
            bar_tai_du = (ProgressBar) v.findViewById(R.id.tai_du_jin_du_tiao);
            liao_xiao_man_yi_num = (TextView) v.findViewById(R.id.liao_xiao_man_yi_num);
            tai_du_man_yi_num = (TextView) v.findViewById(R.id.tai_du_man_yi_num);
            expert_item_video_num = (TextView) v.findViewById(R.id.expert_item_video_num);
            expert_item_fuwu_num = (TextView) v.findViewById(R.id.expert_item_fuwu_num);
            expert_item_guanzhu = (TextView) v.findViewById(R.id.expert_item_guanzhu);
        }

        public void onBind(int position, String url, String poster) {
            ImageView imageView = null;
            if (imageView == null) {
                imageView = new ImageView(context);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (!TextUtil.stringIsNull(poster)) {
                GlideApp.with(context).load("http://cdn.example/" + poster).placeholder(R.mipmap.video_default_bg)
                        .error(R.mipmap.video_default_bg).into(imageView);

            } else {
                GlideApp.with(context).load(R.mipmap.video_default_bg)
                        .into(imageView);

            }


        }

        /**
         * 全屏幕按键处理
         */
        private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
            standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
        }
    }
}
