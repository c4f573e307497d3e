/*
 * Tells the user they lack a permission and offers to open the membership service screen or to
 * cancel. The promotion button starts MembershipServiceActivity and leaves this dialog open; only
 * cancel dismisses it.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity;

public class NoPromotionDialog extends Dialog {

    /**
     * Must be an Activity, since the promotion tap casts it in order to start the membership
     * screen.
     */
    private Context context;
    private Button btn_promotion;
    private Button btn_cancle;
    private TextView no_premission_title;

    public NoPromotionDialog(@NonNull Context context) {
        super(context,R.style.MyDialog2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_permission_dialog);
        initView();
        addListener();
    }

    private void addListener() {

        btn_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog stays open after this; closing it is left to the cancel button or the
                // caller.
                Intent intent = new Intent(context, MembershipServiceActivity.class);
                ((Activity)context).startActivity(intent);
            }
        });

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView() {
        btn_cancle = (Button) findViewById(R.id.btn_cancle);
        btn_promotion = (Button) findViewById(R.id.btn_go_live_up);
        no_premission_title = (TextView) findViewById(R.id.no_premission_title);
    }

    /**
     * The title view is looked up in onCreate, so this works only after the dialog has been shown
     * once.
     */
    public void setNoPressionTitle(String title){
        no_premission_title.setText(title);
    }
}
