/*
 * Lists channel records in a RecyclerView, one row per NewHomeAllChannelEntity.DataBean, each
 * showing its channel name. onCreateViewHolder inflates the second-level item layout.
 * onBindViewHolder writes the name and falls back to a fixed placeholder string when the name is
 * null or empty. A listener can be stored through setOnAddChannelItemClickListener, but the
 * binding here attaches no click handlers.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.CustomHomeAllChannelAddEntity;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;

import java.util.List;

/**
 * 我的频道
 */

public class HomeAllChannelItemAddAdapter extends RecyclerView.Adapter<HomeAllChannelItemAddAdapter.AllChannelItemViewHolder> {

    /**
     * Held by reference; binding and getItemCount both read it directly.
     */
    List<NewHomeAllChannelEntity.DataBean> customAddEntityList;

    /**
     * Replaced each time a holder is created, so it refers only to the latest one.
     */
    private AllChannelItemViewHolder allChannelItemViewHolder;
    OnAddChannelItemClickListener onAddChannelItemClickListener;


    public HomeAllChannelItemAddAdapter(List<NewHomeAllChannelEntity.DataBean> customAddEntityList) {
        this.customAddEntityList = customAddEntityList;


    }

    @Override
    public AllChannelItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_all_channel_second_level_item, parent, false);
        allChannelItemViewHolder = new AllChannelItemViewHolder(view);
        return allChannelItemViewHolder;
    }

    @Override
    public void onBindViewHolder(AllChannelItemViewHolder holder, int position) {
        String parameterName = customAddEntityList.get(position).getChannelname();


        // Named channels get 11sp text; the placeholder branch leaves the size as the layout or an
        // earlier bind left it.
        if (!TextUtils.isEmpty(parameterName)) {
            holder.tv.setText(parameterName);
            holder.tv.setTextSize(11f);
        } else {
            holder.tv.setText("gt0626");
        }


    }

    @Override
    public int getItemCount() {
        return customAddEntityList.size();
    }


    /**
     * Caches the name TextView and the remove icon. The icon is looked up but not configured
     * during binding.
     */
    class AllChannelItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView item_remove_iv;

        public AllChannelItemViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            item_remove_iv = (ImageView) itemView.findViewById(R.id.item_remove_iv);

        }
    }

    public void setOnAddChannelItemClickListener(OnAddChannelItemClickListener onAddChannelItemClickListener) {
        this.onAddChannelItemClickListener = onAddChannelItemClickListener;
    }

    /**
     * Package-private callback pair for tapping a channel and for removing one; each call carries
     * a record and its position.
     */
    interface OnAddChannelItemClickListener {
        void addChanneItemClick(NewHomeAllChannelEntity subscriptionEntity, int position);

        void addChanneRemoveItem(CustomHomeAllChannelAddEntity pdataBean, int position);

    }

}
