/*
 * Draws the image into an offscreen bitmap through the normal ImageView drawing, so scaleType and
 * the image matrix still apply. It then paints that bitmap onto the real canvas as a circle
 * filling the padded content area. The bitmap, its canvas and the shader are made once and rebuilt
 * only when the view size changes.
 */
package com.rennorex.doctoranswer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：按 scaleType 画好图片后裁成圆形
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap buffer;
    private Canvas bufferCanvas;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn without a drawable or before layout gives the view a size, which also
        // keeps createBitmap from getting a zero dimension.
        if (getDrawable() == null || width <= 0 || height <= 0) {
            return;
        }
        if (buffer == null || buffer.getWidth() != width || buffer.getHeight() != height) {
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
            // The shader wraps the buffer itself, so later redraws into the buffer show through
            // the same paint without a new shader.
            bitmapPaint.setShader(new BitmapShader(buffer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // 先把图片按 ImageView 自己的方式画到缓存里，再用它填充圆形
        buffer.eraseColor(0);
        super.onDraw(bufferCanvas);

        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        // The diameter is the shorter content side. A 200x150 view with 10 px padding on every
        // side has a 180x130 content area, radius 65 and centre (100, 75).
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }
}
