/*
 * Lists the discovery page entries in a RecyclerView and passes each tap to an ItemOnClickListener
 * supplied by the caller. Every row uses the item_answer_find layout.
 */
package com.rennorex.doctoranswer.module.answer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.FaXianEntity;

import java.util.List;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

/**
 * 发现页的入口列表（common/faXianPage），点击交给 AnswerFragment.itemOnClick 按 isjump 跳转
 */

public class AnswerFragmentAdapter extends CommonAdapter<FaXianEntity.DataBean.ListBean> {

    private ItemOnClickListener itemOnClickListener;

    public AnswerFragmentAdapter(Context context, List<FaXianEntity.DataBean.ListBean> datas, ItemOnClickListener itemOnClickListener) {
        // The row layout is fixed here, so callers provide only the data list and the listener.
        super(context, R.layout.item_answer_find, datas);
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, FaXianEntity.DataBean.ListBean listBean, final int position) {
        // FaXianEntity.ListBean 目前没有字段（标题、图片、isjump、jumpurl），只按位置跳转
        holder.setOnClickListener(R.id.rl_answer_find_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing.
                if (itemOnClickListener != null) {
                    // Only the row position carries information: isjump is always 0 and jumpurl
                    // and title are always empty strings.
                    itemOnClickListener.itemOnClick(position, 0, "", "");
                }
            }
        });
    }

    public interface ItemOnClickListener {
        /**
         * Implemented by the screen hosting the list, which decides what to open for the given
         * position.
         */
        void itemOnClick(int position, int isjump, String jumpurl, String title);
    }
}
