/*
 * Lists membership levels, showing for each its name, remark, price and how many warm coins it can
 * give. Tapping a row's layout opens MembershipServiceActivity, passing the level id as the type
 * extra when one is present. The list comes from the constructor, and the adapter never adds to or
 * removes from it.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.MyLevelEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.EnjoyVipActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 享有特权的Adapter
 */

public class MyEnjoyVipAdapter extends RecyclerView.Adapter<MyEnjoyVipAdapter.EnjoyVipHolder> {
    private List<MyLevelEntity.DataBean.TopLevelBean> levelBeanList;
    private Context context;
    /**
     * A null or empty list is replaced by a new empty ArrayList, so getItemCount returns 0 instead
     * of throwing when no levels were loaded.
     */
    public MyEnjoyVipAdapter(EnjoyVipActivity context, List<MyLevelEntity.DataBean.TopLevelBean> list) {
        this.context = context;
        this.levelBeanList = list;
        if (levelBeanList != null && levelBeanList.size() > 0) {
            this.levelBeanList = list;
        } else {
            this.levelBeanList = new ArrayList<>();
        }

    }

    @Override
    public EnjoyVipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_membership_type, null, false);
        EnjoyVipHolder holder = new EnjoyVipHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(EnjoyVipHolder holder, int position) {
        final MyLevelEntity.DataBean.TopLevelBean topLevelBean = levelBeanList.get(position);
        if (!TextUtils.isEmpty(topLevelBean.getGivenum())) {
            // For a givenum of 50 the text reads /可赠送50暖币.
            holder.giveNum.setText("/可赠送" + topLevelBean.getGivenum() + "暖币");
        }

        if (!TextUtils.isEmpty(topLevelBean.getPaynum())) {
            holder.payNum.setText(topLevelBean.getPaynum());
        }

        if (!TextUtils.isEmpty(topLevelBean.getName())) {
            holder.myLevel.setText(topLevelBean.getName());
        }

        if (!TextUtils.isEmpty(topLevelBean.getRemark())) {
            holder.levelType.setText(topLevelBean.getRemark());
        }
        holder.levelShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is the EnjoyVipActivity given to the constructor, so starting the
                // activity from it needs no new-task flag.
                Intent intent = new Intent(context, MembershipServiceActivity.class);
                // Without an id the intent carries no type extra at all.
                if (!TextUtils.isEmpty(topLevelBean.getId())) {
                    intent.putExtra("type", topLevelBean.getId());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return levelBeanList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their text
     * and listener.
     */
    public class EnjoyVipHolder extends RecyclerView.ViewHolder {
        private RelativeLayout levelShopRl;
        private TextView myLevel;
        private TextView levelType;
        private TextView payNum;
        private TextView giveNum;

        public EnjoyVipHolder(View itemView) {
            super(itemView);
            levelShopRl = itemView.findViewById(R.id.super_shop_rl);
            myLevel = itemView.findViewById(R.id.mylevel_tv);
            levelType = itemView.findViewById(R.id.vip_type_tv);
            payNum = itemView.findViewById(R.id.paynum_tv);
            giveNum = itemView.findViewById(R.id.givenum_tv);
        }
    }
}
