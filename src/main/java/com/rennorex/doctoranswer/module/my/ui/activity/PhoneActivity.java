/*
 * Lets the user replace the account phone number with a new one verified by SMS code, with the
 * registration presenter making the network calls. When the code field gains focus, the typed
 * number is checked locally and then sent to the presenter to see whether it is already bound. The
 * reply's status decides whether the unlocked send-code button replaces the locked one. Tapping
 * that button starts a countdown and requests a code, and Save submits the number, the code and
 * the saved token. A status 6 reply to Save returns the number as the activity result, opens the
 * phone login screen and finishes all activities; error statuses turn the faulty field red and
 * focus it.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UpdatePhoneEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.bean.VerifySmsEntity;
import com.rennorex.doctoranswer.module.user.presenter.Reg1Presenter;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginForPhoneActivity;
import com.rennorex.doctoranswer.module.user.view.IReg1View;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.MD5Util;
import com.rennorex.doctoranswer.utils.MobileNOUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.MyCountTimer;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;

public class PhoneActivity extends BaseActivity<IReg1View, Reg1Presenter<IReg1View>> implements IReg1View {
    @BindView(R.id.phone_number_et_id)
    EditText phoneNumberEtId;
    @BindView(R.id.verify_et_id)
    EditText verifyEtId;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
    @BindView(R.id.phone_number_clear_id)
    RelativeLayout phoneNumberClearId;
    @BindView(R.id.line_id)
    View lineId;
    @BindView(R.id.change_phone_verify_but_lock)
    Button changePhoneVerifyButLock;
    @BindView(R.id.change_phone_verify_but_unlock)
    Button changePhoneVerifyButUnlock;
    @BindView(R.id.line2_id)
    View line2Id;
    /**
     * Read once in initView from shared preferences, with "0" when none is saved, and sent with
     * the phone update on Save.
     */
    private String token;
    //定时器，用来倒计时
    private MyCountTimer myCountTimer;
    /**
     * Static, so it holds the handler from the instance whose initView ran most recently; getYzm
     * posts message 1 to it after starting a countdown.
     */
    private static Handler handle;
    /**
     * Dismissed by the 0, 5, 6 and 9 branches of getPhoneNameOccupy; any other status, or an empty
     * one, leaves the loading dialog showing.
     */
    private BuildBean buildBean;//手机号验证框
    @Override
    protected Reg1Presenter<IReg1View> createPresent() {
        return new Reg1Presenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initView() {
        ((Reg1Presenter) mPresent).attachView(this);
        showRightTv();
        setRightTv("保存");
        showLeftTv();
        setLeftTv("新手机号验证页面");
        // The stored value is cast to String, so a preference saved under "token" with another
        // type makes this cast throw ClassCastException.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        // The timer runs its countdown on the unlocked send-code button with the two colors given
        // here; its static isStart flag is what getYzm checks before starting it.
        myCountTimer = new MyCountTimer(changePhoneVerifyButUnlock, R.color.c_but_f8_8d, R.color.color_8d);
        handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Arrives about ten seconds after getYzm starts a countdown: if the number no
                    // longer has exactly 11 characters, the locked button comes back in place of
                    // the unlocked one. For example, deleting one digit to leave 10 hides the
                    // send-code button.
                    case 1:
                        String phoneNumbersToString = phoneNumberEtId.getText().toString();
                        if (phoneNumbersToString.length() != 11) {
                            changePhoneVerifyButUnlock.setVisibility(View.GONE);
                            changePhoneVerifyButLock.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void addListener() {
        super.addListener();
        phoneNumberEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the clear button from two characters up, e.g. length 1 hides it and length
                // 2 shows it.
                onPhonechanged(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the number empties the code field, so a code typed for the previous
                // number is not submitted with the new one, and resets the red error color.
                verifyEtId.setText("");
                phoneNumberEtId.setTextColor(Color.parseColor("#6a6a7c"));
            }
        });
        phoneNumberEtId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus applies the same two-character rule to the clear button; losing
                // focus always hides it.
                if (hasFocus) {
                    showSoftInput(v);
                    if (phoneNumberEtId.getText().toString().length() >= 2) {
                        phoneNumberClearId.setVisibility(View.VISIBLE);
                    } else {
                        phoneNumberClearId.setVisibility(View.INVISIBLE);
                    }
                } else {
                    phoneNumberClearId.setVisibility(View.INVISIBLE);
                }
            }
        });
        verifyEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets the red color that updatePhone applies when the server rejects the code.
                verifyEtId.setTextColor(Color.parseColor("#6a6a7c"));
            }
        });
        verifyEtId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput(v);
                    // Entering the code field is where the number is checked. An invalid number
                    // shows a toast, turns red and takes focus back to the number field. A valid
                    // one starts the bound-number request and shows a loading dialog.
                    boolean mobileNO = MobileNOUtil.isMobileNO(phoneNumberEtId.getText().toString());
                    if (!mobileNO) {
                        CustomToast.showMsgToast(PhoneActivity.this, "9", "手机号格式不正确");
                        phoneNumberEtId.setTextColor(Color.parseColor("#E07861"));
                        phoneNumberEtId.setFocusable(true);
                        phoneNumberEtId.setFocusableInTouchMode(true);
                        phoneNumberEtId.requestFocus();
                    } else {
                        ((Reg1Presenter) mPresent).getPhoneNameOccupy(1002, 5, phoneNumberEtId.getText().toString());
                        //网络请求判断手机号是否被绑定
                        buildBean = DialogUIUtils.showLoading(PhoneActivity.this, "手机号验证", true, false, false, true);
                        buildBean.show();
                    }
                }
            }
        });


    }


    private void onPhonechanged(int length) {

        if (length >=2 ) {
            phoneNumberClearId.setVisibility(View.VISIBLE);

        } else {
            phoneNumberClearId.setVisibility(View.INVISIBLE);
        }
    }


