/*
 * Sends a typed password for verification and routes on the status string the presenter returns.
 * initView reads the stored token and the optional "bundle" extras setPass and cellphone. A click
 * on save_id sends the token and the typed text through mPresent.getPassWord, and the answer comes
 * back through VerifyPassWord. Status "6" moves on: setPass equal to 1 opens SettingPassActivity
 * with the cellphone, and otherwise PhoneActivity starts for a result, whose phone number
 * onActivityResult passes back to this screen's caller before finishing.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.VerifyPassWordEntity;
import com.rennorex.doctoranswer.module.my.presenter.VerifyPassWordPresenter;
import com.rennorex.doctoranswer.module.my.view.VerifyPassWordView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

public class VerifyPasswordActivity extends BaseActivity<VerifyPassWordView, VerifyPassWordPresenter<VerifyPassWordView>> implements VerifyPassWordView {

    @BindView(R.id.verify_password_et_id)
    EditText verifyPasswordEtId;
    @BindView(R.id.verify_password_clear_id)
    RelativeLayout verifyPasswordClearId;
    private String token;
    private int setPass;
    private String cellphone;

    @Override
    protected void initView() {
        super.initView();
        showSoftInput(verifyPasswordEtId);
        showLeftTv();
        setLeftTv("密码验证");
        showRightTv();
        setRightTv("验证");
        // Falls back to the string "0" when no token is stored, and that value is sent unchanged
        // on each verify click.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the extra, setPass stays 0 and cellphone stays null, so status "6" takes the
        // PhoneActivity branch.
        if (bundle != null) {
            setPass = bundle.getInt("setPass");
            cellphone = bundle.getString("cellphone");
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        verifyPasswordEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-evaluates the clear button's visibility from the new text length.
                onPhonechanged(s.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Resets the text colour after every change, whatever colour was set before.
                verifyPasswordEtId.setTextColor(Color.parseColor("#6a6a7c"));
            }
        });
    }

    @Override
    protected VerifyPassWordPresenter<VerifyPassWordView> createPresent() {
        return new VerifyPassWordPresenter<VerifyPassWordView>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_verify_password;
    }


    @Override
    public void VerifyPassWord(VerifyPassWordEntity verifyPassWordEntity) {
        String status = verifyPassWordEntity.getStatus();
        // A null or empty status returns with no toast and no navigation.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "0":
                ExitAppUtil.exitApp(this);
                break;
            case "5":
                CustomToast.showMsgToast(this, status, verifyPassWordEntity.getMsg());
                break;
            case "6":
                // Only exactly 1 picks SettingPassActivity; 0, a missing extra or any other value
                // goes to PhoneActivity.
                if (setPass == 1) {
                    ActivityUtil.startActivity(this, SettingPassActivity.class, "cellphone", cellphone);
                } else {
                    ActivityUtil.startActivityForResult(this, PhoneActivity.class, UPDATE_PHONE_NUMBER);
                }
                break;
            case "9":
                CustomToast.showMsgToast(this, status, verifyPassWordEntity.getMsg());
                // Status "9" shows the message and puts focus back in the password field so the
                // user can retype it.
                verifyPasswordEtId.setFocusable(true);
                verifyPasswordEtId.setFocusableInTouchMode(true);
                verifyPasswordEtId.requestFocus();
                break;
            default:
                break;
        }
    }


    /**
     * Request code shared by the PhoneActivity start and the check in onActivityResult, so both
     * must use this same value.
     */
    public static final int UPDATE_PHONE_NUMBER = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request 101 is relayed: the "phonenumber" extra is copied into
        // a new result Intent and this screen finishes, while the super call still runs for every
        // result.
        if (resultCode == RESULT_OK) {
            if (requestCode == UPDATE_PHONE_NUMBER) {
                Intent intent = new Intent();
                intent.putExtra("phonenumber", data.getStringExtra("phonenumber"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onPhonechanged(int length) {
        // The clear button appears from two characters on: length 0 or 1 hides it but keeps its
        // layout space, and length 2 shows it.
        if (length >= 2) {
            verifyPasswordClearId.setVisibility(View.VISIBLE);
        } else {
            verifyPasswordClearId.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.left_back_id, R.id.save_id, R.id.verify_password_clear_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.save_id:
                // The password is sent as typed, untrimmed and possibly empty, together with the
                // fixed code 1002 and the stored token; the result arrives later in
                // VerifyPassWord.
                mPresent.getPassWord(1002, token, verifyPasswordEtId.getText().toString());
                break;
            case R.id.verify_password_clear_id:
                // Clearing the text fires onTextChanged with length 0, which hides this clear
                // button again.
                verifyPasswordEtId.setText("");
                break;
        }
    }
}
