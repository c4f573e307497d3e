/*
 * Lists billing records from BillingDetailsEntity.DataBean.ListBean items in a RecyclerView,
 * showing each record's message as the title, its nums value as the amount and its inptime as a
 * date. The date path depends on the title: "充值" rows pass inptime straight to
 * DateUtils.formatDate with a "yyyy/MM/dd HH:mm" pattern, while every other row multiplies it by
 * 1000 and passes it to DateUtils.getDay. addData appends and refreshData replaces the list, and
 * both notify the whole data set.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.BillingDetailsEntity;
import com.rennorex.doctoranswer.utils.DateUtils;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class BillingDetailsAdapter extends RecyclerView.Adapter<BillingDetailsAdapter.BillingDetailViewHolder> {
    /**
     * Owned list of rows; items are copied in, and the callers' list objects are not kept.
     */
    List<BillingDetailsEntity.DataBean.ListBean> rowsBeanList;

    public BillingDetailsAdapter() {
        this.rowsBeanList = new ArrayList<>();
    }

    @Override
    public BillingDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_billing_details_item, parent, false);
        BillingDetailViewHolder billingDetailViewHolder = new BillingDetailViewHolder(view);
        return billingDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(BillingDetailViewHolder holder, int position) {
        BillingDetailsEntity.DataBean.ListBean rowsBean = rowsBeanList.get(position);
        String title = rowsBean.getMsgX();
        holder.billing_details_title.setText(title);
        holder.billing_details_money.setText(rowsBean.getNums());
        // getMsgX must not be null here, since equals is called on it.
        if (title.equals("充值")) {
            // An empty inptime leaves the date view unchanged, and a non-numeric one makes
            // Long.parseLong throw.
            if (TextUtil.stringIsNotNull(rowsBean.getInptime())) {
                String formatDate = DateUtils.formatDate(Long.parseLong(rowsBean.getInptime()), "yyyy/MM/dd HH:mm");
                holder.billing_details_date.setText(formatDate);
            }
        } else {
            if (TextUtil.stringIsNotNull(rowsBean.getInptime())) {
                // Other rows are scaled by 1000 before formatting, so inptime "1500000000" reaches
                // getDay as 1500000000000.
                String dateStr = DateUtils.getDay(Long.parseLong(rowsBean.getInptime()) * 1000);
                holder.billing_details_date.setText(dateStr);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rowsBeanList.size();
    }

    public void addData(List<BillingDetailsEntity.DataBean.ListBean> rowsBeanList) {
        // The passed list must not be null; an empty one still triggers a full refresh.
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    public void refreshData(List<BillingDetailsEntity.DataBean.ListBean> rowsBeanList) {
        this.rowsBeanList.clear();
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    class BillingDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView billing_details_title;
        public TextView billing_details_date;
        public TextView billing_details_money;

        public BillingDetailViewHolder(View itemView) {
            super(itemView);
            billing_details_title = (TextView) itemView.findViewById(R.id.billing_details_title);
            billing_details_date = (TextView) itemView.findViewById(R.id.billing_details_date);
            billing_details_money = (TextView) itemView.findViewById(R.id.billing_details_money);
        }
    }
}
