/*
 * Shows system notices in a RecyclerView. Each row shows a title coloured by the read flag, a date
 * and a time both taken from starttime, an optional picture, and a red dot for unread notices.
 * refreshData replaces the notices. A click greys the title at once and passes the row's jump
 * flag, read flag, id and jump URL to the registered OnItemClickListener. The adapter does not
 * change isread itself, so a rebind shows the stored flag again until the caller refreshes the
 * data.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.NoticeMessageEntity;
import com.rennorex.doctoranswer.utils.DateUtils;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter and filled only through refreshData.
     */
    private List<NoticeMessageEntity.DataBean.TbSystemNoticeBean> tbSystemNoticeBeanList;

    public NoticeAdapter(Context context) {
        this.mContext = context;
        this.tbSystemNoticeBeanList = new ArrayList<>();
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_notice_item, parent, false);
        NoticeViewHolder noticeViewHolder = new NoticeViewHolder(view);
        return noticeViewHolder;
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, final int position) {
        final NoticeMessageEntity.DataBean.TbSystemNoticeBean tbSystemNoticeBean = tbSystemNoticeBeanList.get(position);
        // Read once per bind and captured for the click handler. Per the inline comments, "0"
        // means unread and "1" means read.
        final String isread = tbSystemNoticeBean.getIsread();


        // Only "0" and "1" set a colour; any other value leaves the colour from the view's
        // previous row.
        if (isread.equals("0")) {
            holder.tip.setTextColor(mContext.getResources().getColor(R.color.color_30));
        } else if (isread.equals("1")) {
            holder.tip.setTextColor(mContext.getResources().getColor(R.color.color_a3));
        }

        holder.tip.setText(tbSystemNoticeBean.getTitle());
        // The same timestamp is formatted twice with different patterns, once for the date view
        // and once for the time view.
        String inputTime = tbSystemNoticeBean.getStarttime();
        //获取年/月/日
        String dateStr = DateUtils.formatDate(inputTime, "yyyy/MM/dd");
        holder.noticeDate.setText(dateStr);
        //获取时间
        String timeStr = DateUtils.formatDate(inputTime, "HH:mm");
        holder.noticeTime.setText(timeStr);
        // Captured for the click handler so the callback gets this row's jump flag.
        final String isJump = tbSystemNoticeBean.getIsjump();
        String pictureUrl = tbSystemNoticeBean.getPictureurl();
        // The picture appears only when a path is present. The same mipmap serves while loading
        // and on failure, and the view is hidden otherwise so recycled rows do not show an old
        // image.
        if (TextUtil.stringIsNotNull(pictureUrl)) {
            holder.noticeIv.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load("http://cdn.example/" + pictureUrl)
                    .placeholder(R.mipmap.xiaoxi_quesheng_bg)
                    .error(R.mipmap.xiaoxi_quesheng_bg)
                    .into(holder.noticeIv);
        } else {
            holder.noticeIv.setVisibility(View.GONE);
        }
        // The unread dot follows the same flag: visible only for "0", hidden for every other
        // value.
        if (isread.equals("0")) {//未读
            holder.unReadMessage.setVisibility(View.VISIBLE);
        } else {//已读
            holder.unReadMessage.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //文字为灰色
                holder.tip.setTextColor(NoticeAdapter.this.mContext.getResources().getColor(R.color.color_a3));
                String messageid = tbSystemNoticeBean.getId();
                String jumpurl = tbSystemNoticeBean.getJumpurl();
                // Calls the listener with no null check, so setOnItemClickListener must run before
                // rows can be clicked. The values are passed as raw strings for the caller to act
                // on.
                onItemClickListener.setOnItemClickListener(holder.itemView, position,
                        isJump, isread, messageid, jumpurl);
            }
        });

    }

    @Override
    public int getItemCount() {
        return tbSystemNoticeBeanList.size();
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {

        TextView tip, noticeDate, noticeTime;
        ImageView unReadMessage, noticeIv;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            tip = (TextView) itemView.findViewById(R.id.notice_item_tip_tv);
            noticeDate = (TextView) itemView.findViewById(R.id.notice_item_date_id);
            noticeTime = (TextView) itemView.findViewById(R.id.notice_item_time_id);
            noticeIv = (ImageView) itemView.findViewById(R.id.notive_item_iv_id);
            unReadMessage = (ImageView) itemView.findViewById(R.id.un_read_message_red_circle_id);
        }
    }


    /**
     * Clears and then copies the given notices, then redraws all rows.
     */
    public void refreshData(List<NoticeMessageEntity.DataBean.TbSystemNoticeBean> tbSystemNoticeBeanList) {
        this.tbSystemNoticeBeanList.clear();
        this.tbSystemNoticeBeanList.addAll(tbSystemNoticeBeanList);
        notifyDataSetChanged();
    }

    //回调接口
    public interface OnItemClickListener {
        //item点击事件
        void setOnItemClickListener(View view, int position, String isJump, String isread, String messageid, String jumpurl);
    }

    /**
     * Can be set either directly or through the setter below.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
