/*
 * Lets a newly registered user pick a nickname, completes registration through the presenter, then
 * logs into the IM service and opens MainActivity. initView shows a loading dialog. onResume asks
 * the presenter for a suggested nickname, and getNickName fills the field and closes the dialog. A
 * text watcher switches between a locked button and an unlocked button. Clicking the unlocked
 * button sends the nickname and the phone number from the intent, and setReg handles the reply by
 * its status code. The field buildBean holds whichever loading dialog is current and is shared by
 * initView, the click handler and both callbacks.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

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
import butterknife.OnClick;

import com.rennorex.doctoranswer.MainActivity;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.NickNameEntity;
import com.rennorex.doctoranswer.module.user.presenter.LoginSetNickPresenter;
import com.rennorex.doctoranswer.module.user.view.IEndRegView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.FileLocalCache;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Acts as the view for LoginSetNickPresenter, which calls back getNickName and setReg.
 */
public class LoginSetNickNameActivity extends BaseActivity<IEndRegView, LoginSetNickPresenter<IEndRegView>> implements IEndRegView {


    @BindView(R.id.reg_nickname_back_id)
    LinearLayout regNicknameBackId;
    @BindView(R.id.rl_reg_name_login)
    RelativeLayout rlRegNameLogin;
    @BindView(R.id.tv_reg_name_title)
    TextView tvRegNameTitle;
    @BindView(R.id.tv_reg_pass_hint)
    TextView tvRegPassHint;
    @BindView(R.id.et_login_input_nickname)
    EditText etLoginInputNickname;
    @BindView(R.id.input_nickname_line_focus_id)
    View inputNicknameLineFocusId;
    @BindView(R.id.login_but_lock_id)
    Button loginButLockId;
    @BindView(R.id.login_but_unlock_id)
    Button loginButUnlockId;
    /**
     * Phone number from the "phone" intent extra, read in initData and sent with the registration
     * request; null if the extra is absent.
     */
    private String phone;
    /**
     * The current loading dialog; a submit replaces it with a new one, and getNickName and setReg
     * dismiss whatever it holds.
     */
    private BuildBean buildBean;

    @Override
    protected LoginSetNickPresenter<IEndRegView> createPresent() {
        return new LoginSetNickPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activtiy_login_setname;
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog stays open until getNickName receives a response with a non-empty status.
        buildBean = DialogUIUtils.showLoading(this, "加载中...", true, false, false, true);
        buildBean.show();

    }

    @Override
    protected void initData() {
        super.initData();
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen requests a
        // suggestion again; a non-empty suggestion replaces the text the user typed.
        mPresent.getNickName(1002);

    }

    @Override
    protected void addListener() {
        super.addListener();


        etLoginInputNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the text after the change, so deleting the last character gives length 0
                // and shows the locked button. setText from getNickName also triggers this.
                chickname(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 判断非空
     */
    private void chickname(int length) {
        // The locked button is shown for empty input and the unlocked one otherwise; only the
        // unlocked one is wired to a click, so an empty nickname cannot be submitted.
        if (length == 0 || etLoginInputNickname.getText().toString() == null) {
            loginButLockId.setVisibility(View.VISIBLE);
            loginButUnlockId.setVisibility(View.INVISIBLE);
        } else {
            loginButLockId.setVisibility(View.INVISIBLE);
            loginButUnlockId.setVisibility(View.VISIBLE);

        }

    }


    /**
     * The locked button id is not listed, so clicks on it are ignored.
     */
    @OnClick({R.id.login_but_unlock_id, R.id.reg_nickname_back_id,R.id.rl_reg_name_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.reg_nickname_back_id:
                finish();
                break;

            case R.id.login_but_unlock_id:
                // The nickname is sent as typed with no trimming; for example, "  " has length 2
                // and is accepted.
                mPresent.setBewRegin(1002, etLoginInputNickname.getText().toString(), phone);
                // Shown after the request is sent and dismissed by setReg for status "4" or "9".
                buildBean = DialogUIUtils.showLoading(this, "加载中...", true, false, false, true);
                buildBean.show();
                break;
            case R.id.rl_reg_name_login:
                startActivity(LoginForPhoneActivity.class);
                break;
            default:
                break;

        }
    }


    @Override
    public void getNickName(NickNameEntity nickNameEntity) {
        // A response with an empty or null status is ignored, and the loading dialog stays open.
        String status = nickNameEntity.getStatus();

        if (!TextUtils.isEmpty(status)) {
            DialogUIUtils.dismiss(buildBean);
            if (!TextUtils.isEmpty(nickNameEntity.getData())) {
                etLoginInputNickname.setText(nickNameEntity.getData());
            }
        }
    }

    @Override
    public void setReg(LoginBeanEntity loginBeanEntity) {

        String loginStatus = loginBeanEntity.getStatus();
        if (!TextUtils.isEmpty(loginStatus)) {

            // Only "6", "4" and "9" are handled; any other status does nothing and leaves the
            // dialog showing.
            switch (loginStatus) {
                // Status "6" means registration succeeded and carries the API token, the user
                // record and the IM credentials.
                case "6":

                    //用户获取token
                    String token = loginBeanEntity.getData().getToken();

                    //用户昵称
                    String nickname = loginBeanEntity.getData().getTbUser().getNickname();


                    //IM accid
                    LoginBeanEntity.DataBean.ImInfoBean im_info = loginBeanEntity.getData().getIm_info();
                    final LoginInfo info;
                    final String accid = im_info.getAccid();
                    final String im_token = im_info.getToken();
                    // The IM account id and token from the response make up the login credentials.
                    info = new LoginInfo(accid, im_token);

                    // Only a successful IM login stores accid and im_token and sets up AVChatKit;
                    // failures and exceptions are ignored.
                    RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo loginInfo) {
                            SharedPreferenceUtil.put(LoginSetNickNameActivity.this, "im_accid", accid);
                            SharedPreferenceUtil.put(LoginSetNickNameActivity.this, "im_token", im_token);
                            AVChatKit.setAccount(accid);
                            AVChatKit.setContext(getApplicationContext());
                        }

                        @Override
                        public void onFailed(int i) {

                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    };
                    // The login runs asynchronously, so the steps below run at once without
                    // waiting for the callback, and MainActivity can open before the IM login
                    // finishes.
                    NIMClient.getService(AuthService.class).login(info).setCallback(callback);

                    //序列化存储个人信息
                    FileLocalCache.setSerializableData(this, loginBeanEntity, "LoginEntity");
                    SharedPreferenceUtil.put(this, "super", loginBeanEntity.getData().getTbUser().getIs_super());
                    SharedPreferenceUtil.put(this, "userid", loginBeanEntity.getData().getTbUser().getId());
                    SharedPreferenceUtil.put(this, "token", token);
                    SharedPreferenceUtil.put(this, "nickname", nickname);


                    if (info != null) {
                        // Opens the main screen, then finishes the activities tracked by
                        // ActivityUtil so the user cannot go back to the registration flow.
                        startActivity(MainActivity.class);
                        ActivityUtil.finishAllActivity();
                    }
                    break;
                case "4":
                    DialogUIUtils.dismiss(buildBean);
                    // Passes "9" as the toast type with the server's message, while the "9" case
                    // below passes the status itself.
                    CustomToast.showMsgToast(this, "9", loginBeanEntity.getMsg());
                    break;

                case "9":
                    DialogUIUtils.dismiss(buildBean);
                    CustomToast.showMsgToast(this, loginStatus, loginBeanEntity.getMsg());
                    break;


            }

        }


    }

}
