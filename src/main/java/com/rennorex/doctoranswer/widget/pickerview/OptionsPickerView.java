/*
 * A picker built only through Builder, which carries the context, the selection listener and a
 * title. The constructor inflates the options layout into the base class's contentContainer, tags
 * the submit and cancel buttons and wraps the options view in a WheelOptions. setPicker then feeds
 * it linked first-level and second-level lists. Either button dismisses the picker, and only
 * submit reports the chosen positions.
 */
package com.rennorex.doctoranswer.widget.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.pickerview.view.BasePickerView;
import com.rennorex.doctoranswer.widget.pickerview.view.WheelOptions;

import java.util.List;

/**
 * 条件选择器：底部弹出，顶部“取消/标题/确定”，下面是二级联动的滚轮；点确定回调各级选中位置
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    /**
     * The tags let one onClick tell the two buttons apart.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final OnOptionsSelectListener optionsSelectListener;
    private final WheelOptions<T> wheelOptions;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        optionsSelectListener = builder.optionsSelectListener;
        initViews(null, defaultBackgroundColor());
        setOutSideCancelable(true);
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        View submit = findViewById(R.id.btnSubmit);
        View cancel = findViewById(R.id.btnCancel);
        submit.setTag(TAG_SUBMIT);
        cancel.setTag(TAG_CANCEL);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(builder.titleText);
        wheelOptions = new WheelOptions<>(findViewById(R.id.optionspicker), 18);
    }

    /** 二级联动：options2Items.get(i) 是第一级第 i 项对应的第二级列表 */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        wheelOptions.setPicker(options1Items, options2Items);
    }

    @Override
    public void onClick(View v) {
        // Submit reports the first three entries of getCurrentItems(), and the view argument is
        // always null here. Cancel skips the report and only dismisses.
        if (TAG_SUBMIT.equals(v.getTag()) && optionsSelectListener != null) {
            int[] selected = wheelOptions.getCurrentItems();
            optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        /**
         * Defaults to an empty string, so the constructor's setText gets a non-null title when
         * setTitleText is never called.
         */
        private String titleText = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
