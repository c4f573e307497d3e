/*
 * Drives the sign-up screen. Text and focus listeners on the phone, password, confirm-password and
 * code fields switch underline views, show or hide the visibility toggles and clear buttons, and
 * choose which of two register buttons is visible, all from field lengths. Tapping the get-code
 * view starts a countdown and asks the presenter to send an SMS. Tapping the visible register
 * button checks that both passwords match and that the code has five characters, then asks the
 * presenter to register. The presenter answers through redSendSms and regUser, which act on a
 * string status.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.ReginUserEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.module.user.presenter.ReginPresenter;
import com.rennorex.doctoranswer.module.user.view.IReginView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.MD5Util;
import com.rennorex.doctoranswer.utils.StatusBarUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.MyCountTimer;

/**
 * Describe：注册页面
 */
public class LoginReginActiviy extends BaseActivity<IReginView, ReginPresenter<IReginView>> implements IReginView {

    /**
     * ButterKnife.bind in onCreate fills these fields from ids in activity_login_reg. Each input
     * has a normal and a focus underline view, and its focus listener shows exactly one of the
     * pair at a time.
     */
    @BindView(R.id.lofin_reg_yzm)
    ImageView lofinRegYzm;
    @BindView(R.id.tv_login_reg_hint)
    TextView tvLoginRegHint;
    @BindView(R.id.input_phone_line_normal_id)
    View inputPhoneLineNormalId;
    @BindView(R.id.input_phone_line_focus_id)
    View inputPhoneLineFocusId;
    @BindView(R.id.et_login_input_phone)
    EditText etLoginInputPhone;
    @BindView(R.id.input_password_line_normal_id)
    View inputPasswordLineNormalId;
    @BindView(R.id.input_password_line_focus_id)
    View inputPasswordLineFocusId;
    @BindView(R.id.et_login_input_pass)
    EditText etLoginInputPass;
    @BindView(R.id.login_pwd_clear)
    LinearLayout loginPwdClear;
    @BindView(R.id.cb_login_pwd_state)
    CheckBox cbLoginPwdState;
    @BindView(R.id.rl_login_input_pass)
    RelativeLayout rlLoginInputPass;

    @BindView(R.id.rl_login_input_yzm)
    RelativeLayout rlLoginInputYzm;
    @BindView(R.id.input_yzm_line_normal_id)
    View inputYzmLineNormalId;
    @BindView(R.id.input_yzm_line_focus_id)
    View inputYzmLineFocusId;
    @BindView(R.id.et_login_input_yzn)
    EditText etLoginInputYzn;
    @BindView(R.id.tv_tv_yzm_getyzm)
    TextView tvTvYzmGetyzm;
    /**
     * Two stacked register buttons. verifyYzm shows this one and hides btnRegUnlock only when the
     * code and phone lengths are right. Only btn_reg_lock is listed in onViewClicked, so
     * btnRegUnlock only marks the not-ready state.
     */
    @BindView(R.id.btn_reg_lock)
    Button btnRegLock;
    @BindView(R.id.btn_reg_unlock)
    Button btnRegUnlock;
    @BindView(R.id.rl_reg_login)
    RelativeLayout rlRegLogin;
    @BindView(R.id.reg_determine_pass)
    RelativeLayout regDeterminePass;
    @BindView(R.id.tv_reg_title)
    TextView tvRegTitle;
    @BindView(R.id.determine_password_line_normal_id)
    View determinePasswordLineNormalId;
    @BindView(R.id.determine_password_line_focus_id)
    View determinePasswordLineFocusId;
    @BindView(R.id.et_login_determine_pass)
    EditText etLoginDeterminePass;
    @BindView(R.id.login_deleter_pwd_clear)
    LinearLayout loginDeleterPwdClear;
    @BindView(R.id.cb_login_deleter_pwd_state)
    CheckBox cbLoginDeleterPwdState;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    /**
     * Countdown bound to the get-code text view. It is rebuilt in every onResume, and
     * onViewClicked starts it only while the class-wide MyCountTimer.isStart is false.
     */
    private MyCountTimer myCountTimer;


