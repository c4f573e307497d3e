/*
 * Screen for editing the user's email address, prefilled from the "email" intent extra. A text
 * watcher shows or hides the clear button and resets the text colour on each edit. Save checks the
 * format locally and then sends the address through UpdateUserInfoPresenter. The reply arrives in
 * showUserInfo, which on status "6" returns the saved address to the caller as the activity
 * result. The presenter is attached in initView and detached in onDestroy.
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
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.module.my.presenter.UpdateUserInfoPresenter;
import com.rennorex.doctoranswer.module.user.view.UpdateUserInfoView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.MobileNOUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

public class EmailActivity extends BaseActivity<UpdateUserInfoView, UpdateUserInfoPresenter<UpdateUserInfoView>> implements UpdateUserInfoView {


    @BindView(R.id.email_clear_id)
    RelativeLayout emailClearId;
    @BindView(R.id.email_et_id)
    EditText emailEtId;
    /**
     * Holds the address captured when save is pressed, so that the success branch of showUserInfo
     * can return that exact value.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRightTv();
        showLeftTv();
        setLeftTv("邮箱");
        // The keyboard is opened for the email field as soon as the screen is created.
        showSoftInput(emailEtId);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_email;
    }

    @Override
    protected void initView() {
        super.initView();
        // Attaching here lets presenter callbacks reach showUserInfo; it is paired with detach in
        // onDestroy.
        mPresent.attachView(this);
        String userEmail = getIntent().getStringExtra("email");
        emailEtId.setText(userEmail);
        // Puts the cursor after the prefilled text so editing continues at the end.
        emailEtId.setSelection(emailEtId.getText().length());
        if(TextUtil.stringIsNotNull(userEmail)){
            emailClearId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        //输入内容发生改变
        emailEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible exactly while the field holds at least one
                // character.
                if (charSequence.length() > 0) {
                    emailClearId.setVisibility(View.VISIBLE);

                } else {
                    emailClearId.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Resets any red error colour set by a failed save back to the normal text colour
                // as soon as the user edits.
                emailEtId.setTextColor(Color.parseColor("#6a6a7c"));
            }
        });
    }

    @Override
    protected UpdateUserInfoPresenter createPresent() {
        return new UpdateUserInfoPresenter<>(this);
    }

    @Override
    public void showUserInfo(UpdateUserInfoEntity updateUserInfoEntity) {
        String emailStatus = updateUserInfoEntity.getStatus();
        if(!TextUtils.isEmpty(emailStatus)){
            // Status "0" calls ExitAppUtil.exitApp, "6" means success and "9" shows the server
            // message; any other status is ignored and the screen stays open.
            switch (emailStatus){
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "6":
                    Intent intent = new Intent();
                    // Sends back the address captured at save time rather than the field's current
                    // text, with RESULT_OK so the caller can update its display.
                    intent.putExtra("email",email);
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                case "9":
                    CustomToast.showMsgToast(this,emailStatus,updateUserInfoEntity.getMsg());
                    break;
            }
        }
    }

    @OnClick({R.id.left_back_id, R.id.email_clear_id, R.id.save_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.email_clear_id:
                // Clearing the text also fires the watcher, which hides the clear button again.
                emailEtId.setText("");
                break;
            case R.id.save_id:
                email = emailEtId.getText().toString();
                // The format is checked locally before any request is made, so an invalid address
                // never reaches the presenter.
                boolean emailSort = MobileNOUtil.isEmail(email);
                if (emailSort) {
                    // Uses the stored login token, falling back to "0" when none is saved.
                    String token = (String) SharedPreferenceUtil.get(EmailActivity.this,"token","0");
                    mPresent.updateUserInfo(1002,token, 2,email);
                } else {
                    CustomToast.showMsgToast(EmailActivity.this, "9", "邮箱格式不正确");
                    // The text turns red and the field takes focus; the colour is restored by
                    // afterTextChanged on the next edit.
                    emailEtId.setTextColor(Color.parseColor("#E07861"));
                    //获取焦点
                    emailEtId.setFocusable(true);
                    emailEtId.setFocusableInTouchMode(true);
                    emailEtId.requestFocus();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter results from reaching this activity after it is destroyed.
        mPresent.detach();
    }
}
