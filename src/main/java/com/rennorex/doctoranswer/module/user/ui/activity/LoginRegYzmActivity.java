/*
 * An Android screen where the user enters an SMS verification code, either to register (type 0) or
 * to reset a password (type 1). initData reads the mode, phone and login platform from the "bun"
 * bundle, and initView registers an SMS receiver whose messages are typed into the code field.
 * Reg1Presenter makes the requests: sendSms asks for a code, and userRegister or verifySms checks
 * the entered one. Results come back through the IReg1View callbacks, which branch on status
 * strings to show toasts, mark the field as wrong, or open the next screen. The submit button is
 * shown only while the field holds exactly five characters.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UpdatePhoneEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.bean.VerifySmsEntity;
import com.rennorex.doctoranswer.module.user.presenter.Reg1Presenter;
import com.rennorex.doctoranswer.module.user.view.IReg1View;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.MD5Util;
import com.rennorex.doctoranswer.utils.SMSBroadcastReceiver;
import com.rennorex.doctoranswer.utils.StatusBarUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.MyCountTimer;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;

public class LoginRegYzmActivity extends BaseActivity<IReg1View, Reg1Presenter<IReg1View>> implements IReg1View, SMSBroadcastReceiver.OnReceiveSMSListener {
    String phone;
    String yzm;
    /**
     * Mode of the screen: 0 is registration and 1 is password reset; any other value makes
     * matchingYzm show the wrong-code toast without sending a request.
     */
    private int type = 0;
    /**
     * Empty for plain phone registration, or "Wechat", "QQ" or "SinaWeibo"; matchingYzm turns it
     * into the registration mode argument.
     */
    private String loginPlatform;
    private String partercode;

    @BindView(R.id.rl_reg_yzm_login)
    RelativeLayout rlRegYzmLogin;//注册的switch
    @BindView(R.id.tv_yzm_title)
    TextView tvYzmTitle;//标题
    @BindView(R.id.tv_yzm_getyzm)
    TextView tvYzmGetyzm;//重新获取验证码
    @BindView(R.id.et_yzm_input_yzm)
    EditText etYzmInputYzm;//输入验证码
    /**
     * Only one button of this pair is visible at a time: the locked one while the code is
     * incomplete or rejected, the unlocked one once five characters are entered.
     */
    @BindView(R.id.yzm_but_lock_id)
    Button yzmButLockId;
    @BindView(R.id.yzm_but_unlock_id)
    Button yzmButUnlockId;
    @BindView(R.id.yzm_back_id)
    LinearLayout yzmBackId;
    @BindView(R.id.yzm_top_title)
    TextView yzmTopTitle;
    /**
     * Replaced on every onResume and bound to the resend text view, which it drives during the
     * countdown.
     */
    private MyCountTimer myCountTimer;

    /**
     * Passed to DialogUIUtils.dismiss as soon as a registration result arrives.
     */
    private BuildBean buildBean;
    /**
     * Registered in initView and unregistered in onDestroy; the two calls must stay paired for
     * this one instance.
     */
    private SMSBroadcastReceiver mSMSBroadcastReceiver=new SMSBroadcastReceiver();

    @Override
    protected Reg1Presenter<IReg1View> createPresent() {
        return  new Reg1Presenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_reg_yzm;
    }

    @Override
    protected void initView() {
        mSMSBroadcastReceiver.setOnReceiveSMSListener(this);
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority puts this receiver first among ordered SMS_RECEIVED receivers.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver,intentFilter);

    }

    @Override
    protected void initData() {
        mPresent.attachView(this);
        //黑色状态栏
        StatusBarUtil.darkMode(this,false);
        // The caller must put a bundle under "bun"; if it holds no "type", getInt returns 0 and
        // the screen runs in registration mode.
        Bundle bun = getIntent().getBundleExtra("bun");
        type = bun.getInt("type");
        phone = bun.getString("phone");
        loginPlatform = bun.getString("loginPlatform");
        partercode = bun.getString("partercode");

        if (type==0){
            rlRegYzmLogin.setVisibility(View.VISIBLE);
            yzmTopTitle.setText("注册");
            tvYzmTitle.setText("注册账号为"+phone);
        }else if (type==1){
            // INVISIBLE rather than GONE hides the switch-to-login link but keeps its space in the
            // layout.
            rlRegYzmLogin.setVisibility(View.INVISIBLE);
            yzmTopTitle.setText("忘记密码");
            tvYzmTitle.setText("手机号为"+phone);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        myCountTimer = new MyCountTimer(tvYzmGetyzm);
    }

    @Override
    protected void addListener() {
        yzmBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlRegYzmLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LoginForPhoneActivity.class);
                // The phone-login screen is started before finishAllActivity is called.
                ActivityUtil.finishAllActivity();
            }
        });

        etYzmInputYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The sequence holds the whole new text, so its length is the full code length and
                // not the size of the edit.
                onYzmchanged(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit resets the text colour, which clears the error colour set by
                // yzmEtGetFocus or by a status "9" result.
                etYzmInputYzm.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });
        tvYzmGetyzm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // isStart is static, so it is shared by every timer instance; it only stops the
                // countdown from restarting, and the SMS request below is sent anyway.
                if (!MyCountTimer.isStart) {
                    myCountTimer.start();
                    tvYzmGetyzm.setTextColor(R.color.color_dc);
                }
                // Every branch sends the same request: 1002, the phone, a signature, and 1. The
                // signature is MD5 of the phone followed by MD5 of "1"; for phone P it is MD5(P +
                // MD5("1")). Any type other than 0 or 1 sends nothing.
                if (type==0){
                    if ("".equals(loginPlatform)){
                        L.e("--------------"+MD5Util.MD5(phone+ MD5Util.MD5(String.valueOf(1)))+"-----");
                        mPresent.sendSms(1002,phone, MD5Util.MD5(phone+ MD5Util.MD5(String.valueOf(1))),1);
                    }else {
                        mPresent.sendSms(1002,phone, MD5Util.MD5(phone+ MD5Util.MD5(String.valueOf(1))),1);

                    }
                }else if (type==1){
                    mPresent.sendSms(1002,phone, MD5Util.MD5(phone+ MD5Util.MD5(String.valueOf(1))),1);
                }


            }
        });
        yzmButUnlockId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //匹配验证码
                matchingYzm();
            }
        });
    }

    //验证码是否正确
    private void matchingYzm() {
        // This local shadows the yzm field, and only the local is sent.
        String yzm = etYzmInputYzm.getText().toString();
        if (type==0){
          // The three third-party platforms register with mode 5 and the empty platform with mode
          // 1; any other string matches no case and sends nothing.
          switch (loginPlatform){
              case "Wechat":
                  mPresent.userRegister(1002, phone,5,yzm);
                  break;
              case "QQ":
                  mPresent.userRegister(1002, phone,5,yzm);
                  break;
              case "SinaWeibo":
                  mPresent.userRegister(1002, phone,5,yzm);
                  break;
              case "":
                  mPresent.userRegister(1002, phone,1,yzm);
                  break;
          }
        }else if (type==1){
            // Password reset checks the code with verifySms, passing 2 as the last argument.
            mPresent.verifySms(1002,phone,yzm,2);
        }else {
            yzmEtGetFocus();
            CustomToast.showMsgToast(LoginRegYzmActivity.this,"9","验证码不正确，重新输入");
        }
    }

    //验证码
    private void onYzmchanged(int len) {
        // Exactly five characters unlocks the submit button. For example, four digits keep it
        // locked, the fifth shows it, and a sixth locks it again.
        if (len == 5) {
            yzmButLockId.setVisibility(View.INVISIBLE);
            yzmButUnlockId.setVisibility(View.VISIBLE);
        } else {
            yzmButLockId.setVisibility(View.VISIBLE);
            yzmButUnlockId.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 重获验证码成功回调
     *
     * @param smsEntity 重获验证码
     */
    @Override
    public void getSms(SendSmsEntity smsEntity) {
        String status = smsEntity.getStatus();
        // Statuses "6" and "9" both show the server message; an empty or any other status is
        // ignored.
        if (!TextUtils.isEmpty(status))
            switch (status) {
                case "6":
                    CustomToast.showMsgToast(LoginRegYzmActivity.this, status, smsEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(LoginRegYzmActivity.this, status, smsEntity.getMsg());
                    break;
            }
    }

    /**
     * 验证码成功回调
     *
     * @param verifySmsEntity 验证码
     */
    @Override
    public void verifySms(VerifySmsEntity verifySmsEntity) {
        String status = verifySmsEntity.getStatus();
        // "6" opens ResetPassActivity with the phone and finishes all activities; "4" opens
        // LoginRegPassActivity and keeps this screen; "9" flags the field as yzmEtGetFocus does;
        // "0" only shows the message.
        if (!TextUtils.isEmpty(status))
            switch (status) {
                case "6":
                    ActivityUtil.startActivity(LoginRegYzmActivity.this, ResetPassActivity.class,"phone",phone);
                    ActivityUtil.finishAllActivity();
                    break;
                case "4":
                    Intent intent = new Intent(LoginRegYzmActivity.this, LoginRegPassActivity.class);
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                    break;
                case "9":
                    CustomToast.showMsgToast(LoginRegYzmActivity.this, status, verifySmsEntity.getMsg());
                    etYzmInputYzm.setTextColor(Color.parseColor("#E07861"));
                    etYzmInputYzm.setFocusable(true);
                    etYzmInputYzm.setFocusableInTouchMode(true);
                    etYzmInputYzm.requestFocus();
                    yzmButLockId.setVisibility(View.VISIBLE);
                    yzmButUnlockId.setVisibility(View.INVISIBLE);
                    break;
                case "0":
                    CustomToast.showMsgToast(LoginRegYzmActivity.this, status, verifySmsEntity.getMsg());
                    break;
            }
    }

    @Override
    public void getPhoneNameOccupy(PhoneNameOccupyEntity phoneNameOccupyEntity) {

    }

    @Override
    public void updatePhone(UpdatePhoneEntity updatePhoneEntity) {

    }

    /**
     * 注册成功回调
     *
     * @param userRegisterEntity 注册数据
     */
    @Override
    public void userRegister(UserRegisterEntity userRegisterEntity) {
        // The dialog is dismissed before the status is checked, so it closes for every result.
        DialogUIUtils.dismiss(buildBean);
        String status = userRegisterEntity.getStatus();
        if (!TextUtils.isEmpty(status))
            switch (status) {
                case "6":
                    // Status "6" moves on to the password screen only when the response carries a
                    // non-empty token; otherwise nothing happens.
                    if (!TextUtils.isEmpty(userRegisterEntity.getData().getToken())){
                        ActivityUtil.startActivity(LoginRegYzmActivity.this, LoginRegPassActivity.class,"phone",phone);
                        ActivityUtil.finishAllActivity();
                    }
                    break;
                // Unlike "6", this branch keeps this screen on the back stack.
                case "4":
                    Intent intent = new Intent(LoginRegYzmActivity.this, LoginRegPassActivity.class);
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                    break;
                case "9":
                    CustomToast.showMsgToast(LoginRegYzmActivity.this, status, userRegisterEntity.getMsg());
                    etYzmInputYzm.setTextColor(Color.parseColor("#E07861"));
                    etYzmInputYzm.setFocusable(true);
                    etYzmInputYzm.setFocusableInTouchMode(true);
                    etYzmInputYzm.requestFocus();
                    yzmButLockId.setVisibility(View.VISIBLE);
                    yzmButUnlockId.setVisibility(View.INVISIBLE);
                    break;
                case "0":
                    CustomToast.showMsgToast(LoginRegYzmActivity.this, status, userRegisterEntity.getMsg());
                    break;
            }
    }

    /**
     * Marks the code as wrong: error colour, focus back on the field, and submit locked until five
     * characters are entered again.
     */
    public void yzmEtGetFocus() {
        etYzmInputYzm.setTextColor(Color.parseColor("#E07861"));
        etYzmInputYzm.setFocusable(true);
        etYzmInputYzm.setFocusableInTouchMode(true);
        etYzmInputYzm.requestFocus();
        yzmButLockId.setVisibility(View.VISIBLE);
        yzmButUnlockId.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: detach the presenter, finish and cancel the countdown, unregister the
        // SMS receiver, and only then call super.
        mPresent.detach();
        myCountTimer.onFinish();
        myCountTimer.cancel();
        unregisterReceiver(mSMSBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onReceived(String message) {
        // The message is shown with a fixed suffix, then written into the field; setText fires the
        // text watcher, so a five-character message unlocks submit.
        CustomToast.showMsgToast(LoginRegYzmActivity.this,"6",message+"134234324234");
        etYzmInputYzm.setText(message);
    }
}
