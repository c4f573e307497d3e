/*
 * Bottom-anchored payment dialog with a close icon and a pay button. Tapping pay calls the
 * OnClickSjkPay the caller registered; the dialog itself neither dismisses nor handles payment.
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

public class SubjectSjkPayDialog extends Dialog {
    private ImageView iv_ztb_close;

    /**
     * Set through setOnClickSjkPay before the dialog is shown, because the pay handler invokes it
     * directly.
     */
    OnClickSjkPay onClickSjkPay;

    public SubjectSjkPayDialog(@NonNull Context context) {
        super(context, R.style.SongGeiTa);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_sjk_pay);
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
        // Bound locally because nothing outside onCreate needs the button.
        Button sjk_pay_but=(Button)findViewById(R.id.sjk_pay_but);
        sjk_pay_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSjkPay.onClickSjkPayMethod();
            }
        });
    }
    public interface OnClickSjkPay{
        void onClickSjkPayMethod();
    }

    public void setOnClickSjkPay(OnClickSjkPay onClickSjkPay){
        this.onClickSjkPay=onClickSjkPay;
    }
}
