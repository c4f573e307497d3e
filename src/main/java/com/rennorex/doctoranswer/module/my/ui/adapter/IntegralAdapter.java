/*
 * Binds each integral task entry into a row of the layout passed to the constructor, using the
 * library's CommonAdapter, which inflates that layout and hands a ViewHolder and item to convert
 * for every position; only the task title is shown.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.IntegralTaskEntity;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

public class IntegralAdapter extends CommonAdapter<IntegralTaskEntity.DataBean.TaskdataBean> {
    public IntegralAdapter(Context context, int layoutId, List<IntegralTaskEntity.DataBean.TaskdataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IntegralTaskEntity.DataBean.TaskdataBean taskdataBean, int position) {
        holder.setText(R.id.integral_task_title_id,taskdataBean.getTitle());
    }
}
