/*
 * Builds a date-and-time picker that slides up over the screen and drives the wheels under the id
 * timepicker through a WheelTime. The Builder only gathers settings, and the private constructor
 * applies them in a fixed order. First BasePickerView.initViews creates the overlay and content
 * container. Then the default or custom layout is inflated into that container, and WheelTime gets
 * its range, initial date, labels and divider color. With the default layout the submit button
 * hands the selected Date to OnTimeSelectListener and both buttons dismiss the picker; with a
 * custom layout the caller must invoke returnData itself.
 */
package com.rennorex.doctoranswer.widget.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.pickerview.listener.CustomListener;
import com.rennorex.doctoranswer.widget.pickerview.view.BasePickerView;
import com.rennorex.doctoranswer.widget.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：默认布局带“取消/确定”栏；setLayoutRes 可换成自己的布局（需含 id 为 timepicker 的
 * 滚轮区，见 pickerview_time），此时由外部调用 returnData() 取选中的时间
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final OnTimeSelectListener timeSelectListener;
    private final WheelTime wheelTime;

    private TimePickerView(Builder builder) {
        super(builder.context);
        timeSelectListener = builder.timeSelectListener;
        // initViews must run first, because it creates the rootView and contentContainer that
        // setOutSideCancelable, the inflate calls and findViewById all use.
        initViews(builder.decorView, builder.backgroundId);
        setOutSideCancelable(builder.outSideCancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (builder.customListener == null) {
            inflater.inflate(R.layout.pickerview_time, contentContainer);
            View submit = findViewById(R.id.btnSubmit);
            View cancel = findViewById(R.id.btnCancel);
            // The tags, not the view ids, tell onClick which button was pressed.
            submit.setTag(TAG_SUBMIT);
            cancel.setTag(TAG_CANCEL);
            submit.setOnClickListener(this);
            cancel.setOnClickListener(this);
            ((TextView) findViewById(R.id.tvTitle)).setText("");
        } else {
            // Inflating with a non-null root attaches the layout and returns the root, so
            // customLayout receives contentContainer itself, where the caller can look up its own
            // buttons.
            builder.customListener.customLayout(inflater.inflate(builder.layoutRes, contentContainer));
        }
        // findViewById searches only contentContainer, so whichever layout was inflated must
        // contain the timepicker view and the six wheel ids that WheelTime looks up.
        wheelTime = new WheelTime(findViewById(R.id.timepicker), builder.type, builder.contentSize);
        // The range is set before setPicker, which clamps the initial date to it and builds the
        // year wheel from it.
        wheelTime.setRangDate(builder.startDate, builder.endDate);
        wheelTime.setPicker(builder.date != null ? builder.date : Calendar.getInstance());
        wheelTime.setLabels(builder.labelYear, builder.labelMonth, builder.labelDay,
                builder.labelHours, builder.labelMinutes, builder.labelSeconds);
        // Zero means unset, so the wheels keep their own default divider color; a fully
        // transparent color cannot be chosen this way.
        if (builder.dividerColor != 0) {
            wheelTime.setDividerColor(builder.dividerColor);
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel button skips returnData and only dismisses.
        if (TAG_SUBMIT.equals(v.getTag())) {
            returnData();
        }
        dismiss();
    }

    /** 把滚轮上选中的时间交给 OnTimeSelectListener */
    public void returnData() {
        if (timeSelectListener != null) {
            // The View argument is always null here.
            timeSelectListener.onTimeSelect(wheelTime.getDate(), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        /**
         * Order is year, month, day, hour, minute, second; WheelTime reads six entries by index,
         * so a shorter array fails.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String labelYear = "年";
        private String labelMonth = "月";
        private String labelDay = "日";
        private String labelHours = "时";
        private String labelMinutes = "分";
        private String labelSeconds = "秒";
        private int dividerColor;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private ViewGroup decorView;
        /**
         * Defaults to the base class overlay, a translucent black.
         */
        private int backgroundId = defaultBackgroundColor();
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** 自定义布局，须含 id 为 timepicker 的滚轮区 */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** 年月日时分秒各自是否显示 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labelYear = year;
            labelMonth = month;
            labelDay = day;
            labelHours = hours;
            labelMinutes = mins;
            labelSeconds = seconds;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** 滚轮文字大小，单位 sp */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** 初始选中的时间，默认当前时间 */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** 选择器加入的 ViewGroup，默认 Activity 的内容区 */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        /** 遮罩颜色，0 为透明 */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
