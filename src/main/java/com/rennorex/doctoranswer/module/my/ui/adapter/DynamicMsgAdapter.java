/*
 * Lists dynamic messages. Each row shows a summary whose colour and red dot follow its read flag,
 * a date and time taken from a seconds timestamp, and an image block chosen by whether the row has
 * an associated picture path. The adapter keeps its own list, which addData appends to and
 * refreshData replaces, each followed by a full notifyDataSetChanged. Taps are not handled here;
 * they are forwarded to the OnItemClickListener registered through setOnItemClickListener, with
 * the row's position, read flag and message id.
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
import com.rennorex.doctoranswer.bean.DynamicMsgEntity;
import com.rennorex.doctoranswer.utils.DateUtils;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicMsgAdapter extends RecyclerView.Adapter<DynamicMsgAdapter.DynamicMsgViewHolder> {

    /**
     * Created empty in the constructor and changed only by addData and refreshData.
     */
    private List<DynamicMsgEntity.DataBean.DylistBean> dylistBeanList;
    private Context context;

    public DynamicMsgAdapter(Context context) {
        this.context = context;
        this.dylistBeanList = new ArrayList<>();
    }

    @Override
    public DynamicMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dynamic_item, parent, false);
        DynamicMsgViewHolder viewHolder = new DynamicMsgViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DynamicMsgViewHolder holder, final int position) {
        // Declared final so the click listener below can read this row's id later.
        final DynamicMsgEntity.DataBean.DylistBean rowsBean = dylistBeanList.get(position);
        // The read flag is a string, and only "0" and "1" pick a colour; any other value keeps the
        // colour left by the holder's previous binding.
        final String isread = rowsBean.getIsread();
        if (isread.equals("0")) {//未读
            holder.tip.setTextColor(context.getResources().getColor(R.color.color_30));
        } else if (isread.equals("1")) {//已读
            holder.tip.setTextColor(context.getResources().getColor(R.color.color_a3));
        }
        holder.tip.setText(rowsBean.getSummary());
        // The red dot is shown only for "0"; every other value, including "1", hides it.
        if (isread.equals("0")) {
            holder.unReadMessage.setVisibility(View.VISIBLE);
        } else {
            holder.unReadMessage.setVisibility(View.GONE);
        }
        // Loads the picture path into the gift image without a placeholder; when the gift branch
        // below runs, its request into the same view replaces this one.
        GlideApp.with(context)
                .load("http://images.example/" + rowsBean.getAssoc())
                .into(holder.dynamicLeftIv_gift);
        // The left icon is a fixed resource, set again on every bind.
        holder.dynamicLeftIv.setBackgroundResource(R.mipmap.dynamic_left_iv);
        String inputTime = rowsBean.getInptime();
        // inptime must be a decimal count of seconds, since Long.parseLong throws
        // NumberFormatException otherwise; it is multiplied by 1000 for the formatter, so
        // 1500000000 becomes 1500000000000.
        long lTime = Long.parseLong(inputTime);
        String dateStr = DateUtils.formatDate(lTime * 1000, "yyyy/MM/dd");
        holder.dynamicDate.setText(dateStr);
        String timeStr = DateUtils.formatDate(lTime * 1000, "HH:mm");
        holder.dynamicTime.setText(timeStr);

        // 收到礼物
        String pictureUrl = rowsBean.getAssoc();
        // A path accepted by stringIsNotNull shows the gift block and hides the bottom block.
        if (TextUtil.stringIsNotNull(pictureUrl)) {
            holder.dynamicItemReciver_gift.setVisibility(View.VISIBLE);
            holder.dynamicItemBottom.setVisibility(View.GONE);
            if (TextUtil.stringIsNotNull(pictureUrl)) {
                GlideApp
                        .with(context)
                        .load("http://images.example/" + pictureUrl)
                        .placeholder(R.mipmap.xiaoxi_quesheng_bg)
                        .error(R.mipmap.xiaoxi_quesheng_bg)
                        .into(holder.dynamicLeftIv_gift);
            } else {
                holder.dynamicItemReciver_gift.setVisibility(View.GONE);
            }
        } else {
            // When the path is rejected, the bottom block is shown here and then hidden again
            // below because the same test fails, so both blocks end up hidden.
            holder.dynamicItemReciver_gift.setVisibility(View.GONE);
            holder.dynamicItemBottom.setVisibility(View.VISIBLE);
            if (TextUtil.stringIsNotNull(pictureUrl)) {
                GlideApp
                        .with(context)
                        .load("http://images.example/" + pictureUrl)
                        .placeholder(R.mipmap.xiaoxi_quesheng_bg)
                        .error(R.mipmap.xiaoxi_quesheng_bg)
                        .into(holder.dynamicItemIv);
            } else {
                holder.dynamicItemBottom.setVisibility(View.GONE);
            }
        }
        // The position, read flag and id passed on are those captured at this bind, and a new
        // listener replaces the old one whenever the holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String messageId = rowsBean.getId();
                // Called without a null check, so setOnItemClickListener must run before any row
                // is tapped.
                onItemClickListener.setOnItemClickListener
                        (holder.itemView, position, isread, messageId);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dylistBeanList.size();
    }

    /**
     * Holds the row's views, found once by id when the holder is created.
     */
    public class DynamicMsgViewHolder extends RecyclerView.ViewHolder {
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

        public DynamicMsgViewHolder(View itemView) {
            super(itemView);
            tip = (TextView) itemView.findViewById(R.id.dynamic_item_tip_tv);
            dynamicDate = (TextView) itemView.findViewById(R.id.dynamic_item_date_id);
            dynamicTime = (TextView) itemView.findViewById(R.id.dynamic_item_time_id);
            dynamicCancle = (TextView) itemView.findViewById(R.id.dynamic_item_cancle_id);
            dynamicItemIv = (ImageView) itemView.findViewById(R.id.dynamic_item_iv_id);
            unReadMessage = (ImageView) itemView.findViewById(R.id.un_read_dynamic_red_circle_id);
            dynamicItemBottom = (RelativeLayout) itemView.findViewById(R.id.dynamic_item_bottom_rl_id);
            dynamicItemReciver_gift = (RelativeLayout) itemView.findViewById(R.id.dynamic_item_recvice_gift);
            dynamicLeftIv = (ImageView) itemView.findViewById(R.id.dynamic_left_iv_id);
            dynamicLeftIv_gift = (ImageView) itemView.findViewById(R.id.dynamic_item_revcive_gift_iv);
        }
    }

    /**
     * 增加数据
     */
    public void addData(List<DynamicMsgEntity.DataBean.DylistBean> rowsBeanList) {
        // Appends a page, and the whole list is rebound rather than only the new rows being
        // notified.
        this.dylistBeanList.addAll(rowsBeanList);

        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<DynamicMsgEntity.DataBean.DylistBean> rowsBeanList) {
        // Clear, then add, so the given list replaces the existing rows.
        this.dylistBeanList.clear();
        this.dylistBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    /**
     * Row-tap callback that receives the tapped view, its adapter position, the row's read flag
     * and the message id as dynamicId.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View v, int position, String isread, String dynamicId);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
