/*
 * Offers two payment choices plus a close icon. The two buttons only forward to the IPayChoice
 * listener and leave the dialog open, so closing after a choice is up to the listener; the close
 * icon simply dismisses.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.rennorex.doctoranswer.R;

public class PayChoiceDialog extends Dialog {

    Button payChoiceNopay;
    Button payChoiceAbandon;
    ImageView exitDialogId;
    /**
     * Set through setiPayChoicee; both choice buttons call it directly, so it must be set before
     * either one is tapped.
     */
    IPayChoice iPayChoicee;

    /**
     * Views are created in onCreate on the first show, not in the constructor.
     */
    public PayChoiceDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pay_choice_dialog);
        initView();
        addListener();
    }

    private void initView() {
        payChoiceNopay = (Button) findViewById(R.id.pay_choice_nopay);
        payChoiceAbandon = (Button) findViewById(R.id.pay_choice_abandon);
        exitDialogId = (ImageView) findViewById(R.id.exit_dialog_id);
    }

    /**
     * Neither choice button dismisses the dialog; only the close icon does.
     */
    private void addListener() {
        payChoiceNopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iPayChoicee.PayChoiceNopay();
            }
        });
        payChoiceAbandon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iPayChoicee.PayChoiceAbandon();
            }
        });
        exitDialogId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setiPayChoicee(IPayChoice iPayChoicee) {
        this.iPayChoicee = iPayChoicee;
    }

    /**
     * Host callbacks, one for each choice button.
     */
    public interface IPayChoice {
        void PayChoiceNopay();

        void PayChoiceAbandon();
    }

}
