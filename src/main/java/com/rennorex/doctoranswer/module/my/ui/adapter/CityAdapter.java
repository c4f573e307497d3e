/*
 * Writes each city entry's region name into the row's country_tv_id text view, through the per-row
 * convert hook of the CommonAdapter base, which is given the layout id and data list.
 */
package com.rennorex.doctoranswer.module.my.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.CityEntity;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

public class CityAdapter extends CommonAdapter<CityEntity.DataBean> {

    /**
     * Shared across rows and overwritten on every convert call, so it only holds the latest row's
     * name.
     */
    private String cityName;

    public CityAdapter(Context context, int layoutId, List<CityEntity.DataBean> datas, String isZxs) {
        super(context, layoutId, datas);
        this.isZxs = isZxs;
    }

    /**
     * Flag given at construction and compared with "1" in convert.
     */
    private String isZxs;

    @Override
    protected void convert(ViewHolder holder, CityEntity.DataBean citydataBean, int position) {
        TextView textView = holder.getConvertView().findViewById(R.id.country_tv_id);
        // Both branches take the region name, so the displayed text is the same for either flag
        // value.
        if (isZxs.equals("1")){
            cityName = citydataBean.getRegion_name();
        }else {
            cityName = citydataBean.getRegion_name();
        }
        textView.setText(cityName);

    }

}
