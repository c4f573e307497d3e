/*
 * Asks for the current password before a phone number change and moves on to PhoneActivity once
 * the presenter confirms it. A text watcher enables the send button only after at least six
 * characters are typed. Tapping the button sends the text with the stored token to the presenter,
 * whose reply comes back through VerifyPassWord.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.VerifyPassWordEntity;
import com.rennorex.doctoranswer.module.my.presenter.VerifyPassWordPresenter;
import com.rennorex.doctoranswer.module.my.view.VerifyPassWordView;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

/**
 * 修改手机号码
 */
public class ChangePhoneNumberActivity extends BaseActivity<VerifyPassWordView, VerifyPassWordPresenter<VerifyPassWordView>> implements VerifyPassWordView {

    @BindView(R.id.send_password_et_id)
    EditText sendPasswordEtId;
    @BindView(R.id.send_password_but_id)
    ImageView sendPasswordButId;
    @BindView(R.id.pass_error_ll_id)
    LinearLayout passErrorLlId;
    /**
     * Latest text of the password field, refreshed on every edit by verifyPassWord.
     */
    private String passWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected VerifyPassWordPresenter<VerifyPassWordView> createPresent() {
        return new VerifyPassWordPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_change_phone_number;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);

        sendPasswordEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each change, so the button state follows the text as characters are typed or
            // deleted.
            verifyPassWord(s.length());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }




    /**
     * The length argument is ignored and the field is re-read instead; for example, "12345" keeps
     * the button disabled and a sixth character enables it.
     */
    private void verifyPassWord(int length) {
        passWord = sendPasswordEtId.getText().toString();
        if (passWord.length() >= 6) {
            sendPasswordButId.setEnabled(true);
        } else {
            sendPasswordButId.setEnabled(false);
        }
    }

    @Override
    public void VerifyPassWord(VerifyPassWordEntity verifyPassWordEntity) {
        String passStatus= verifyPassWordEntity.getStatus();
        if (!TextUtils.isEmpty(passStatus)) {
            // Status 6 means verified and opens PhoneActivity without finishing this screen; any
            // other non-empty status shows the server message, and an empty one does nothing.
            if (Integer.parseInt(passStatus) == 6) {
                startActivity(PhoneActivity.class);
            } else {
                com.rennorex.doctoranswer.utils.T.showLong(this, verifyPassWordEntity.getMsg());
            }
        }

    }

    @Override
    protected void  onDestroy() {
        super .onDestroy();
        mPresent.detach();
    }

    @OnClick({R.id.left_back_id, R.id.send_password_but_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                break;
            case R.id.send_password_but_id:
                // Reads the field afresh rather than using the passWord field; the token defaults
                // to "0" when none is stored, and the version is fixed at 1002.
                String passWord = sendPasswordEtId.getText().toString();
                String token = (String) SharedPreferenceUtil.get(this, "token", "0");
                int version = 1002;
                mPresent.getPassWord(version, token,passWord);
                break;
        }
    }
}
