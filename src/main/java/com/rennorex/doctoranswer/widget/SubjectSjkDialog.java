/*
 * Bottom-anchored dialog with a close icon and one action button whose tap is forwarded to an
 * OnSongJianKangClick that the caller registers.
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

import com.rennorex.doctoranswer.R;

public class SubjectSjkDialog extends Dialog {
    private ImageView iv_ztb_close;
    /**
     * Register through setOnSongJianKangClick before the button can be tapped, since the handler
     * calls it directly. The dialog stays open after the tap unless the callback dismisses it.
     */
    OnSongJianKangClick onSongJianKangClick;
    public SubjectSjkDialog(@NonNull Context context) {
        super(context, R.style.SongGeiTa);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_sjk);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        iv_ztb_close=(ImageView)findViewById(R.id.iv_ztb_close);
        iv_ztb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Kept local because the button is only needed to attach its listener.
        Button song_jian_kang_but=(Button)findViewById(R.id.song_jian_kang_but);
        song_jian_kang_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSongJianKangClick.onSongJianKang();
            }
        });
    }
    public interface OnSongJianKangClick{
        void onSongJianKang();
    }
    public void setOnSongJianKangClick(OnSongJianKangClick onSongJianKangClick){
        this.onSongJianKangClick=onSongJianKangClick;
    }
}
