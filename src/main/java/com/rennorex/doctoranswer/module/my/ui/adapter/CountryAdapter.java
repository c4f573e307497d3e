/*
 * Fills one row per province entry by writing its region name into the row's country_tv_id text
 * view. The CommonAdapter base receives the layout id and the list in the constructor and calls
 * convert for each row.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.CountryEntity;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

public class CountryAdapter extends CommonAdapter<CountryEntity.DataBean> {

    public CountryAdapter(Context context, int layoutId, List<CountryEntity.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CountryEntity.DataBean provincedataBean, int position) {
        // The view is looked up on each bind rather than cached in a field.
        TextView textView = holder.getConvertView().findViewById(R.id.country_tv_id);
        textView.setText(provincedataBean.getRegion_name());
    }

}
