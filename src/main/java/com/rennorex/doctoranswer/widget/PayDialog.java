/*
 * Shows an amount with a caller-supplied prefix and two selectable payment cards, then hands the
 * amount and the chosen card to a callback. The constructor stores the amount and prefix, and
 * onCreate binds the views and routes every click to onClick. Tapping a card highlights it, resets
 * the other card, enables the send button and records payType. The send button dismisses the
 * dialog and passes money and payType to the PayMoney listener, which must be set with
 * setOnPayMoney before that button is pressed.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.R;

/**
 *
 * 支付方式选择
 */
public class PayDialog extends Dialog implements View.OnClickListener {

    //金钱
    double money;
    //选择的支付方式
    private int payType;
    /**
     * Receives the final amount and payType when the send button is pressed; it stays null until
     * setOnPayMoney is called.
     */
    private PayMoney payMoney;

    TextView tv_pay_yuan;
    //退出控件
    ImageView iv_dialog_reward_close;
    private CardView zfbCardView;
    private CardView wxCardView;
    private Button button;
    TextView tvPayZfb;
    TextView tvPayWx;
    ImageView ivPayZfb;
    ImageView ivPayWx;
    private String payStr;
    private String parduct_id;

    public PayDialog(@NonNull Context context, double money,String payStr) {
        super(context, R.style.MyDialog2);
        this.money = money;
        this.payStr = payStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_pay);


        tv_pay_yuan = (TextView) findViewById(R.id.tv_pay_yuan);
        iv_dialog_reward_close = (ImageView) findViewById(R.id.iv_dialog_reward_close);

        // The double is appended with Java's default formatting, so prefix "X" and money 10 give
        // "X10.0元", while 9.9 gives "X9.9元".
        tv_pay_yuan.setText(payStr+money+"元");
        zfbCardView = (CardView) findViewById(R.id.cv_pay_zfb);
        wxCardView = (CardView) findViewById(R.id.cv_pay_wx);
        button = (Button) findViewById(R.id.btn_dialog_reward_send);

        tvPayZfb = (TextView) findViewById(R.id.tv_pay_zfb);
        tvPayWx = (TextView) findViewById(R.id.tv_pay_wx);

        ivPayZfb = (ImageView)findViewById(R.id.iv_pay_zfb);
        ivPayWx = (ImageView)findViewById(R.id.iv_pay_wx);


        // This class is the single listener for all four clickable views, and onClick tells them
        // apart by view id.
        iv_dialog_reward_close.setOnClickListener(this);
        zfbCardView.setOnClickListener(this);
        wxCardView.setOnClickListener(this);
        button.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_dialog_reward_send://支持
                // Dismisses first, then reports; payType is still 0 here if neither card was
                // tapped, since int fields default to 0.
                dismiss();
                payMoney.onPayMoney(money, payType);
                break;
            case R.id.iv_dialog_reward_close://退出dialog
                dismiss();
                break;
            case R.id.cv_pay_wx://选择支付方式
                // Selecting the wx card puts the zfb card back to its unselected look (white
                // background, color_6a text, normal icon) and gives the wx card the selected look
                // (color_dc background, white text, white icon).
                zfbCardView.setCardBackgroundColor(App.getContext().getResources().getColor(R.color.white));
                ivPayZfb.setBackgroundResource(R.mipmap.zhifubao);
                tvPayZfb.setTextColor(App.getContext().getResources().getColor(R.color.color_6a));

                wxCardView.setCardBackgroundColor(App.getContext().getResources().getColor(R.color.color_dc));
                ivPayWx.setBackgroundResource(R.mipmap.weichat_white);
                tvPayWx.setTextColor(App.getContext().getResources().getColor(R.color.white));

                // Every card selection enables the send button, so before any tap its enabled
                // state comes only from the layout.
                button.setEnabled(true);
                button.setBackgroundDrawable(App.getContext().getResources().
                        getDrawable(R.drawable.d_but_blue_bg_nor_pre));

                // 1 marks the wx card and the zfb branch below stores 2; PayMoney receives this
                // value unchanged.
                payType = 1;
                break;
            case R.id.cv_pay_zfb:

                // Mirror of the wx branch with the roles of the two cards swapped.
                zfbCardView.setCardBackgroundColor(App.getContext().getResources().getColor(R.color.color_dc));
                ivPayZfb.setBackgroundResource(R.mipmap.zhifubao_white);
                tvPayZfb.setTextColor(App.getContext().getResources().getColor(R.color.white));

                wxCardView.setCardBackgroundColor(App.getContext().getResources().getColor(R.color.white));
                ivPayWx.setBackgroundResource(R.mipmap.weichat);
                tvPayWx.setTextColor(App.getContext().getResources().getColor(R.color.color_6a));

                button.setEnabled(true);
                button.setBackgroundDrawable(App.getContext().getResources().
                        getDrawable(R.drawable.d_but_blue_bg_nor_pre));


                payType = 2;
                break;
        }
    }

    public void setOnPayMoney(PayMoney payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Callback for the send button; type is 1 or 2 for the card chosen, or 0 if none was tapped.
     */
    public interface PayMoney {
        //选择的金钱
        public void onPayMoney(double money, int type);
    }

}
