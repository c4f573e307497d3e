/*
 * Writes each district entry's region name into the row's country_tv_id text view, via the convert
 * hook of the CommonAdapter base, which gets the layout id and list at construction.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.DistrictEntity;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

public class DistrictAdapter extends CommonAdapter<DistrictEntity.DataBean> {


    public DistrictAdapter(Context context, int layoutId, List<DistrictEntity.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DistrictEntity.DataBean districtdataBean, int position) {
        // Uses the same view id as the province and city adapters, so one row layout can serve all
        // three levels.
        TextView textView = holder.getConvertView().findViewById(R.id.country_tv_id);
        textView.setText(districtdataBean.getRegion_name());
    }

}