//   验证码
    @Override
    public void getSms(SendSmsEntity smsEntity) {
        // Status "0" exits the app, "6" and "9" show the reply's message in a toast with that
        // status, and any other or empty status does nothing.
        String status = smsEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    //退出
                    ExitAppUtil.exitApp(this);
                    break;
                case "6":
                    CustomToast.showMsgToast(this,status,smsEntity.getMsg());
                    break;
                case "9":
//                    出错Toast提示
                    CustomToast.showMsgToast(this,status,smsEntity.getMsg());
                    break;
            }
        }
    }

    /**
     * Left empty: on this screen the code reaches the server only through updatePhone on Save.
     */
    @Override
    public void verifySms(VerifySmsEntity verifySmsEntity) {

    }

    @Override
    public void getPhoneNameOccupy(PhoneNameOccupyEntity phoneNameOccupyEntity) {


        // Reply to the bound-number check started when the code field gained focus.
        String status = phoneNameOccupyEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    DialogUIUtils.dismiss(buildBean);
                    //退出
                    ExitAppUtil.exitApp(this);
                    break;
                case "6":
                    // Status 6 waits 500 ms on a background thread and then swaps the locked
                    // button for the unlocked one. The view changes go through runOnUiThread
                    // because views may only be touched on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        changePhoneVerifyButLock.setVisibility(View.GONE);
                                        changePhoneVerifyButUnlock.setVisibility(View.VISIBLE);
                                        DialogUIUtils.dismiss(buildBean);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case "5":
                    //手机号已被注册;
                    DialogUIUtils.dismiss(buildBean);
                    // Passes "9" to the toast rather than the reply's own status.
                    CustomToast.showMsgToast(this, "9", phoneNameOccupyEntity.getMsg());
                    break;
                case "9":
                    //出错Toast提示
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomToast.showMsgToast(PhoneActivity.this, "9", phoneNameOccupyEntity.getMsg());
                                        //                                手机号不可用时，手机号变红并获取焦点
                                        phoneNumberEtId.setTextColor(Color.parseColor("#E07861"));
                                        phoneNumberEtId.setFocusable(true);
                                        phoneNumberEtId.setFocusableInTouchMode(true);
                                        phoneNumberEtId.requestFocus();
                                        DialogUIUtils.dismiss(buildBean);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
            }
        }
    }

    @Override
    public void updatePhone(UpdatePhoneEntity updatePhoneEntity) {
        // Reply to Save; an empty or unlisted status is ignored.
        String status = updatePhoneEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    //退出
                    ExitAppUtil.exitApp(this);
                    break;
                case "6":
                    // Returns the new number to the caller as extra "phonenumber". It then opens
                    // the phone login screen and finishes every activity, so the app continues
                    // from login.
                    setResult(RESULT_OK, new Intent().putExtra("phonenumber", phoneNumberEtId.getText().toString()));
//                    跳转登录页面
                    startActivity(LoginForPhoneActivity.class);
//                  销毁所有Activity
                    ActivityUtil.finishAllActivity();
                    break;
                case "9":
                    //出错Toast提示
                    CustomToast.showMsgToast(this, status, updatePhoneEntity.getMsg());
//                    验证码验证失败变红并获取焦点
                    verifyEtId.setTextColor(Color.parseColor("#E07861"));
                    verifyEtId.setFocusable(true);
                    verifyEtId.setFocusableInTouchMode(true);
                    verifyEtId.requestFocus();
                    break;
            }
        }
    }

    @Override
    public void userRegister(UserRegisterEntity userRegisterEntity) {

    }

    @Override
    protected void onDestroy() {
        mPresent.detach();
        // cancel stops the countdown, and onFinish is then called directly so the timer's
        // end-of-countdown handling also runs when the screen closes mid-countdown.
        myCountTimer.cancel();
        myCountTimer.onFinish();
        super.onDestroy();
    }

    @OnClick({R.id.left_back_id, R.id.save_id, R.id.change_phone_verify_but_unlock, R.id.phone_number_clear_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            返回
            case R.id.left_back_id:
                finish();
                break;
//            清空手机号
            case R.id.phone_number_clear_id:
                phoneNumberEtId.setText("");
                break;
//            获取验证码
            case R.id.change_phone_verify_but_unlock:
                //获取验证码
                getYzm();
                break;
//            点击可以强制用户输入手机号，然后验证手机号的有效性
            case R.id.change_phone_verify_but_lock:
                verifyEtId.setFocusable(true);
                verifyEtId.setFocusableInTouchMode(true);
                verifyEtId.requestFocus();
                break;
//            保存修改
            case R.id.save_id:
                //保存后，跳转原登页面
                String s = verifyEtId.getText().toString();
                // Codes shorter than five characters are rejected here. For example, "1234" only
                // shows a toast, while "12345" sends the number, the code and the token.
                if (s.length()<5) {
                    CustomToast.showMsgToast(this,"9","验证码不能小于5位");
                } else {
                    mPresent.updatePhone(1002, token, phoneNumberEtId.getText().toString(),3,  s);
                }

                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getYzm() {
        // The restyle, countdown and delayed length check run only when no timer is counting, as
        // the static MyCountTimer.isStart reports. The SMS request below is sent either way.
        if (!MyCountTimer.isStart) {
            changePhoneVerifyButUnlock.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_modify_phone_lock_bg));
            changePhoneVerifyButUnlock.setTextColor(getResources().getColor(R.color.color_8d));
            myCountTimer.start();
            handle.sendEmptyMessageDelayed(1, 10001);//约10秒后检查手机号长度
        }
        String phoneNumber = phoneNumberEtId.getText().toString();
        // The third argument is the MD5 of the phone number joined with the MD5 of the string "1",
        // i.e. MD5(N + MD5("1")) for number N.
        mPresent.sendSms(1002, phoneNumber, MD5Util.MD5(phoneNumber + MD5Util.MD5(String.valueOf(1))), 1);
    }
 
}
