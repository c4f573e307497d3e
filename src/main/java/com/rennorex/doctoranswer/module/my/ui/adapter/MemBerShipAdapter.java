/*
 * Displays the membership levels on the membership service screen and lets the user pick one. Each
 * row shows the level's icon, name, prompt, title text, price and remark. A click on a row's check
 * box first reports that level to the registered OnItemClickListener. It then clears the selected
 * flag on every level in the shared list, sets it on the clicked one and redraws. The selected
 * flag stored in the beans, not the CheckBox's own state, decides which background each row shows,
 * so the selection survives view recycling.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.text.NumberFormat;
import java.util.List;

/**
 * 暖豆 会员权益服务页面 会员列表Adapter
 */

public class MemBerShipAdapter extends RecyclerView.Adapter<MemBerShipAdapter.Memberholder> {
    private Context context;
    private List<MemberServiceEntity.DataBean.LevelistBean> mlist;
    private OnItemClickListener onItemClickListener;
    /**
     * Overwritten with the id of each level as it is bound, so it holds the id of the most
     * recently bound row with a non-empty id, not of the selected one.
     */
    private String id;

    public MemBerShipAdapter(MembershipServiceActivity mContext, List<MemberServiceEntity.DataBean.LevelistBean> levelList) {
        this.context = mContext;
        // The list is kept by reference; the adapter reads rows from it and writes selection flags
        // into its beans.
        this.mlist = levelList;
    }

    @Override
    public MemBerShipAdapter.Memberholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_membership_service_item, null, false);
        Memberholder memberholder = new Memberholder(inflate);
        return memberholder;
    }

    @Override
    public void onBindViewHolder(final Memberholder holder, final int position) {
        final MemberServiceEntity.DataBean.LevelistBean levelistBean = mlist.get(position);
        // The icon is loaded only when set, as a path appended to a fixed base URL.
        if (!TextUtils.isEmpty(levelistBean.getIcon()))
            Glide.with(context).load("http://cdn.example/" + levelistBean.getIcon()).into(holder.memberImg);
        if (TextUtil.stringIsNotNull(levelistBean.getGiveMsg())){
            holder.member_prompt.setText(levelistBean.getGiveMsg());
        }
        if (TextUtil.stringIsNotNull(levelistBean.getName())){
            holder.memper_name.setText(levelistBean.getName());
        }

        if (TextUtil.stringIsNotNull(levelistBean.getGivenum())){
            holder.member_prompt.setText(levelistBean.getGiveMsg());
        }

        if (TextUtil.stringIsNotNull(levelistBean.getVoteimg())){
            holder.memberTitle.setText(levelistBean.getVoteimg());
        }

        // NumberFormat.getInstance follows the default locale, so a pay number of 1200 shows as
        // 1,200元 under an English locale.
        NumberFormat nf = NumberFormat.getInstance();
        holder.memberGiftnums.setText(nf.format(levelistBean.getPaynum())+"元");

        if (TextUtil.stringIsNotNull(levelistBean.getRemark())){
            holder.memberMsg.setText(levelistBean.getRemark());
        }
        if (TextUtil.stringIsNotNull(levelistBean.getId())) {
            id = levelistBean.getId();
        }

        // A new listener is set on every bind so it captures this row's position and bean;
        // setOnItemClickListener must have been called before any click, since the listener is
        // used without a check.
        holder.checkBox_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.getMemberItem(holder.checkBox_member, position, levelistBean);

                // Clearing every bean before marking the clicked one keeps at most one level
                // selected across the whole list.
                for (MemberServiceEntity.DataBean.LevelistBean bean : mlist) {
                    bean.setSelected(false);
                }
                levelistBean.setSelected(true);
                // A full refresh is needed because the previously selected row must lose its
                // pressed background too, wherever it is.
                notifyDataSetChanged();

            }
        });
        // Both branches set a background because a recycled holder may still carry the drawable of
        // the row it showed before.
        if (levelistBean.isSelected()) {
            holder.checkBox_member.setBackground(context.getResources().getDrawable(R.drawable.menber_pressed));
        } else {
            holder.checkBox_member.setBackground(context.getResources().getDrawable(R.drawable.member_normal));
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class Memberholder extends RecyclerView.ViewHolder {
        private RelativeLayout memberRl;
        private CheckBox checkBox_member;
        private ImageView memberImg;
        private TextView memper_name;
        private TextView memberTitle;
        private TextView memberGiftnums;
        private TextView memberMsg;
        private TextView member_prompt;

        public Memberholder(View itemView) {
            super(itemView);
            memberRl = (RelativeLayout) itemView.findViewById(R.id.member_rl);
            memberImg = (ImageView) itemView.findViewById(R.id.member_img);
            member_prompt = (TextView) itemView.findViewById(R.id.tv_member_prompt);
            memper_name = (TextView) itemView.findViewById(R.id.tv_member_name);
            memberTitle = (TextView) itemView.findViewById(R.id.member_title);
            memberGiftnums = (TextView) itemView.findViewById(R.id.member_gift_nums);
            memberMsg = (TextView) itemView.findViewById(R.id.member_msg);
            checkBox_member = (CheckBox) itemView.findViewById(R.id.member_check);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives the clicked check box, its adapter position and the level bean before the selection
     * flags are updated.
     */
    public interface OnItemClickListener {
        void getMemberItem(View view, int position, MemberServiceEntity.DataBean.LevelistBean listbean);
    }
}
