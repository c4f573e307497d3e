/*
 * Shows a growing list of point-history rows, each with its source text and a day string built
 * from its input time. The adapter owns its own list: addData appends a further batch and
 * refreshData replaces everything. Both then call notifyDataSetChanged so the RecyclerView rebinds
 * every visible row. Rows are inflated from integral_details_item and bound by position against
 * that list.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.PointInfoEntity;
import com.rennorex.doctoranswer.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailAdapter extends RecyclerView.Adapter<IntegralDetailAdapter.IntegralDetailViewHolder> {
    /**
     * Starts empty rather than null, so getItemCount returns 0 before any data arrives; it changes
     * only through addData and refreshData.
     */
    List<PointInfoEntity.DataBean.PointdataBean.RowsBean> rowsBeanList = new ArrayList<>();
    @Override
    public IntegralDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take layout params from the RecyclerView without
        // attaching it, which the RecyclerView does itself.
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_details_item,parent,false);
        IntegralDetailViewHolder integralDetailViewHolder = new IntegralDetailViewHolder(view1);
        return integralDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(IntegralDetailViewHolder holder, int position) {
        PointInfoEntity.DataBean.PointdataBean.RowsBean rowsBean = rowsBeanList.get(position);
        String integralSource = rowsBean.getIntegralsource();
        holder.title.setText(integralSource);
        long inputTime = rowsBean.getInputtime();
        // The stored input time is turned into the row's date text by DateUtils.getDay.
        String dateStr=DateUtils.getDay(inputTime);
        holder.tvTime.setText(dateStr);
    }

    @Override
    public int getItemCount() {
        return rowsBeanList.size();
    }
    public void addData(List<PointInfoEntity.DataBean.PointdataBean.RowsBean> rowsBeanList){
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }
    /**
     * Clearing before adding means a refresh with an empty list leaves the view empty instead of
     * keeping old rows.
     */
    public void refreshData(List<PointInfoEntity.DataBean.PointdataBean.RowsBean> rowsBeanList){
        this.rowsBeanList.clear();
        this.rowsBeanList.addAll(rowsBeanList);
        notifyDataSetChanged();
    }

    class IntegralDetailViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tvTime;
        public IntegralDetailViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.integral_details_title_tv_id);
            tvTime = itemView.findViewById(R.id.integral_details_time_tv_id);
        }
    }
}
