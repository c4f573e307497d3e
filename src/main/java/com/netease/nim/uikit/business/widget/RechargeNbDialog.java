/*
 * Shows a two-button dialog. One button closes it. The other looks up a recharge activity class by
 * name at click time and starts it from the hosting context. The view lookup in onCreate must run
 * before listeners are attached, because addListener uses the buttons that initView finds.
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

import com.netease.nim.uikit.R;

public class RechargeNbDialog extends Dialog {
    /**
     * The recharge click casts this to Activity to start the screen, so the dialog must be built
     * with an Activity.
     */
    private final Context context;
    private Button btn_dissmiss, btn_go_recharge;
    /**
     * This is set on each recharge click by the name lookup. If a lookup fails, it keeps the value
     * from an earlier click.
     */
    private Class<?> rechargeActivityClass;

    public RechargeNbDialog(@NonNull Context context) {
        super(context, R.style.NimDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both button ids that initView looks up, or the listeners below
        // would be set on null views.
        setContentView(R.layout.layout_msg_role);
        initView();
        addListener();
    }

    private void addListener() {
        //取消
        btn_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_go_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Loading by name means this module needs no compile-time reference to the
                    // recharge screen.
                    rechargeActivityClass = Class.forName("com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity");

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, rechargeActivityClass);
                ((Activity) context).startActivity(intent);
            }
        });
    }

    private void initView() {
        btn_dissmiss = (Button) findViewById(R.id.btn_dialog_dismiss);
        btn_go_recharge = (Button) findViewById(R.id.btn_go_recharge);
    }
}
