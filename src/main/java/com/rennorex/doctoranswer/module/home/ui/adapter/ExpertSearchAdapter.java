/*
 * Fills expert search rows through the CommonAdapter base class, whose convert callback receives a
 * ViewHolder and one result record. Each row shows name, title, avatar, hospital with department,
 * position, specialty, follower count and video count. Tapping the card opens
 * ExpertDetailsActivity with the expert's id and sex. getItemCount caps the rows shown at three,
 * whatever the size of the backing list.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.SearchEntity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.widget.CircleImageView;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

/**
 * 搜索过程和 搜索结果的adapter
 */

public class ExpertSearchAdapter extends CommonAdapter<SearchEntity.DataBean.ExpertBean.VideoListBean> {

    /**
     * Kept for avatar loading and for starting the details activity from a card click.
     */
    Context context;

    public ExpertSearchAdapter(Context context, int layoutId, List<SearchEntity.DataBean.ExpertBean.VideoListBean> expertVideoList) {


        super(context, layoutId, expertVideoList);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final SearchEntity.DataBean.ExpertBean.VideoListBean rowsBean, int position) {


        // 赋值
        holder.setText(R.id.tv_search_expert_name, rowsBean.getExpertname());

        // 职称
        if (!TextUtils.isEmpty(rowsBean.getTeachingjobtitle())) {
            // TextUtils.isEmpty treats both null and "" as missing; in that case expert_view is
            // hidden instead of a title being set.
            holder.setText(R.id.tv_search_expert_title, rowsBean.getTeachingjobtitle());
        } else {
            holder.getView(R.id.expert_view).setVisibility(View.GONE);
        }


        CircleImageView civ = holder.getView(R.id.iv_search_expert_head);

        String sexStr = rowsBean.getSex();
        String headUrl = rowsBean.getHeadportrait();

        SetDefaultHeaderUtil.setDefaultHeader(context, headUrl, sexStr, civ);

        // 医院  科室 部分
        String hospital = rowsBean.getThehospital();
        String section = rowsBean.getThedepartment();
        // Hospital and department are joined with " - ", e.g. X and Y render as "X - Y".
        holder.setText(R.id.hosipital_tv_id, hospital + " - " + section);

        // 职位 --- 主任医生
        holder.setText(R.id.zhu_ren_tv_id, rowsBean.getTechnicaltitles());

        // 擅长疾病
        String briefintroduction = rowsBean.getGoodatdisease();
        holder.setText(R.id.tv_search_expert_scjb, briefintroduction);

        // 粉丝数  ---  关注
        String fanstotal = rowsBean.getAttentioncount();
        // The count is shown as given, followed by the suffix, e.g. "12" renders "12人-关注".
        holder.setText(R.id.guan_zhu_tv_id, fanstotal + "人-关注");

        // 视频总数
        String videototal = rowsBean.getVideocount();
        holder.setText(R.id.video_tv_id, videototal + "个-视频");

        // Only the card_view_id view reacts to taps, not the whole item view.
        holder.setOnClickListener(R.id.card_view_id, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ExpertDetailsActivity.class);
                intent.putExtra("expert_id", rowsBean.getId());
                intent.putExtra("expert_sex", rowsBean.getSex());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas is the list held by the CommonAdapter base class. For example, 5 results give 3
        // rows, 2 give 2, and 0 give 0.
        return mDatas.size() < 3 ? mDatas.size() : 3; // 大于3个的话就显示3个
    }
}
