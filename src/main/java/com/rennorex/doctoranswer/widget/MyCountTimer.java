/*
 * Counts down 60 seconds in one-second ticks, showing the seconds left on the given TextView and
 * keeping it disabled until the end, then re-enabling it with the retry text. The optional color
 * resources are applied on each tick and on finish. The static isStart flag is shared by every
 * instance and records whether a countdown is running.
 */
package com.rennorex.doctoranswer.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的倒计时，60秒内不可再次获取
 */
public class MyCountTimer extends CountDownTimer {
    public static boolean isStart;
    private final TextView textView;
    private int countingTextColor;
    private int finishTextColor;

    public MyCountTimer(TextView textView) {
        // 60 * 1000 ms in total, with onTick called every 1000 ms.
        super(60 * 1000, 1000);
        this.textView = textView;
    }

    /**
     * @param countingTextColor 倒计时中的文字颜色
     * @param finishTextColor   倒计时结束后的文字颜色
     */
    public MyCountTimer(TextView textView, int countingTextColor, int finishTextColor) {
        this(textView);
        this.countingTextColor = countingTextColor;
        this.finishTextColor = finishTextColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isStart = true;
        textView.setEnabled(false);
        // Integer division truncates, so 59980 ms left shows as 59.
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
        // 0 means no color was given, because the one-argument constructor leaves both colors at
        // their default of 0.
        if (countingTextColor != 0) {
            textView.setTextColor(textView.getResources().getColorStateList(countingTextColor));
        }
    }

    @Override
    public void onFinish() {
        isStart = false;
        textView.setEnabled(true);
        textView.setText("重新获取验证码");
        if (finishTextColor != 0) {
            textView.setTextColor(textView.getResources().getColor(finishTextColor));
        }
    }
}
