/*
 * Shows two fixed sections, each a titled four-column grid whose inner adapter does the item work:
 * section 0 uses addAdapter over this adapter's channel list, and section 1 uses noAddAdapter over
 * noAddBean. This class is the click listener for both inner adapters. A tap in section 1 moves
 * that entry out of noAddBean's pdata, appends it to the end of homeAllEntityList and refreshes
 * both grids. A tap in section 0 only passes its position on to the AddJumpChannel callback.
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.CustomHomeAllChannelAddEntity;
import com.rennorex.doctoranswer.bean.HomeAllChannelEntity;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部频道：上面是我的频道，下面是未添加的频道，点击未添加的频道把它加到我的频道末尾
 */

public class HomeAllChannelAdapter extends RecyclerView.Adapter<HomeAllChannelAdapter.ChannelSectionViewHolder>
        implements HomeAllChannelItemAddAdapter.OnAddChannelItemClickListener, HomeAllChannelItemNoAddAdapter.OnNoAddChannelItemClickListener {

    private Activity context;
    private List<NewHomeAllChannelEntity.DataBean> homeAllEntityList;
    private HomeAllChannelEntity.DataBean._$0Bean noAddBean;
    private HomeAllChannelItemAddAdapter addAdapter;
    private HomeAllChannelItemNoAddAdapter noAddAdapter;
    private AddJumpChannel addJumpChannel;

    public HomeAllChannelAdapter(Activity context, NewHomeAllChannelEntity homeAllChannelEntity) {
        this.context = context;
        // The copy means that appending channels never changes the list held by
        // homeAllChannelEntity; getHomeAllEntityList exposes this copy instead.
        homeAllEntityList = new ArrayList<>(homeAllChannelEntity.getData());
        noAddBean = homeAllChannelEntity.getNoadd();
        addAdapter = new HomeAllChannelItemAddAdapter(homeAllEntityList);
        addAdapter.setOnAddChannelItemClickListener(this);
        noAddAdapter = new HomeAllChannelItemNoAddAdapter(noAddBean);
        noAddAdapter.setOnNoAddChannelItemClickListener(this);
    }

    /**
     * 我的频道（按显示顺序）
     */
    public List<NewHomeAllChannelEntity.DataBean> getHomeAllEntityList() {
        // Returns the live list in display order, including channels appended by taps, so a caller
        // that saves the user's choice should read it here.
        return homeAllEntityList;
    }

    public void setAddJumpChannel(AddJumpChannel addJumpChannel) {
        this.addJumpChannel = addJumpChannel;
    }

    @Override
    public ChannelSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_all_channel_item, parent, false);
        return new ChannelSectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelSectionViewHolder holder, int position) {
        holder.title.setText(position == 0 ? "我的频道" : "点击添加频道");
        // A new GridLayoutManager is made on every bind because a LayoutManager can be attached to
        // only one RecyclerView; the long-lived inner adapters are the ones created in the
        // constructor.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerView.setAdapter(position == 0 ? addAdapter : noAddAdapter);
    }

    @Override
    public int getItemCount() {
        // There are always two sections, my channels and then addable channels, whatever the list
        // sizes; an empty list still shows its title.
        return 2;
    }

    @Override
    public void addChanneItemClick(NewHomeAllChannelEntity subscriptionEntity, int position) {
        // setAddJumpChannel must have been called before a tap reaches here, because the callback
        // is used without a null check.
        addJumpChannel.onAddJumpChannel(position);
    }

    @Override
    public void addChanneRemoveItem(CustomHomeAllChannelAddEntity pdataBean, int position) {
    }

    @Override
    public void noAddChanneItemClick(HomeAllChannelEntity.DataBean._$0Bean.PdataBean subscriptionEntity, int position) {
        noAddChanneAddItem(subscriptionEntity, position, noAddBean.getPtype());
    }

    @Override
    public void noAddChanneAddItem(HomeAllChannelEntity.DataBean._$0Bean.PdataBean bean, int position, String ptype) {
        // This removes by index, so position must be the item's current index in pdata. For
        // example, with pdata [A, B, C], tapping B (position 1) leaves [A, C] and appends a new
        // DataBean built from B's id and parametername to the end of my channels. Both adapters
        // are then fully refreshed so that the positions of later items match again.
        noAddBean.getPdata().remove(position);
        homeAllEntityList.add(new NewHomeAllChannelEntity.DataBean(bean.getId(), bean.getParametername()));
        noAddAdapter.notifyDataSetChanged();
        addAdapter.notifyDataSetChanged();
    }

    public interface AddJumpChannel {
        void onAddJumpChannel(int postion);
    }

    class ChannelSectionViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView recyclerView;

        public ChannelSectionViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_channel_section_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.channel_section_recycle_view);
        }
    }
}
