/*
 * Shows a confirm-or-cancel dialog whose title, button labels and two optional tip lines the
 * caller fills in after creation. onCreate inflates the layout, finds the views in initView and
 * wires the clicks in addListener. The confirm and cancel buttons only forward to the RechargeBsb
 * listener, while the close icon dismisses. The setters write straight into views found in
 * onCreate, so they must be called after show() has created the dialog, and setRechargeBsb must be
 * called before either button is tapped.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;

public class RechargeBsbDialog extends Dialog{
    TextView recharge_bsb_title;

    Button recharge_bsb_but;

    Button recharge_bsb_quxiao;

    private Context context;

    ImageView exitDialogId;

    private TextView bottom_bsb_tip;

    private TextView top_bsb_tip;

    private TextView forget_psw;

    /**
     * Receives confirm and cancel taps; neither path dismisses the dialog, so the listener decides
     * whether to close it.
     */
    RechargeBsb rechargeBsb;


    public RechargeBsbDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recharge_bsb_dialog);
        // initView must run before addListener, since the listeners are attached to the views it
        // looks up.
        initView();
        addListener();

    }

    private void initView() {
        recharge_bsb_title= (TextView) findViewById(R.id.recharge_bsb_title);
        recharge_bsb_but= (Button) findViewById(R.id.recharge_bsb_but);
        recharge_bsb_quxiao= (Button) findViewById(R.id.recharge_bsb_quxiao);
        exitDialogId= (ImageView) findViewById(R.id.exit_dialog_id);
        bottom_bsb_tip= (TextView) findViewById(R.id.bottom_bsb_tip);
        top_bsb_tip = (TextView)findViewById(R.id.top_bsb_tip);
    }


    private void addListener() {
        recharge_bsb_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeBsb.getRechargeBsb();
            }
        });
        recharge_bsb_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeBsb.onClickQuXiaoButton();
            }
        });
        exitDialogId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setRechargeBsb(RechargeBsb rechargeBsb) {
        this.rechargeBsb = rechargeBsb;
    }

    public void setRechargeBsbTitle(String title){
        recharge_bsb_title.setText(title);
    }

    public void setQueRenButtonText(String title){
        recharge_bsb_but.setText(title);
    }

    public void setQuXiaoButtonText(String title){
        recharge_bsb_quxiao.setText(title);
    }

    /**
     * Reveals the bottom tip line, whose starting visibility comes from the layout, and sets its
     * text; nothing here hides it again.
     */
    public void setBottomBsbNum(String num){
        bottom_bsb_tip.setVisibility(View.VISIBLE);
        bottom_bsb_tip.setText(num);
    }

    /**
     * Same as setBottomBsbNum but for the tip line above.
     */
    public void setTopBsbNum(String num){
        top_bsb_tip.setVisibility(View.VISIBLE);
        top_bsb_tip.setText(num);
    }


    /**
     * The flag reads inverted: true hides the close icon with GONE, and false shows it.
     */
    public void setShowOrHideX(boolean b){
        if(b){
            exitDialogId.setVisibility(View.GONE);
        }else{
            exitDialogId.setVisibility(View.VISIBLE);
        }
    }

    public interface RechargeBsb {
        public void getRechargeBsb();
        public void onClickQuXiaoButton();
    }
}
