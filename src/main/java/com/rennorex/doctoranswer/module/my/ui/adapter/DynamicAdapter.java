/*
 * Shows a list of message entries as RecyclerView rows, each with a title, date, time, an optional
 * image and a cancel button. When a row is bound, the entry's read flag sets the title colour and
 * the red dot. Whether the entry has a picture URL sets the cancel button and the left icon. An
 * isjump value of "4" shows the gift layout instead of the bottom image. Row taps and cancel taps
 * go to the two listener fields, which callers must set through their setters before a row is
 * tapped. The backing list is replaced by refreshData, extended by addData and shrunk one entry at
 * a time by deleteMessage.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.DynamicMessageEntity;
import com.rennorex.doctoranswer.utils.DateUtils;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新动态Adapter
 */
public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {
    /**
     * Backs every adapter position; it starts empty, so getItemCount returns 0 until addData or
     * refreshData runs.
     */
    private List<DynamicMessageEntity.DataBean.ListBean> rowsBeanList;
    private Context mContext;

    public DynamicAdapter(Context context) {
        this.mContext = context;
        rowsBeanList = new ArrayList<>();
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_dynamic_item, parent, false);
        DynamicViewHolder dynamicViewHolder = new DynamicViewHolder(view);
        return dynamicViewHolder;
    }

    @Override
    public void onBindViewHolder(final DynamicViewHolder holder, final int position) {
        final DynamicMessageEntity.DataBean.ListBean rowsBean = rowsBeanList.get(position);
        // Only "0" (unread) and "1" (read) set a colour; any other value keeps the colour the
        // reused view already had.
        final String isread = rowsBean.getIfread();
        if (isread.equals("0")) {//未读
            holder.tip.setTextColor(mContext.getResources().getColor(R.color.color_30));
        } else if (isread.equals("1")) {//已读
            holder.tip.setTextColor(mContext.getResources().getColor(R.color.color_a3));
        }
        holder.tip.setText(rowsBean.getTitle());
        // The red dot appears only for "0"; every other flag hides it, so a reused row never keeps
        // a stale dot.
        if (isread.equals("0")) {
            holder.unReadMessage.setVisibility(View.VISIBLE);
        } else {
            holder.unReadMessage.setVisibility(View.GONE);
        }
        // Both branches set the cancel button and the icon background, because holders are
        // recycled and would otherwise keep another entry's state.
        if (TextUtil.stringIsNotNull(rowsBean.getPictureurl())) {//有url，隐藏取消按钮
            holder.dynamicCancle.setVisibility(View.INVISIBLE);
            holder.dynamicItemReciver_gift.setVisibility(View.INVISIBLE);
            holder.dynamicLeftIv.setBackgroundResource(R.mipmap.dynamic_left_iv);
        } else {//无url，显示取消按钮
            holder.dynamicCancle.setVisibility(View.VISIBLE);
            holder.dynamicLeftIv.setBackgroundResource(R.mipmap.notice_left_iv);
        }
        // inptime holds seconds and is multiplied by 1000 for milliseconds, e.g. "1500000000"
        // becomes 1500000000000 ms before formatting; a non-numeric value makes parseLong throw
        // NumberFormatException.
        String inputTime = rowsBean.getInptime();
        long lTime = Long.parseLong(inputTime);
        String dateStr = DateUtils.formatDate(lTime * 1000, "yyyy/MM/dd");
        holder.dynamicDate.setText(dateStr);
        String timeStr = DateUtils.formatDate(lTime * 1000, "HH:mm");
        holder.dynamicTime.setText(timeStr);

        final String isjump = rowsBean.getIsjump();
        String pictureUrl = rowsBean.getPictureurl();
        // 收到礼物
        if ("4".equals(isjump)) {
            holder.dynamicItemReciver_gift.setVisibility(View.VISIBLE);
            holder.dynamicItemBottom.setVisibility(View.GONE);
            if (TextUtil.stringIsNotNull(pictureUrl)) {
                // The image path is appended to a fixed host; the same drawable serves as both
                // placeholder and error image.
                GlideApp
                        .with(mContext)
                        .load("http://images.example/" + pictureUrl)
                        .placeholder(R.mipmap.xiaoxi_quesheng_bg)
                        .error(R.mipmap.xiaoxi_quesheng_bg)
                        .into(holder.dynamicLeftIv_gift);
            } else {
                holder.dynamicItemReciver_gift.setVisibility(View.GONE);
            }
        }else {
            holder.dynamicItemReciver_gift.setVisibility(View.GONE);
            holder.dynamicItemBottom.setVisibility(View.VISIBLE);
            // For non-gift entries the bottom image row is shown only when there is a URL to load
            // into it.
            if (TextUtil.stringIsNotNull(pictureUrl)) {
                GlideApp
                        .with(mContext)
                        .load("http://images.example/" + pictureUrl)
                        .placeholder(R.mipmap.xiaoxi_quesheng_bg)
                        .error(R.mipmap.xiaoxi_quesheng_bg)
                        .into(holder.dynamicItemIv);
            } else {
                holder.dynamicItemBottom.setVisibility(View.GONE);
            }
        }
        // The listener captures the bind-time position and the isread value read at bind, and
        // always reports clickType 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is greyed at once, but the entry's ifread is not changed here, so a
                // later rebind colours the title from the data again.
                holder.tip.setTextColor(mContext.getResources().getColor(R.color.color_a3));
                String messageId = rowsBean.getId();
                String jumpurl = rowsBean.getJumpurl();
                onItemClickListener.setOnItemClickListener
                        (holder.itemView, position, isjump, isread, messageId, jumpurl, 1);
            }
        });
        holder.dynamicCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messageId = rowsBean.getId();
                // This reads the flag again at click time rather than reusing the value captured
                // when the row was bound.
                String isread = rowsBean.getIfread();
                // The current adapter position is used because deleteMessage's notifyItemRemoved
                // shifts later rows without rebinding them, so the bound position can be stale.
                // NO_POSITION means the row is being removed, and the tap is ignored.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                ondeleteDynamicMessage.ondeleteDynamicMessage(holder.itemView, currentPosition, isread, messageId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rowsBeanList.size();
    }

    /**
     * Looks up each child view once per inflated row so that binding does no findViewById calls.
     */
    class DynamicViewHolder extends RecyclerView.ViewHolder {
        TextView tip;
        TextView dynamicDate;
        TextView dynamicTime;
        TextView dynamicCancle;
        ImageView dynamicItemIv;
        ImageView unReadMessage;// 是否未读（小红点）
        RelativeLayout dynamicItemBottom;
        RelativeLayout dynamicItemReciver_gift;
        ImageView dynamicLeftIv;
        ImageView dynamicLeftIv_gift;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            tip = (TextView) itemView.findViewById(R.id.dynamic_item_tip_tv);
            dynamicDate = (TextView) itemView.findViewById(R.id.dynamic_item_date_id);
            dynamicTime = (TextView) itemView.findViewById(R.id.dynamic_item_time_id);
            dynamicCancle = (TextView) itemView.findViewById(R.id.dynamic_item_cancle_id);
            dynamicItemIv = (ImageView) itemView.findViewById(R.id.dynamic_item_iv_id);
            unReadMessage = (ImageView) itemView.findViewById(R.id.un_read_message_red_circle_id);
            dynamicItemBottom = (RelativeLayout) itemView.findViewById(R.id.dynamic_item_bottom_rl_id);
            dynamicItemReciver_gift = (RelativeLayout) itemView.findViewById(R.id.dynamic_item_recvice_gift);
            dynamicLeftIv = (ImageView) itemView.findViewById(R.id.dynamic_left_iv_id);
            dynamicLeftIv_gift = (ImageView) itemView.findViewById(R.id.dynamic_item_revcive_gift_iv);
        }
    }

    /**
     * 增加数据
     */
    public void addData(List<DynamicMessageEntity.DataBean.ListBean> rowsBeanList) {
        // Appends to the existing entries; notifyDataSetChanged then rebinds every visible row.
        this.rowsBeanList.addAll(rowsBeanList);

        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<DynamicMessageEntity.DataBean.ListBean> rowsBeanList) {
        // Clears before adding so that the list holds only the new page of entries.
        this.rowsBeanList.clear();
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * clickType lets a receiver tell tap sources apart; this adapter only ever passes 1.
         */
        void setOnItemClickListener(View v, int position, String isjump, String isread, String dynamicId, String jumpurl, int clickType);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OndeleteDynamicMessage {
        void ondeleteDynamicMessage(View v, int position, String isread, String dynamicMessageId);
    }

    public OndeleteDynamicMessage ondeleteDynamicMessage;

    public void setOndeleteDynamicMessage(OndeleteDynamicMessage ondeleteDynamicMessage) {
        this.ondeleteDynamicMessage = ondeleteDynamicMessage;
    }

    /**
     * Uses the same indexing as binding; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public DynamicMessageEntity.DataBean.ListBean getItem(int position) {
        return rowsBeanList.get(position);
    }

    /**
     * Meant to receive the position passed to ondeleteDynamicMessage. notifyItemRemoved animates
     * the removal and shifts the positions of later rows.
     */
    public void deleteMessage(int position){
        rowsBeanList.remove(position);
        notifyItemRemoved(position);
    }
}
