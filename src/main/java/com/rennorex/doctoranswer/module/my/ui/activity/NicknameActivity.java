/*
 * Lets the user edit a nickname, submit it through the presenter and return the saved name to the
 * caller. initView fills the field from the "nickname" extra, and a text watcher shows the clear
 * button only while there is text. The save click stores the text in the nickName field before
 * calling the presenter. When the presenter reports back through showUserInfo, that stored field
 * is what gets sent back as the result, so a save click must come first.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Intent;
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
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

public class NicknameActivity extends BaseActivity<UpdateUserInfoView, UpdateUserInfoPresenter<UpdateUserInfoView>>
        implements UpdateUserInfoView {
    /**
     * Set only by the save click; showUserInfo returns this value, so it stays null until save is
     * pressed.
     */
    private String nickName;
    @BindView(R.id.nickname_et_id)
    EditText nicknameEtId;
    @BindView(R.id.nickname_clear_id)
    RelativeLayout nicknameClearId;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_nickname;
    }


    @Override
    protected void initView() {
        super.initView();
        // Attached here and detached in onDestroy, so presenter callbacks reach this activity only
        // while it exists.
        mPresent.attachView(this);
        showSoftInput(nicknameEtId);
        showLeftTv();
        setLeftTv("昵称");
        showRightTv();

        // This local shadows the field, so the field is not set from the incoming extra.
        String nickName = getIntent().getStringExtra("nickname");
        nicknameEtId.setText(nickName);
        // Puts the cursor after the last character; with no extra the text is empty and the cursor
        // goes to 0.
        nicknameEtId.setSelection(nicknameEtId.getText().length());
        if (TextUtil.stringIsNotNull(nickName)){
            nicknameClearId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        // onTextChanged fires on every edit, including the clear button's setText(""), which hides
        // the button again.
        nicknameEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateNickName(charSequence.length());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void updateNickName(int length) {
        // Shows the clear button for any text; at 7 or more characters a warning toast appears on
        // each change, and the text is not cut.
        if(length > 0){
            nicknameClearId.setVisibility(View.VISIBLE);
            if (length > 6){
                CustomToast.showMsgToast(this,"9","昵称不得超过6个字符");
            }
            return;
        }
        nicknameClearId.setVisibility(View.GONE);
    }

    @Override
    protected UpdateUserInfoPresenter createPresent() {
        return new UpdateUserInfoPresenter<>(this);
    }

    @Override
    public void showUserInfo(UpdateUserInfoEntity updateUserInfoEntity) {
        String status = updateUserInfoEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // "6" sends the saved nickname back with RESULT_OK and closes, "0" exits the app, "9"
            // shows the server message; any other status does nothing.
            switch (status) {
                case "6":
                    Intent intent = new Intent();
                    intent.putExtra("nickname",nickName);
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, updateUserInfoEntity.getMsg());
                    break;

            }

        }
    }


    @OnClick({R.id.save_id, R.id.left_back_id,R.id.nickname_clear_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.save_id:
                //修改昵称
                nickName = nicknameEtId.getText().toString();
                // Empty input is refused with a toast and never reaches the presenter; the token
                // falls back to "0" when none is stored.
                if (TextUtil.stringIsNotNull(nickName)) {
                    String token = (String) SharedPreferenceUtil.get(this, "token", "0");
                    mPresent.updateUserInfo(1002, token, 1, nickName);
                } else {
                    CustomToast.showMsgToast(this,"9","昵称不能为空");
                }
                break;
            case R.id.nickname_clear_id:
                // This triggers onTextChanged with length 0, which hides this button.
                nicknameEtId.setText("");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        mPresent.detach();
    }
}
