/*
 * Payment prompt dialog for point-to-point video. onCreate inflates tip_dialog and wires two
 * buttons: wait closes the dialog, and recharge starts an activity that is looked up by class
 * name. The views exist only after onCreate has run, so show() must come before setTipTile.
 */
package com.netease.nim.avchatkit.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nim.avchatkit.R;

/**
 * desc 点对点视频时，计费提示框
 */

public class TipDialog extends Dialog {
    /**
     * Builds the recharge Intent and, cast to Activity, starts it, so callers must pass an
     * Activity.
     */
    private Context context;
    private Button wait;
    private Button btnRecharge;
    private TextView  prompt_title;
    private Class<?> rechargeClass;

    public TipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_dialog);
        // Runs after setContentView, because findViewById returns null before the layout is set.
        initView();
        addListener();

    }

    private void addListener() {
        wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    // Looks up the class again on each click, and the dialog stays open after launching.
    btnRecharge.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                rechargeClass = Class.forName("com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(context, rechargeClass);
            ((Activity) context).startActivity(intent);

        }
    });
    }

    private void initView() {
        wait = (Button) findViewById(R.id.btn_dialog_wait);
        btnRecharge = (Button)findViewById(R.id.btn_go_recharge);
        prompt_title = (TextView)findViewById(R.id.tv_prompt_title);
    }
   /**
    * Works only after initView has set prompt_title.
    */
   public void setTipTile(String tipt){
      prompt_title.setText(tipt);
   }


}
