/*
 * Sets an EditText hint whose whole text is drawn at sizeDp. The true flag of AbsoluteSizeSpan
 * makes the size density-independent pixels, and wrapping in a SpannedString leaves the size of
 * typed text unchanged.
 */
package com.rennorex.doctoranswer.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * 设置输入框提示文字的大小
 */
public class EditUtil {
    public static void setHintSize(EditText editText, String hint, int sizeDp) {
        SpannableString ss = new SpannableString(hint);
        ss.setSpan(new AbsoluteSizeSpan(sizeDp, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
}
