/*
 * Shows one expert's profile, lets the user pick 1, 5 or 10 as a reward amount and checks that
 * amount against the virtual balance passed to the constructor. setExpertBean must be called
 * before show(), because onCreate reads the expert data at once, and setiChooseMoney must be
 * called before the send button or recharge link is tapped. Each change of amount reruns
 * configVirtualMoney, which swaps between the normal send button with a balance line and a locked
 * button with a recharge row. Send reports the amount through IChooseMoney and closes the dialog;
 * the recharge link reports through the same listener and leaves the dialog open.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.RewardInfoEntity;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;

/**
 *
 * 支付对话框
 */
public class RewardDialog extends Dialog {
    //单选   1元  5 元  10元
    RadioGroup rg_dialog_reward_money;
    //退出控件
    ImageView iv_dialog_reward_close;
    //头像
    ImageView iv_dialog_reward_head;
    //姓名
    TextView tv_dialog_reward_name;
    //职位
    TextView tv_dialog_reward_title;
    //医院
    TextView tv_dialog_reward_hospital;
    //科室
    TextView tv_dialog_reward_department;
    //等级
    TextView tv_dialog_reward_leve;
    //奖励按钮
    Button btn_dialog_reward_send;
    //  填充数据
    RewardInfoEntity.DataBean.ExpertBean expertBean;
    //发红包回调
    IChooseMoney iChooseMoney;
    //钱数  默认  5元
    int money;

    Context context;
    TextView bsb_num_tv;
    LinearLayout chongzhi_ll;
    TextView bsb_chongzhi_tv;
    Button btn_dialog_lock_reward_send;
    /**
     * Balance in the virtual currency, fixed at construction; configVirtualMoney compares every
     * chosen amount against it.
     */
    int virtualMoney;

    public RewardDialog(@NonNull Context context,int virtualMoney) {
        super(context, R.style.MyDialog2);
        this.context=context;
        this.virtualMoney=virtualMoney;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_reward);
        // Set before configVirtualMoney runs, so the first balance check uses 5.
        money=5;//手动设置  默认为5
        initView();
        initData();
        // Runs after initView because it toggles views that initView finds; for example,
        // virtualMoney 3 with the default 5 opens the dialog in the locked state.
        configVirtualMoney(money);


    }

    private void initView() {
        rg_dialog_reward_money = (RadioGroup) findViewById(R.id.rg_dialog_reward_money);
        iv_dialog_reward_close = (ImageView) findViewById(R.id.iv_dialog_reward_close);
        iv_dialog_reward_head = (ImageView) findViewById(R.id.iv_dialog_reward_head);
        tv_dialog_reward_name = (TextView) findViewById(R.id.tv_dialog_reward_name);
        tv_dialog_reward_title = (TextView) findViewById(R.id.tv_dialog_reward_title);
        tv_dialog_reward_hospital = (TextView) findViewById(R.id.tv_dialog_reward_hospital);
        tv_dialog_reward_department = (TextView) findViewById(R.id.tv_dialog_reward_department);
        tv_dialog_reward_leve = (TextView) findViewById(R.id.tv_dialog_reward_leve);
        btn_dialog_reward_send = (Button) findViewById(R.id.btn_dialog_reward_send);
        //锁死状态（余额不足时候的状态）
        btn_dialog_lock_reward_send = findViewById(R.id.btn_dialog_lock_reward_send);
        bsb_num_tv = findViewById(R.id.bsb_num_tv);
        chongzhi_ll=findViewById(R.id.chongzhi_ll);
        bsb_chongzhi_tv=findViewById(R.id.bsb_chongzhi_tv);

    }

    private void initData() {
        //设置头像
        String sexStr = expertBean.getSex();
        // Passes the picture and sex to the helper, which fills the avatar view; expertBean must
        // already be set or this method throws a NullPointerException.
        SetDefaultHeaderUtil.setDefaultHeader(context, expertBean.getHeadportrait(), sexStr, iv_dialog_reward_head);
        //设置姓名
        tv_dialog_reward_name.setText(expertBean.getExpertname());
        //职位
        tv_dialog_reward_title.setText(expertBean.getTeachingjobtitle());
        //医院
        tv_dialog_reward_hospital.setText(expertBean.getThehospital());
        //科室
        tv_dialog_reward_department.setText(expertBean.getThedepartment());
        //等级
        tv_dialog_reward_leve.setText(expertBean.getTechnicaltitles());


        //选择监听
        rg_dialog_reward_money.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedid) {
                // Maps the checked radio id to the amount; an id matching none of the three leaves
                // money as it was.
                if(R.id.btn_dialog_reward1 == checkedid){
                    money = 1;
                }else if(R.id.btn_dialog_reward5 == checkedid){
                    money = 5;
                }else if(R.id.btn_dialog_reward10 == checkedid){
                    money = 10;
                }
                // Rechecks on every change: with virtualMoney 3, choosing 1 shows the send button
                // and choosing 10 locks it.
                configVirtualMoney(money);
            }
        });

        // This button is visible only when the balance covers the amount; it reports the whole
        // amount (1, 5 or 10) before dismissing.
        btn_dialog_reward_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择的金钱
                iChooseMoney.chooseMoney(money);
                dismiss();
            }
        });
        iv_dialog_reward_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The dialog stays open after the recharge callback, and the balance check here still uses
        // the constructor's virtualMoney.
        bsb_chongzhi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里实现充值方法
                iChooseMoney.getRecharge();
            }
        });

    }

    public void setExpertBean(RewardInfoEntity.DataBean.ExpertBean expertBean){
        this.expertBean = expertBean;
    }

    public void setiChooseMoney(IChooseMoney iChooseMoney) {
        this.iChooseMoney = iChooseMoney;
    }


    public interface IChooseMoney{
//        选择钱
        public void chooseMoney(int money);

//        充值
        public void getRecharge();
    }

    /**
     * Equal counts as enough, so virtualMoney 5 with amount 5 takes the first branch. INVISIBLE
     * rather than GONE keeps the hidden button's space, so the two send buttons can swap in place.
     */
    private void configVirtualMoney(int rechargeMoney) {
        if (virtualMoney >= rechargeMoney){
            bsb_num_tv.setVisibility(View.VISIBLE);
            chongzhi_ll.setVisibility(View.GONE);
            btn_dialog_reward_send.setVisibility(View.VISIBLE);
            btn_dialog_lock_reward_send.setVisibility(View.INVISIBLE);
            // Only the sufficient branch writes the balance text; for example, virtualMoney 8
            // gives "你还有8个暖币".
            bsb_num_tv.setText("你还有"+virtualMoney+"个暖币");
        }else {
            bsb_num_tv.setVisibility(View.GONE);
            chongzhi_ll.setVisibility(View.VISIBLE);
            btn_dialog_reward_send.setVisibility(View.INVISIBLE);
            btn_dialog_lock_reward_send.setVisibility(View.VISIBLE);
        }
    }
}
