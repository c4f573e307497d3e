/*
 * Dialog with two action buttons, a close icon and a settable tip line. onCreate inflates the
 * layout, then binds the views and attaches listeners. The view_mode_que_ren_zhifu and
 * view_mode_quxiao buttons forward to the IViewMode callback without dismissing, while the close
 * icon only dismisses. setiViewMode must be set before either button is tapped.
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

public class ViewModeDialog extends Dialog {
    private Context context;
    TextView view_mode_title;
    Button view_mode_que_ren_zhifu;
    Button view_mode_quxiao;
    ImageView exitDialogId;
    private TextView bottom_bsb_tip;

    public ViewModeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_view_mode_dialog);
        initView();
        addListener();

    }

    private void initView() {
        view_mode_title = (TextView) findViewById(R.id.view_mode_title);
        view_mode_que_ren_zhifu = (Button) findViewById(R.id.view_mode_que_ren_zhifu);
        view_mode_quxiao = (Button) findViewById(R.id.view_mode_quxiao);
        exitDialogId = (ImageView) findViewById(R.id.exit_dialog_id);
        bottom_bsb_tip = (TextView) findViewById(R.id.bottom_bsb_tip);
    }

    private void addListener() {
        // The dialog stays open here, so closing it is left to the callback.
        view_mode_que_ren_zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iViewMode.ViewModeZhiFu();
            }
        });
        view_mode_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iViewMode.ViewModeQuXiao();
            }
        });
        exitDialogId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Works only after onCreate has bound bottom_bsb_tip; called earlier, the field is still null.
     */
    public void setBottomBsbNum(String num2) {
        bottom_bsb_tip.setText(num2);

    }

    /**
     * Read at click time, so it can be replaced while the dialog is showing.
     */
    IViewMode iViewMode;

    public void setiViewMode(IViewMode iViewMode) {
        this.iViewMode = iViewMode;
    }

    public interface IViewMode {
        void ViewModeZhiFu();

        void ViewModeQuXiao();
    }
}
