package com.rennorex.doctoranswer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 只靠图标的按钮：把它的 contentDescription 写在图标上（白字深色描边），图标是占位图时也认得出是什么按钮
 */
public class WordImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0) {
            return;
        }
        // 字写在图标画出的范围里；图标太小写不下时，写满整个按钮
        RectF area = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (getDrawable() != null) {
            area.set(getDrawable().getBounds());
            getImageMatrix().mapRect(area);
        }
        area.offset(getPaddingLeft(), getPaddingTop());
        float sp = getResources().getDisplayMetrics().scaledDensity;
        float size = Math.min(12 * sp, Math.min(area.width() * 0.9f / word.length(), area.height() * 0.6f));
        if (size < 9 * sp) {
            area.set(0, 0, getWidth(), getHeight());
            size = Math.min(12 * sp, Math.min(area.width() * 0.95f / word.length(), area.height() * 0.7f));
        }
        paint.setTextSize(size);
        float y = area.centerY() - (paint.descent() + paint.ascent()) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 8);
        paint.setColor(0xB3000000);
        canvas.drawText(word.toString(), area.centerX(), y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(word.toString(), area.centerX(), y, paint);
    }
}
