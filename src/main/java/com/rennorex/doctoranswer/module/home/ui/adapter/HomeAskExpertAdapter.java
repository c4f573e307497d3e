/*
 * Shows the departments for expert consultation in a RecyclerView; each row is an icon and a
 * department name from ExpertDepartmentEntity.DataBean. Binding sets the name and loads the icon
 * only when TextUtil.stringIsNotNull accepts the value. Icons are loaded by Glide from a fixed
 * base address plus the record's icon path. Tapping a row opens AskExpertListActivity with the
 * department name passed as "depart_name".
 */
package com.rennorex.doctoranswer.module.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.ExpertDepartmentEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.AskExpertListActivity;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.List;

/**
 * 主页咨询专家科室的adapter
 */

public class HomeAskExpertAdapter extends RecyclerView.Adapter<HomeAskExpertAdapter.AskExpertViewHolder> {

    /**
     * Used for inflation, Glide loading and starting the list activity.
     */
    private Context context;
    /**
     * Held by reference; positions index straight into it.
     */
    private List<ExpertDepartmentEntity.DataBean> list;


    public HomeAskExpertAdapter(Context context, List<ExpertDepartmentEntity.DataBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public AskExpertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_ask_expert_item, parent, false);
        return new AskExpertViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AskExpertViewHolder holder, int position) {

        final ExpertDepartmentEntity.DataBean dataBean = list.get(position);

        // When the check fails, the view is left as it is, so it keeps whatever it already shows.
        if (TextUtil.stringIsNotNull(dataBean.getDepart())) {
            holder.depart_name.setText(dataBean.getDepart());
        }
        if (TextUtil.stringIsNotNull(dataBean.getIcon())) {
            // The icon value is appended to the fixed base address, e.g. "a.png" loads the base
            // followed by "a.png". Glide.with(context) ties the request to that context.
            Glide.with(context).load("http://images.example/"+dataBean.getIcon()).into(holder.ask_expert_img);
        }

        // A new listener on every bind captures this row's record, so recycled rows open the
        // department they now show.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {

                                                   // The activity is started without
                                                   // FLAG_ACTIVITY_NEW_TASK, so context is expected to
                                                   // be an Activity.
                                                   Intent intent = new Intent(context, AskExpertListActivity.class);
                                                   intent.putExtra("depart_name", dataBean.getDepart());
                                                   context.startActivity(intent);

                                               }
                                           }
        );
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the icon and name views once per row, so binding does no lookups.
     */
    public class AskExpertViewHolder extends RecyclerView.ViewHolder {

        ImageView ask_expert_img;
        TextView depart_name;

        public AskExpertViewHolder(View itemView) {
            super(itemView);

            ask_expert_img = (ImageView) itemView.findViewById(R.id.img_ask_expert_departmart);
            depart_name = (TextView) itemView.findViewById(R.id.item_ask_expert_title);

        }
    }
}
