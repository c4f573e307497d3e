/*
 * Draws a numeric EditText as a rounded box split into six cells, with one filled dot per typed
 * digit instead of the text, and keeps the cursor pinned at the end. Every text change triggers a
 * redraw. When the text reaches six characters and a listener is set, the digits go to
 * inputFinished if no compare password is set, otherwise to onEqual or onDifference. The listener
 * is set through setComparePassword(onPasswordListener) and the compare value through
 * setComparePassword(String); cleanPsd empties the field for the next round.
 */
package com.rennorex.doctoranswer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 6 位数字支付密码输入框：画成 6 个格子，每输入一位显示一个圆点。
 * 输满 6 位时：没有设置比较密码则回调 inputFinished，设置了则回调 onEqual 或 onDifference
 */
public class PayPsdInputView extends AppCompatEditText {
    private static final int MAX_COUNT = 6;

    private Paint borderPaint;
    private Paint dividerPaint;
    private Paint dotPaint;
    private final RectF rectF = new RectF();

    private float borderWidth;
    private float radius;
    private float dotRadius;

    /**
     * 用来比较的密码（如第一次输入的密码），为空时只回调 inputFinished
     */
    private String mComparePassword;
    private onPasswordListener mListener;

    public PayPsdInputView(Context context) {
        super(context);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayPsdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Sizes are dp scaled to pixels: at density 3 the border is 3 px, the corner radius 12 px
        // and the dot radius 15 px.
        float density = getResources().getDisplayMetrics().density;
        borderWidth = density;
        radius = 4 * density;
        dotRadius = 5 * density;

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.parseColor("#d5d5e0"));

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(borderWidth);
        dividerPaint.setColor(Color.parseColor("#d5d5e0"));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));

        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at MAX_COUNT characters, so a seventh digit is dropped
        // instead of being drawn or reported.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不画文字，只画格子和圆点
        float half = borderWidth / 2;
        int width = getWidth();
        int height = getHeight();
        // The border is inset by half its stroke width because a stroke is centred on its path;
        // without the inset, half of the outer line would be clipped at the view edges.
        rectF.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rectF, radius, radius, borderPaint);

        // Example: a 600 px wide view gives 100 px cells, dividers at x = 100, 200, 300, 400 and
        // 500, and dot centres at 50, 150, 250 and so on.
        float cellWidth = (float) width / MAX_COUNT;
        for (int i = 1; i < MAX_COUNT; i++) {
            float x = cellWidth * i;
            canvas.drawLine(x, 0, x, height, dividerPaint);
        }

        int length = getText() == null ? 0 : getText().length();
        float cy = height / 2f;
        for (int i = 0; i < length && i < MAX_COUNT; i++) {
            float cx = cellWidth * i + cellWidth / 2;
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在最后
        int length = getText() == null ? 0 : getText().length();
        // setSelection is only called when the selection has left the end. The callback it causes
        // then finds both ends equal to length, so this does not recurse.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会走到这里，此时还没有监听
        if (text != null && text.length() == MAX_COUNT && mListener != null) {
            String psd = text.toString();
            if (TextUtils.isEmpty(mComparePassword)) {
                mListener.inputFinished(psd);
            } else if (TextUtils.equals(mComparePassword, psd)) {
                mListener.onEqual(psd);
            } else {
                mListener.onDifference(mComparePassword, psd);
            }
        }
        // Redraws so the number of dots follows every insert or delete.
        invalidate();
    }

    /**
     * 清空已输入的密码
     */
    public void cleanPsd() {
        setText("");
    }

    /**
     * 设置输入监听
     */
    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    /**
     * 设置用来比较的密码，传空字符串则不再比较
     */
    public void setComparePassword(String comparePassword) {
        mComparePassword = comparePassword;
    }

    /**
     * 获取当前输入的密码；传入的监听不会替换已设置的监听
     */
    public String getPasswordString(onPasswordListener listener) {
        return getText() == null ? "" : getText().toString().trim();
    }

    public interface onPasswordListener {
        /**
         * 与比较的密码不一致
         */
        void onDifference(String oldPsd, String newPsd);

        /**
         * 与比较的密码一致
         */
        void onEqual(String psd);

        /**
         * 输满 6 位（没有比较的密码时）
         */
        void inputFinished(String inputPsd);
    }
}
