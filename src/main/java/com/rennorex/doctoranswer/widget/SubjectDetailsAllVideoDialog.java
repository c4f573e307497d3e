/*
 * Bottom-anchored payment prompt for all of a topic's videos. The caller fills in the title, bsb
 * line and button text and registers an OnClickAllVideoPay for the pay button. The close icon
 * dismisses the dialog, but the pay button does not, so the callback decides whether it closes.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;

//整个专题视频付款
public class SubjectDetailsAllVideoDialog extends Dialog{
    private TextView all_video_zhifu_dialog_title;
    private TextView all_video_zhifu_dialog_bsb;
    private Button all_video_zhifu_dialog_but;
    private ImageView iv_ztb_close;

    /**
     * Register through setOnClickAllVideoPay before the pay button can be tapped; the click
     * handler calls it without checking for null.
     */
    OnClickAllVideoPay onClickAllVideoPay;
    public SubjectDetailsAllVideoDialog(@NonNull Context context) {
        super(context, R.style.SongGeiTa);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_details_all_video);
        // Anchors the window to the bottom of the screen; its size comes from the SongGeiTa style
        // and the layout.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        initView();
        addListener();
    }

    private void initView() {
        all_video_zhifu_dialog_title=(TextView) findViewById(R.id.all_video_zhifu_dialog_title);
        all_video_zhifu_dialog_bsb=(TextView) findViewById(R.id.all_video_zhifu_dialog_bsb);
        all_video_zhifu_dialog_but=(Button) findViewById(R.id.all_video_zhifu_dialog_but);
        iv_ztb_close=(ImageView)findViewById(R.id.iv_ztb_close);
    }

    private void addListener() {
        iv_ztb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        all_video_zhifu_dialog_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAllVideoPay.onClickAllVideoPayMethod();
            }
        });
    }

    /**
     * This String overload sets the title text view rather than the window title. Like the other
     * text setters, it uses views bound in onCreate, so call it after show().
     */
    public void setTitle(String str) {
        all_video_zhifu_dialog_title.setText(str);
    }

    public void setBsbTitle(String str) {
        all_video_zhifu_dialog_bsb.setText(str);
    }

    public void setButtonTitle(String str) {
        all_video_zhifu_dialog_but.setText(str);
    }
    /**
     * Single-method callback fired by the pay button.
     */
    public interface OnClickAllVideoPay{
        void onClickAllVideoPayMethod();
    }
    public void setOnClickAllVideoPay(OnClickAllVideoPay onClickAllVideoPay){
        this.onClickAllVideoPay=onClickAllVideoPay;
    }
}
