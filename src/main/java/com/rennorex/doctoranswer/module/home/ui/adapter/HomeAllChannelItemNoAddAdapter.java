/*
 * Shows the channels of one group, the _$0Bean passed in, as a RecyclerView with one row per entry
 * of its getPdata list. Each row shows the parameter name and, while the entry's isShowEdit flag
 * is set, a plus icon. Taps are reported to an OnNoAddChannelItemClickListener, which the caller
 * must register with setOnNoAddChannelItemClickListener before any row is tapped. In edit mode a
 * row or icon tap asks to add the entry along with the group's ptype; otherwise a row tap reports
 * a plain item click.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.HomeAllChannelEntity;

import java.util.List;

/**
 * 未订阅频道的adapter
 */

public class HomeAllChannelItemNoAddAdapter extends RecyclerView.Adapter<HomeAllChannelItemNoAddAdapter.AllChannelItemViewHolder> {

    /**
     * Taken from the group once at construction, so later changes inside that same list are seen,
     * but a new list set on the group is not.
     */
    List<HomeAllChannelEntity.DataBean._$0Bean.PdataBean> pdataBeanList;
    /**
     * Kept so every add request can include the group's ptype.
     */
    HomeAllChannelEntity.DataBean._$0Bean beanNoAdd;


    /**
     * Replaced each time a holder is created, so it refers only to the latest one.
     */
    private AllChannelItemViewHolder allChannelItemViewHolder;
    OnNoAddChannelItemClickListener onNoAddChannelItemClickListener;


    public HomeAllChannelItemNoAddAdapter(HomeAllChannelEntity.DataBean._$0Bean _0Bean) {
        beanNoAdd = _0Bean;
        pdataBeanList = _0Bean.getPdata();


    }


    @Override
    public AllChannelItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_all_channel_normy_second_level_item, parent, false);
        allChannelItemViewHolder = new AllChannelItemViewHolder(view);
        return allChannelItemViewHolder;
    }

    @Override
    public void onBindViewHolder(AllChannelItemViewHolder holder, final int position) {


        // The record and position are final so the listeners below report the entry bound at this
        // time.
        final HomeAllChannelEntity.DataBean._$0Bean.PdataBean pdataBean = pdataBeanList.get(position);
        String parametername = pdataBean.getParametername();

        // getParametername must not be null here. Names of four or more characters, e.g. "ABCD",
        // drop to 11sp; shorter ones keep the size the view already has.
        if (parametername.length() >= 4) {
            holder.tv.setTextSize(11f);
        }
        holder.tv.setText(pdataBean.getParametername());
        // The flag is read at bind time, so the icon changes only when the row is bound again.
        if (pdataBean.isShowEdit()) {
            // 显示添加的图标
            holder.item_add_iv.setVisibility(View.VISIBLE);
        } else {
            // 不显示加号
            holder.item_add_iv.setVisibility(View.GONE);
        }

        // 对点击某一个item的监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at tap time, so if it changed since binding, the new
                // branch runs even though the icon still shows the old state.
                if (!pdataBean.isShowEdit()) {


                    // 跳转到相应的页面
                    onNoAddChannelItemClickListener.noAddChanneItemClick(pdataBean, position);
                } else {
                    // 添加到已经订阅的数据里面 + 在未订阅的数据里面删除
                    onNoAddChannelItemClickListener.noAddChanneAddItem(pdataBean, position, beanNoAdd.getPtype());
                }
            }
        });
        // 没有订阅
        holder.item_add_iv.setOnClickListener(new View.OnClickListener() {
            // The icon sends the add request regardless of the flag, though binding only makes the
            // icon visible while the flag is set.
            @Override
            public void onClick(View view) {

                // 添加到已经订阅的数据里面 + 在未订阅的数据里面删除
                onNoAddChannelItemClickListener.noAddChanneAddItem(pdataBean, position, beanNoAdd.getPtype());
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per entry of the pdata list taken at construction.
        return pdataBeanList.size();
    }


    class AllChannelItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView item_add_iv;

        public AllChannelItemViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            item_add_iv = (ImageView) itemView.findViewById(R.id.item_add_iv);
        }
    }


    // set点击事件

    public void setOnNoAddChannelItemClickListener(OnNoAddChannelItemClickListener onNoAddChannelItemClickListener) {
        this.onNoAddChannelItemClickListener = onNoAddChannelItemClickListener;

    }

    /**
     * Package-private: the item click carries only the entry and its position, while the add call
     * also carries the group's ptype.
     */
    interface OnNoAddChannelItemClickListener {
        void noAddChanneItemClick(HomeAllChannelEntity.DataBean._$0Bean.PdataBean subscriptionEntity, int position);

        // 添加 未添加的item
        void noAddChanneAddItem(final HomeAllChannelEntity.DataBean._$0Bean.PdataBean bean, int position, String ptype);
    }

}
