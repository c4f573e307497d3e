/*
 * Shows a dialog telling the user they lack a permission. One button closes it. The other looks up
 * a membership activity class by name and starts it from the hosting context. onCreate finds the
 * views and then attaches the listeners. Callers can change the title text through
 * setNoPressionTitle.
 */
package com.netease.nim.uikit.business.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class UserPermissionDialog extends Dialog {
    /**
     * The promotion click casts this to Activity, so the dialog must be built with an Activity.
     */
    private Context context;
    private Button btn_cancle;
    private Button btn_promotion;
    private TextView no_premission_title;

    public UserPermissionDialog(@NonNull Context context) {
        super(context, R.style.NimDialog);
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
            // This lives on the listener, so it is resolved again on every click rather than once
            // per dialog.
            private Class<?> memberShipService;

            @Override
            public void onClick(View v) {
                try {
                    // Loading by name at click time means this module needs no compile-time
                    // reference to the membership screen.
                    memberShipService = Class.forName("com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity");

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, memberShipService);
                ((Activity) context).startActivity(intent);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        btn_cancle = (Button) findViewById(R.id.btn_cancle);
        // The promotion button is bound to the btn_go_live_up id in the layout.
        btn_promotion = (Button) findViewById(R.id.btn_go_live_up);
        no_premission_title = (TextView) findViewById(R.id.no_premission_title);
    }

    /**
     * Call this only after onCreate has run, for example after show(). The title view is looked up
     * there and stays null until then.
     */
    public void setNoPressionTitle(String mNoPressionTitle) {
        no_premission_title.setText(mNoPressionTitle);
    }
}
