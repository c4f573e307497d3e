/*
 * Drives the login, registration, third-party binding, password reset, password change and
 * session-expiry screens through AppDriver against the backend from Backend.start(), then checks
 * toasts, the screen reached and the values left in shared preferences. register() makes an
 * account by calling the app's API directly, so a test can start at login with an account that
 * already exists. The helper text() reads a TextView on the current screen, stored() reads a saved
 * preference, and logIn() fills the two fields of the phone-login screen and presses its button.
 * Each test opens its first screen itself and waits for every asynchronous result before the next
 * step.
 */
package com.rennorex.doctoranswer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.rennorex.doctoranswer.module.my.ui.activity.NicknameActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginForPassActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginForPhoneActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginRegPassActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginRegPhoneActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginRegYzmActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginReginActiviy;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginSetNickNameActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.ResetPassActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.ResetPassWordActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.WelcomeActivity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.MySDK;
import com.rennorex.doctoranswer.utils.RetrofitUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account jobs, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    private static final String PHONE = "13800138000";

    /**
     * Assigned in startBackend before each test, so each test gets a backend started on its own;
     * registerThenChooseNicknameLogsIn relies on this when it expects the first user's id.
     */
    private Backend backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // Initialised after the backend is running and before any screen is opened or any API call
        // is made.
        MySDK.initSdk(RuntimeEnvironment.getApplication());
    }

    /** Registers an account through the app's own API, as the register screens do. */
    private void register(String phone, String password) {
        // Every call blocks on toBlocking().first(), so the account exists before the test goes
        // on. The SMS must be sent first, because lastSms only returns a code after the backend
        // has recorded one.
        CommonApi common = RetrofitUtil.createRetrofit().create(CommonApi.class);
        common.newSendsms(1002, phone, 1, "").toBlocking().first();
        common.regUser(1002, phone, backend.accounts.lastSms(phone), password).toBlocking().first();
        // Sets the nickname that logInWithPhoneAndPassword later expects to find in preferences
        // after login.
        RetrofitUtil.createRetrofit().create(UserApi.class).setRegin(1002, phone, "小明").toBlocking().first();
    }

    private String text(int id) {
        // Reads from whichever activity AppDriver reports as current, so call it only after
        // awaitScreen has confirmed the expected screen.
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    private static String stored(String key) {
        // The default "" makes a missing key read as empty, which the isEmpty checks on "token"
        // rely on; the cast assumes every key read here holds a String.
        return (String) SharedPreferenceUtil.get(RuntimeEnvironment.getApplication(), key, "");
    }

    private void logIn(String phone, String password) {
        // Only usable on a screen that has these three ids, which is the phone-login screen in
        // these tests.
        app.type(R.id.et_login_input_phone, phone);
        app.type(R.id.et_login_input_password, password);
        app.click(R.id.login_but_unlock_id);
    }

    /** Empty fields keep the button locked, a wrong password is refused, an unreachable server ends the wait, the right one opens the main screen without keeping the password. */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        register(PHONE, "abc12345");
        app.open(LoginForPhoneActivity.class, new Intent());
        // Typing into the password field while the phone field is still empty should bring up the
        // phone-number toast and leave the login button hidden.
        app.type(R.id.et_login_input_password, "");
        app.awaitToast("请输入11位手机号");
        assertFalse(app.current().findViewById(R.id.login_but_unlock_id).isShown());

        logIn(PHONE, "abc99999");
        app.awaitToast("密码错误");
        // The login is tried through awaitUnreachable; the next line then checks that the most
        // recent dialog has closed and is not left open.
        app.awaitUnreachable(() -> logIn(PHONE, "abc12345"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same correct login is repeated once the server can be reached again, so the
        // successful path is tested after the failed one.
        logIn(PHONE, "abc12345");
        app.awaitScreen(MainActivity.class);
        assertEquals("小明", stored("nickname"));
        // The password must not be saved after login: the stored value stays "", the default for a
        // missing key.
        assertEquals("", stored("password"));
        assertEquals("0", stored("super"));
        assertFalse(stored("token").isEmpty());
    }

    /** An unbound WeChat or QQ account, from the login screen or the welcome screen, is asked to bind a phone. */
    @Test
    public void unboundThirdPartyAccountIsAskedToBindPhone() {
        app.open(LoginForPhoneActivity.class, new Intent());
        // Nothing is bound yet in this test, so both third-party buttons should lead to the
        // bind-phone screen.
        app.click(R.id.img_login_wechat);
        app.awaitScreen(LoginRegPhoneActivity.class);
        assertEquals("绑定手机", text(R.id.tv_reg_title));

        app.open(WelcomeActivity.class, new Intent());
        app.click(R.id.btn_login_qq);
        app.awaitScreen(LoginRegPhoneActivity.class);
        assertEquals("绑定手机", text(R.id.tv_reg_title));
    }

    /** Bind a phone with its SMS code (a wrong code is refused); the account then logs in from both screens. */
    @Test
    public void bindPhoneWithSmsCodeThenThirdPartyLoginGoesIn() {
        app.open(WelcomeActivity.class, new Intent());
        app.click(R.id.btn_login_weixin);
        app.awaitScreen(LoginRegPhoneActivity.class);
        app.type(R.id.et_login_input_phone, PHONE);
        app.click(R.id.tv_tv_yzm_getyzm);
        app.awaitToast("验证码已发送");
        // The first digit of the real code is replaced with "x". For example, a code of 123456 is
        // typed as x23456, which the backend must refuse.
        app.type(R.id.et_login_input_yzn, "x" + backend.accounts.lastSms(PHONE).substring(1));
        app.click(R.id.login_but_unlock_id);
        app.awaitToast("验证码错误");
        app.type(R.id.et_login_input_yzn, backend.accounts.lastSms(PHONE));
        app.click(R.id.login_but_unlock_id);
        // Binding ends with no screen to wait for, so the test polls until a token is saved.
        app.await("token stored", () -> !stored("token").isEmpty());

        app.open(LoginForPhoneActivity.class, new Intent());
        // Now that a phone is bound, the same WeChat login from both entry screens should go
        // straight to MainActivity.
        app.click(R.id.img_login_wechat);
        app.awaitScreen(MainActivity.class);
        app.open(WelcomeActivity.class, new Intent());
        app.click(R.id.btn_login_weixin);
        app.awaitScreen(MainActivity.class);
    }

    /** Forgot password, a wrong then the right SMS code, a mismatched then a matching new password (an unreachable server says so), then log in with it. */
    @Test
    public void forgotPasswordResetThenLogInWithNewOne() throws Exception {
        register(PHONE, "abc12345");
        app.open(LoginForPhoneActivity.class, new Intent());
        // The forgot-password link reuses the phone and SMS screen and, once the code is accepted,
        // goes on to ResetPassActivity.
        app.click(R.id.tv_login_wjmm);
        app.awaitScreen(LoginRegPhoneActivity.class);
        app.type(R.id.et_login_input_phone, PHONE);
        app.click(R.id.tv_tv_yzm_getyzm);
        app.awaitToast("验证码已发送");
        app.type(R.id.et_login_input_yzn, "x" + backend.accounts.lastSms(PHONE).substring(1));
        app.click(R.id.login_but_unlock_id);
        app.awaitToast("验证码错误");
        app.type(R.id.et_login_input_yzn, backend.accounts.lastSms(PHONE));
        app.click(R.id.login_but_unlock_id);

        app.awaitScreen(ResetPassActivity.class);
        app.type(R.id.et_reset_pass_pass, "new12345");
        app.type(R.id.et_reset_pass_confirm_pass, "new54321");
        app.click(R.id.reset_pass_unlock_id);
        app.awaitToast("二次密码输入不一致，重新输入");
        app.type(R.id.et_reset_pass_confirm_pass, "new12345");
        // The matching password is submitted while the server is unreachable. It is then typed
        // again and submitted once more below, which is the attempt that should succeed.
        app.awaitUnreachable(() -> app.click(R.id.reset_pass_unlock_id));
        app.type(R.id.et_reset_pass_confirm_pass, "new12345");
        app.click(R.id.reset_pass_unlock_id);

        app.awaitScreen(LoginForPhoneActivity.class);
        // Afterwards the old password must be refused and only the new one accepted.
        logIn(PHONE, "abc12345");
        app.awaitToast("密码错误");
        logIn(PHONE, "new12345");
        app.awaitScreen(MainActivity.class);
    }

    /** Register with phone, password twice and SMS code (a wrong code is refused, an unreachable server says so), then a nickname: logged in. */
    @Test
    public void registerThenChooseNicknameLogsIn() throws Exception {
        app.open(WelcomeActivity.class, new Intent());
        app.click(R.id.btn_login_reg);
        app.awaitScreen(LoginReginActiviy.class);
        app.type(R.id.et_login_input_phone, PHONE);
        app.type(R.id.et_login_input_pass, "abc12345");
        app.type(R.id.et_login_determine_pass, "abc12345");
        app.click(R.id.tv_tv_yzm_getyzm);
        app.awaitToast("验证码已发送");
        app.type(R.id.et_login_input_yzn, "x" + backend.accounts.lastSms(PHONE).substring(1));
        app.click(R.id.btn_reg_lock);
        app.awaitToast("验证码错误");
        app.type(R.id.et_login_input_yzn, backend.accounts.lastSms(PHONE));
        // The correct code is first submitted while the server cannot be reached; the plain click
        // that follows completes the registration.
        app.awaitUnreachable(() -> app.click(R.id.btn_reg_lock));
        app.click(R.id.btn_reg_lock);

        app.awaitScreen(LoginSetNickNameActivity.class);
        // Waits until the nickname field is filled with a suggested default before overwriting it.
        app.await("suggested nickname", () -> text(R.id.et_login_input_nickname).startsWith("用户"));
        app.type(R.id.et_login_input_nickname, "小红");
        app.click(R.id.login_but_unlock_id);
        app.awaitScreen(MainActivity.class);
        assertEquals("小红", stored("nickname"));
        assertFalse(stored("token").isEmpty());
        // Passes only because each test's backend begins with no users, so this registration
        // receives id 1.
        assertEquals("the first user's id", "1", stored("userid"));
    }

    /** The SMS-code step, then nickname + password (status-4 path), then the password step of two-step login. */
    @Test
    public void smsCodeStepSetPasswordThenPasswordStepLogsIn() {
        Bundle bun = new Bundle();
        // The screen reads its inputs from a Bundle stored under the "bun" extra: "type", "phone"
        // and an empty "loginPlatform".
        bun.putInt("type", 0);
        bun.putString("phone", PHONE);
        bun.putString("loginPlatform", "");
        app.open(LoginRegYzmActivity.class, new Intent().putExtra("bun", bun));
        app.click(R.id.tv_yzm_getyzm);
        app.awaitToast("验证码已发送");
        app.type(R.id.et_yzm_input_yzm, backend.accounts.lastSms(PHONE));
        app.click(R.id.yzm_but_unlock_id);

        app.awaitScreen(LoginRegPassActivity.class);
        // Once the code is accepted the pass screen opens; its nickname field is pre-filled and
        // kept, so only the two password fields are typed.
        app.await("suggested nickname", () -> text(R.id.et_reg_pass_nickname).startsWith("用户"));
        app.type(R.id.et_reg_pass_pass, "abc12345");
        app.type(R.id.et_reg_pass_confirm_pass, "abc12345");
        app.click(R.id.reg_pass_unlock_id);

        // The phone number arrives through the "phone" extra. On this screen the password is typed
        // into the field whose id is et_login_input_phone.
        app.open(LoginForPassActivity.class, new Intent().putExtra("phone", PHONE));
        app.type(R.id.et_login_input_phone, "abc99999");
        app.click(R.id.login_but_unlock_id);
        app.awaitToast("密码错误");
        app.type(R.id.et_login_input_phone, "abc12345");
        app.click(R.id.login_but_unlock_id);
        // There is no screen to await here either, so the test polls for the token, then checks
        // the password was not saved.
        app.await("token stored", () -> !stored("token").isEmpty());
        assertEquals("", stored("password"));
    }

    /** The change-login-password screen changes the signed-in user's password. */
    @Test
    public void changeLoginPassword() {
        register(PHONE, "abc12345");
        app.open(LoginForPhoneActivity.class, new Intent());
        logIn(PHONE, "abc12345");
        app.awaitScreen(MainActivity.class);

        // The screen takes the phone number through the "tel" extra. It needs the signed-in
        // session created by the login just above.
        app.open(ResetPassWordActivity.class, new Intent().putExtra("tel", PHONE));
        app.type(R.id.et_reset_pass_input_pw, "new12345");
        app.type(R.id.et_reset_pass_config_pass, "new12345");
        app.click(R.id.reset_pass_unlock_but);
        app.awaitScreen(LoginForPhoneActivity.class);
        logIn(PHONE, "new12345");
        app.awaitScreen(MainActivity.class);
    }

    /** A call answering status 0 removes the token and goes back to the welcome screen. */
    @Test
    public void expiredSessionGoesBackToWelcome() {
        // A token the backend will reject; the save below is the call that should answer status 0.
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", "expired");
        app.open(NicknameActivity.class, new Intent().putExtra("nickname", "小明"));
        app.click(R.id.save_id);
        app.awaitScreen(WelcomeActivity.class);
        // Reads as empty because the token was removed and stored() falls back to "".
        assertTrue(stored("token").isEmpty());
    }
}
