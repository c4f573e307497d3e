/*
 * Bottom-anchored hint dialog whose content comes entirely from its layout; its only interaction
 * is a close icon that dismisses it.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.rennorex.doctoranswer.R;

public class SubjectHintDialog extends Dialog{
    private ImageView iv_hint_close;
    public SubjectHintDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_hint);
        // Gravity BOTTOM pins the MyDialog2-styled window to the lower edge of the screen.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        iv_hint_close=(ImageView)findViewById(R.id.iv_hint_close);
        iv_hint_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