    @Override
    protected ReginPresenter<IReginView> createPresent() {
        // The presenter receives this activity as its view, and initView attaches it again through
        // attachView.
        return new ReginPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return (R.layout.activity_login_reg);
    }


    @Override
    protected void initView() {
        mPresent.attachView(this);
        StatusBarUtil.darkMode(this, false);
    }


    @Override
    protected void initData() {
        super.initData();
        // Makes the row visible whose click (rl_reg_login in onViewClicked) switches to phone
        // login.
        rlRegLogin.setVisibility(View.VISIBLE);
        tvLoginTitle.setText("欢迎来到健康最暖");
        tvRegTitle.setText("注册");
    }

    @Override
    protected void addListener() {
        //输入手机号码
        etLoginInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the get-code view is enabled exactly while the phone text
                // has 11 characters.
                verifyTel(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts back the normal text colour after phoneEtGetFocus has tinted the number as
                // an error.
                etLoginInputPhone.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });
        //输入手机号码-焦点-监听
        etLoginInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput(v);
                    inputPhoneLineNormalId.setVisibility(View.GONE);
                    inputPhoneLineFocusId.setVisibility(View.VISIBLE);
                    // Clearing the password whenever the phone field gains focus means a changed
                    // number needs the password typed again. The password focus handler then
                    // clears the confirmation too.
                    etLoginInputPass.setText("");
                } else {
                    inputPhoneLineNormalId.setVisibility(View.VISIBLE);
                    inputPhoneLineFocusId.setVisibility(View.GONE);
                }
            }
        });

        //输入密码
        etLoginInputPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制显示切换与清除按钮
                verifyPass(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets the colour on every edit, as for the phone field.
                etLoginInputPass.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });
        //输入密码-焦点-监听
        etLoginInputPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput(v);
                    inputPasswordLineFocusId.setVisibility(View.VISIBLE);
                    inputPasswordLineNormalId.setVisibility(View.GONE);
                    String iPhoneNumber = etLoginInputPhone.getText().toString();
                    // Password entry depends on the phone. An empty number, or one of a different
                    // length (for example 7 characters), shows a toast and sends focus back to the
                    // phone field, which in turn clears this password.
                    if (TextUtils.isEmpty(iPhoneNumber)) {
                        CustomToast.showMsgToast(LoginReginActiviy.this, "9", "请输入11位手机号");
                        phoneEtGetFocus();
                    } else {
                        if (iPhoneNumber.length() != 11) {
                            CustomToast.showMsgToast(LoginReginActiviy.this, "9", "请输入11位手机号");
                            phoneEtGetFocus();
                        } else {
                            // Only an 11-character number reaches this branch, and it clears the
                            // confirmation so both passwords are typed again.
                            etLoginDeterminePass.setText("");
                        }
                    }
                } else {
                    inputPasswordLineNormalId.setVisibility(View.VISIBLE);
                    inputPasswordLineFocusId.setVisibility(View.GONE);
                }
            }
        });
        //确认密码焦点监听
        etLoginDeterminePass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput(v);
                    determinePasswordLineFocusId.setVisibility(View.VISIBLE);
                    determinePasswordLineNormalId.setVisibility(View.GONE);
                } else {
                    determinePasswordLineNormalId.setVisibility(View.VISIBLE);
                    determinePasswordLineFocusId.setVisibility(View.GONE);
                }
            }
        });
        //确认密码
        etLoginDeterminePass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制显示切换与清除按钮
                determinePass(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //输入验证码
        etLoginInputYzn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制注册按钮状态
                verifyYzm(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                etLoginInputYzn.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });
        //输入验证码-焦点-监听
        etLoginInputYzn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The match check runs only when this field gains focus, and it only shows a
                // toast. Focus still moves here, and onViewClicked repeats the check before
                // registering.
                String pass = etLoginInputPass.getText().toString();
                String deterMinePass = etLoginDeterminePass.getText().toString();
                if (hasFocus) {
                    if (pass.equals(deterMinePass)) {
                        inputYzmLineNormalId.setVisibility(View.GONE);
                        inputYzmLineFocusId.setVisibility(View.VISIBLE);
                    } else {
                        CustomToast.showMsgToast(LoginReginActiviy.this, "9", "两次密码输入不一致，请重新输入");
                    }
                } else {
                    inputYzmLineNormalId.setVisibility(View.VISIBLE);
                    inputYzmLineFocusId.setVisibility(View.GONE);
                }
            }
        });
        //密码是否显示
        cbLoginPwdState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Plain-text display. Setting a transformation method can move the cursor, so
                    // the selection is then put at the end of the text.
                    etLoginInputPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable userPassEditable = etLoginInputPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                } else {
                    // Masked display, again with the cursor moved to the end.
                    etLoginInputPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Editable userPassEditable = etLoginInputPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                }
            }
        });
        //第二次密码是否可显示
        cbLoginDeleterPwdState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Same toggle logic, applied to the confirmation field.
                    etLoginDeterminePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable userPassEditable = etLoginDeterminePass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                } else {
                    etLoginDeterminePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Editable userPassEditable = etLoginDeterminePass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                }
            }
        });
    }


    /**
     * 根据再次输入的密码长度控制显示切换与清除按钮
     *
     * @param length 输入长度
     */
    private void determinePass(int length) {
        // Example: length 1 shows the toggle but hides the clear button; length 2 or more shows
        // both; length 0 hides both. INVISIBLE keeps the layout space reserved.
        if (length > 0) {
            cbLoginDeleterPwdState.setVisibility(View.VISIBLE);
        } else {
            cbLoginDeleterPwdState.setVisibility(View.INVISIBLE);
        }
        if (length >= 2) {
            loginDeleterPwdClear.setVisibility(View.VISIBLE);
        } else {
            loginDeleterPwdClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据密码长度控制显示切换与清除按钮
     */
    private void verifyPass(int j) {
        // Same thresholds as determinePass: toggle from 1 character, clear button from 2.
        if (j > 0) {
            cbLoginPwdState.setVisibility(View.VISIBLE);
        } else {
            cbLoginPwdState.setVisibility(View.INVISIBLE);
        }
        if (j >= 2) {
            loginPwdClear.setVisibility(View.VISIBLE);
        } else {
            loginPwdClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据验证码与手机号长度控制注册按钮
     */
    private void verifyYzm(int i) {
        String telNumber = etLoginInputPhone.getText().toString();
        String pwd = etLoginInputPass.getText().toString();
        // Both conditions must hold: a 5-character code and an 11-character phone show btnRegLock.
        // A 4- or 6-character code, or a 10-character phone, shows btnRegUnlock instead.
        if (i == 5 && telNumber.length() == 11) {
            btnRegLock.setVisibility(View.VISIBLE);
            btnRegUnlock.setVisibility(View.INVISIBLE);
        } else {
            btnRegUnlock.setVisibility(View.VISIBLE);
            btnRegLock.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 手机号码焦点获取
     */
    private void phoneEtGetFocus() {
        // Tints the number with the error colour and takes focus back. Setting both focusable
        // flags first lets requestFocus succeed even if they were cleared.
        etLoginInputPhone.setTextColor(Color.parseColor("#E07861"));
        etLoginInputPhone.setFocusable(true);
        etLoginInputPhone.setFocusableInTouchMode(true);
        etLoginInputPhone.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new timer is created on every resume, so onViewClicked always uses the one bound to
        // the current text view.
        myCountTimer = new MyCountTimer(tvTvYzmGetyzm);
    }

    /**
     * 根据手机号长度控制验证码按钮的点击状态
     */
    private void verifyTel(int j) {
        String strPwd = etLoginInputPass.getText().toString();
        // Exactly 11 characters enables the get-code view with the active colour. Any other length
        // disables it and uses the dimmed colour.
        if (j == 11) {
            tvTvYzmGetyzm.setTextColor(getResources().getColor(R.color.color_f8));
            tvTvYzmGetyzm.setEnabled(true);
        } else {
            tvTvYzmGetyzm.setTextColor(getResources().getColor(R.color.color_80f));
            tvTvYzmGetyzm.setEnabled(false);
        }
    }

    @Override
    public void redSendSms(SendSmsEntity sendSmsEntity) {
        String status = sendSmsEntity.getStatus();
        // Only statuses "6" and "9" show the returned message. A null, empty or other status is
        // ignored without feedback.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    CustomToast.showMsgToast(LoginReginActiviy.this, status, sendSmsEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(LoginReginActiviy.this, status, sendSmsEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void regUser(ReginUserEntity reginEntity) {
        String status = reginEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // "6" opens LoginSetNickNameActivity with the phone under the "phone" extra and leaves
            // this screen open. "9" only shows a toast. "0" shows a toast, opens WelcomeActivity
            // and finishes. Any other status does nothing.
            switch (status) {
                case "6":
                    ActivityUtil.startActivity(LoginReginActiviy.this, LoginSetNickNameActivity.class, "phone",
                            etLoginInputPhone.getText().toString());
                    break;
                case "9":
                    CustomToast.showMsgToast(LoginReginActiviy.this, status, reginEntity.getMsg());
                    break;
                case "0":
                    CustomToast.showMsgToast(LoginReginActiviy.this, status, reginEntity.getMsg());
                    startActivity(WelcomeActivity.class);
                    finish();
                    break;
                default:
                    break;
            }


        }
    }

    @OnClick({R.id.btn_reg_lock, R.id.login_back_id, R.id.login_deleter_pwd_clear, R.id.login_pwd_clear, R.id.rl_reg_login, R.id.tv_tv_yzm_getyzm})
    public void onViewClicked(View view) {
        // Dispatches the ids listed in the OnClick annotation. Any id without a case falls to
        // default.
        switch (view.getId()) {
            case R.id.login_back_id:
                // Closes the screen without registering.
                finish();
                break;
            case R.id.login_pwd_clear:
                // Clearing the text also fires verifyPass with length 0, which hides the toggle
                // and this clear button.
                etLoginInputPass.setText("");
                break;
            case R.id.login_deleter_pwd_clear:
                // Likewise fires determinePass with length 0 and hides the confirmation controls.
                etLoginDeterminePass.setText("");
                break;
            case R.id.rl_reg_login:
                // Switches to phone login and finishes, so Back does not return to this screen.
                startActivity(LoginForPhoneActivity.class);
                finish();
                break;
            case R.id.tv_tv_yzm_getyzm:
                // The number is trimmed here, while the enabling check in verifyTel counted the
                // untrimmed length.
                String stringExtra = etLoginInputPhone.getText().toString().trim();

                // Only the timer start depends on the flag. The SMS request below is sent on every
                // tap, even while a countdown runs.
                if (!MyCountTimer.isStart) {
                    myCountTimer.start();
                }
                // The last argument is the MD5 of the phone followed by the MD5 of the string "1",
                // the same 1 passed as the third argument. 1002 is passed as given.
                mPresent.sendSms(1002, stringExtra, 1, MD5Util.MD5(stringExtra + MD5Util.MD5(String.valueOf(1))));
                break;
            case R.id.btn_reg_lock:
                // Checks run in order: mismatched passwords first, then a code of exactly 5
                // characters (untrimmed), and only then registration. The phone, code and password
                // are trimmed before they go to setUserReg.
                if (!etLoginInputPass.getText().toString().equals(etLoginDeterminePass.getText().toString())) {
                    CustomToast.showMsgToast(this, "9", "两次密码输入不一致，请重新输入");
                } else if (etLoginInputYzn.getText().toString().length() == 5) {
                    mPresent.setUserReg(1002, etLoginInputPhone.getText().toString().trim(), etLoginInputYzn.getText().toString().trim(), etLoginInputPass.getText().toString().trim());
                } else {
                    // Reached when the passwords match but the code length is not 5.
                    CustomToast.showMsgToast(this, "9", "请输入验证码");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills every BindView field and wires onViewClicked. The bound ids must
        // already exist in the content view when this runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
