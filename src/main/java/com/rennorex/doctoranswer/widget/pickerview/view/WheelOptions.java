/*
 * Drives two linked wheels from a list and a list of lists: the first wheel picks an entry, and
 * the second shows the sublist at that index. When the first wheel stops on a new entry, the
 * second wheel gets the new sublist and keeps its row if that row still exists. The third wheel is
 * hidden, and getCurrentItems always reports 0 for it.
 */
package com.rennorex.doctoranswer.widget.pickerview.view;

import android.view.View;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.pickerview.adapter.ArrayWheelAdapter;
import com.rennorex.doctoranswer.widget.pickerview.lib.WheelView;
import com.rennorex.doctoranswer.widget.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级联动的条件滚轮（布局里 id 为 options1、options2 的 WheelView，options3 隐藏）：
 * 第一级变化时第二级换成对应的列表，尽量保持原来的位置
 */
public class WheelOptions<T> {
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private List<? extends List<T>> options2Items;

    public WheelOptions(View view, int textSize) {
        wvOption1 = (WheelView) view.findViewById(R.id.options1);
        wvOption2 = (WheelView) view.findViewById(R.id.options2);
        view.findViewById(R.id.options3).setVisibility(View.GONE);
        wvOption1.setTextSize(textSize);
        wvOption2.setTextSize(textSize);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        this.options2Items = options2Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wvOption1.setCurrentItem(0);
        if (options2Items == null) {
            wvOption2.setVisibility(View.GONE);
            // Without second-level data the first wheel's listener is cleared, so it no longer
            // swaps the second wheel's adapter.
            wvOption1.setOnItemSelectedListener(null);
            return;
        }
        wvOption2.setVisibility(View.VISIBLE);
        wvOption2.setAdapter(new ArrayWheelAdapter<>(second(0)));
        wvOption2.setCurrentItem(0);
        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int keep = wvOption2.getCurrentItem();
                List<T> items = second(index);
                wvOption2.setAdapter(new ArrayWheelAdapter<>(items));
                // The old row is clamped to the new list: row 5 with 3 items becomes 2, and an
                // empty list gives 0.
                wvOption2.setCurrentItem(Math.max(0, Math.min(keep, items.size() - 1)));
            }
        });
    }

    private List<T> second(int index) {
        // A missing or null sublist shows as an empty wheel.
        if (index >= 0 && index < options2Items.size() && options2Items.get(index) != null) {
            return options2Items.get(index);
        }
        return new ArrayList<>();
    }

    /** 两级的选中位置，第三级总为 0 */
    public int[] getCurrentItems() {
        int second = wvOption2.getVisibility() == View.VISIBLE ? wvOption2.getCurrentItem() : 0;
        return new int[]{wvOption1.getCurrentItem(), second, 0};
    }
}
