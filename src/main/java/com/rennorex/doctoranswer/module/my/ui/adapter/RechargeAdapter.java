/*
 * Binds a list of recharge packages, each showing a coin amount and a price, and keeps one
 * selected package highlighted. Tapping a row first reports the row's view, position and entry to
 * the registered listener. It then clears the selected flag on every entry, sets it on the tapped
 * one and rebinds all rows, so the selected look comes only from each entry's flag during binding.
 * Rows at position 2 and later also show a gift badge whose text depends on position.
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
import com.rennorex.doctoranswer.bean.RechargeBeanEntity;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {

    private Context context;
    /**
     * This is the caller's list object, not a copy. The selection flags set by the click handler
     * are written into the caller's entries, and later changes the caller makes to the list show
     * here.
     */
    private List<RechargeBeanEntity.DataBean.ListBean> virtualBeanList;

    public RechargeAdapter(Context mContext, List<RechargeBeanEntity.DataBean.ListBean> virtualBeanList) {
        this.context = mContext;
        this.virtualBeanList = virtualBeanList;
    }

    @Override
    public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recharge_item, null, false);
        RechargeViewHolder viewHolder = new RechargeViewHolder(view);
        return viewHolder;
    }

    /**
     * 点击Item监听接口
     */
    public interface OnItemClickListener {
        /**
         * This is called on a tap before the selection is updated, so a listener that reads
         * isSelected() on the entry at that moment still sees the previous state.
         */
        void getRechargeItem(View view, final int position, RechargeBeanEntity.DataBean.ListBean virtualBean);
    }

    /**
     * This must be set before any row is tapped, because the click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RechargeViewHolder holder, final int position) {
        final RechargeBeanEntity.DataBean.ListBean virtualBean = virtualBeanList.get(position);
        //虚拟币 num
        holder.recharge_money_tv.setText(virtualBean.getWarmrency() + "暖币");
        //充值的RMB num
        holder.virtual_money_tv.setText(virtualBean.getMoney() + "元");

        // The handler captures this bind's position and entry. Because every tap ends in
        // notifyDataSetChanged, every row is rebound and gets values captured afresh.
        holder.recharge_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.getRechargeItem(holder.recharge_item_rl, position, virtualBean);
                // Clearing every flag first means that after a tap only the tapped entry is
                // flagged. For example, with package 1 selected, tapping package 3 leaves only
                // package 3 flagged.
                for (RechargeBeanEntity.DataBean.ListBean bean : virtualBeanList) {
                    bean.setSelected(false);
                }
                virtualBean.setSelected(true);
                // A full rebind is used because both the previously selected row and the new one
                // must change their look.
                notifyDataSetChanged();
            }
        });
        // Positions 0 and 1 hide the gift badge and its marker image. From position 2 on, both are
        // shown, with fixed text for positions 2 to 5; for example, position 3 shows a 260-coin
        // gift.
        if (position > 1) {
            holder.tvGift_money.setVisibility(View.VISIBLE);
            holder.img_recharge_sml.setVisibility(View.VISIBLE);
            switch (position) {
                case 2:
                    holder.tvGift_money.setText("赠送60暖币");
                    break;
                case 3:
                    holder.tvGift_money.setText("赠送260暖币");
                    break;
                case 4:
                    holder.tvGift_money.setText("赠送660暖币");
                    break;
                case 5:
                    holder.tvGift_money.setText("赠送1066暖币");
                    break;
            }
        } else {
            holder.tvGift_money.setVisibility(View.GONE);
            holder.img_recharge_sml.setVisibility(View.GONE);
        }
        // Both branches set every styled view. Holders are recycled, so a row last drawn as
        // selected must be fully reset when it is bound to an unselected entry.
        if (virtualBean.isSelected()) {
            holder.recharge_item_rl.setBackground(context.getResources().getDrawable(R.drawable.drawable_recharge_item_selected_bg));
            holder.recharge_money_tv.setTextColor(context.getResources().getColor(R.color.color_dc));
            holder.virtual_money_tip.setTextColor(context.getResources().getColor(R.color.color_dc));
            holder.virtual_money_tv.setTextColor(context.getResources().getColor(R.color.color_dc));
            holder.recharge_item_bot.setVisibility(View.VISIBLE);
            holder.recharge_item_ret.setVisibility(View.VISIBLE);
        } else {
            holder.recharge_item_rl.setBackground(context.getResources().getDrawable(R.drawable.drawable_recharge_item_bg));
            holder.recharge_money_tv.setTextColor(context.getResources().getColor(R.color.expert_details_text_col));
            holder.virtual_money_tip.setTextColor(context.getResources().getColor(R.color.expert_details_text_col));
            holder.virtual_money_tv.setTextColor(context.getResources().getColor(R.color.color_bf));
            holder.recharge_item_ret.setVisibility(View.GONE);
            holder.recharge_item_bot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return virtualBeanList.size();
    }

    class RechargeViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout recharge_item_rl;//充值的item
        private TextView recharge_money_tv;//充值的虚拟币
        private TextView virtual_money_tv;//充值的需要的RMB
        private TextView virtual_money_tip;// 元
        private TextView myself_nb_nums;
        private TextView tvGift_money;//赠送的虚拟币num
        private ImageView recharge_item_civ;
        private ImageView recharge_item_bot, recharge_item_ret;
        private ImageView img_recharge_sml;//赠送标记

        public RechargeViewHolder(View itemView) {
            super(itemView);
            recharge_item_rl = (RelativeLayout) itemView.findViewById(R.id.recharge_item_rl);
            recharge_money_tv = (TextView) itemView.findViewById(R.id.recharge_money_tv);

            virtual_money_tip = (TextView) itemView.findViewById(R.id.virtual_money_tip);
            virtual_money_tv = (TextView) itemView.findViewById(R.id.virtual_money_tv);
            tvGift_money = (TextView) itemView.findViewById(R.id.tv_give_warm_coins);
            recharge_item_civ = (ImageView) itemView.findViewById(R.id.recharge_item_civ);

            recharge_item_bot = (ImageView) itemView.findViewById(R.id.iv_recharge_bottom);
            recharge_item_ret = (ImageView) itemView.findViewById(R.id.iv_recharge_ret);
            img_recharge_sml = (ImageView) itemView.findViewById(R.id.img_recharge_sml);
        }
    }
}
