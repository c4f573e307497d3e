/*
 * Drives the profile screens under Robolectric. Each test starts a Backend, signs in a fixed phone
 * number and keeps its token in signIn. Each test acts on real activities through the shared
 * AppDriver and then checks the outcome in one of four ways: a toast, the next screen, the
 * activity finishing, or a direct UserApi call with the kept token that reads back the saved user
 * info. Password and phone changes end by logging in again, which shows the server accepted the
 * new credentials.
 */
package com.rennorex.doctoranswer;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.module.my.ui.activity.AddressCityActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.BirthdayActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.SettingPassActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.AddressCountryActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.EmailActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.HeadActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.NicknameActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.PhoneActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.SettingActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.SexActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.VerifyPasswordActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginForPhoneActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.WelcomeActivity;
import com.rennorex.doctoranswer.netapi.UserApi;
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
import static org.junit.Assert.assertTrue;

/** The profile jobs, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final AppDriver app = new AppDriver();
    private Backend backend;
    /**
     * Token of the signed-in user, used for the UserApi reads that confirm saved profile fields.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        token = AppDriver.signIn(backend, "13800138000");
    }

    /**
     * Opens a fresh main screen each call, so the name is reloaded and not left over from an
     * earlier screen. It switches to the tab at index 3 and waits for a non-empty user name before
     * returning it.
     */
    private String shownOnMeTab() {
        MainActivity main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(3).performClick();
        app.await("user info", () -> !((TextView) app.find(R.id.user_name_id)).getText().toString().isEmpty());
        return ((TextView) app.find(R.id.user_name_id)).getText().toString();
    }

    /** The Me tab shows the profile; an edited nickname is shown back (an unreachable server says so); a bad email is refused. */
    @Test
    public void meTabShowsTheEditedProfile() throws Exception {
        assertEquals("小明", shownOnMeTab());
        app.open(NicknameActivity.class, new Intent().putExtra("nickname", "小明"));
        app.type(R.id.nickname_et_id, "小刚");
        // The first save goes through app.awaitUnreachable. The second save must return to the
        // main screen, whose Me tab then shows the new nickname.
        app.awaitUnreachable(() -> app.click(R.id.save_id));
        app.click(R.id.save_id);
        app.awaitScreen(MainActivity.class);
        assertEquals("小刚", shownOnMeTab());

        final EmailActivity email = app.open(EmailActivity.class, new Intent());
        app.type(R.id.email_et_id, "xiaogang");
        // An address without an at sign must be refused with the format toast.
        app.click(R.id.save_id);
        app.awaitToast("邮箱格式不正确");
        app.type(R.id.email_et_id, "xiaogang@example.com");
        app.click(R.id.save_id);
        // Saving a valid address finishes the screen, and the saved email is then read back from
        // the user info.
        app.await("saved", email::isFinishing);
        assertEquals("xiaogang@example.com", RetrofitUtil.createRetrofit().create(UserApi.class)
                .userInfo(1002, token).toBlocking().first().getData().getTbUser().getEmail());
    }

    /** Settings tell the version and log out, which clears the token. */
    @Test
    public void settingsTellVersionAndLogOut() {
        app.open(SettingActivity.class, new Intent().putExtra("cellphone", "13800138000"));
        app.click(R.id.setting_version_rl);
        app.awaitToast("已是最新版本");
        app.click(R.id.setting_exit_but);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.awaitScreen(WelcomeActivity.class);
        // SharedPreferenceUtil.get returns "" when no token is stored, so an empty result covers
        // both a removed and a blanked token.
        assertTrue(((String) SharedPreferenceUtil.get(RuntimeEnvironment.getApplication(), "token", "")).isEmpty());
    }

    /** The login password first (a wrong one refused), then the new phone with its SMS code; log in with it. */
    @Test
    public void changePhoneThenLogInWithIt() {
        app.open(VerifyPasswordActivity.class, new Intent());
        // With no bundle extra, a correct password leads on to the phone screen. A wrong one must
        // give the wrong-password toast.
        app.type(R.id.verify_password_et_id, "abc99999");
        app.click(R.id.save_id);
        app.awaitToast("登录密码错误");
        app.type(R.id.verify_password_et_id, "abc12345");
        app.click(R.id.save_id);
        final PhoneActivity phone = app.awaitScreen(PhoneActivity.class);
        app.type(R.id.phone_number_et_id, "13900139000");
        app.type(R.id.verify_et_id, "");
        // The unlock button must show before the code can be requested.
        app.await("phone free", () -> phone.findViewById(R.id.change_phone_verify_but_unlock).isShown());
        app.click(R.id.change_phone_verify_but_unlock);
        // lastSms gives null until the backend has sent a code to that number. The code it records
        // is what gets typed in.
        app.await("code sent", () -> backend.accounts.lastSms("13900139000") != null);
        app.type(R.id.verify_et_id, backend.accounts.lastSms("13900139000"));
        app.click(R.id.save_id);
        // Changing the phone leads to the phone login, where the new number with the old password
        // must reach the main screen.
        app.awaitScreen(LoginForPhoneActivity.class);
        app.type(R.id.et_login_input_phone, "13900139000");
        app.type(R.id.et_login_input_password, "abc12345");
        app.click(R.id.login_but_unlock_id);
        app.awaitScreen(MainActivity.class);
    }

    /** Sex, birthday and region (province, then city) are saved and answered back by the user info. */
    @Test
    public void sexAndRegionAreSaved() {
        // The screen is opened with sex "0", and choosing female must save and finish it. The
        // saved sex is later read back as "2".
        final SexActivity sex = app.open(SexActivity.class, new Intent().putExtra("sex", "0"));
        app.click(R.id.female_but_id);
        app.await("sex saved", sex::isFinishing);
        app.open(BirthdayActivity.class, new Intent());
        // Saving without changing the picker must still store a non-empty birthday.
        app.click(R.id.save_id);
        app.await("birthday saved", () -> !RetrofitUtil.createRetrofit().create(UserApi.class)
                .userInfo(1002, token).toBlocking().first().getData().getTbUser().getBirthday().isEmpty());

        AddressCountryActivity provinces = app.open(AddressCountryActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) provinces.findViewById(R.id.recycle_view_id);
        app.await("provinces", () -> list.getChildCount() == 3);
        // The second of three provinces is chosen, then the second of its three cities. The stored
        // address is the province name followed by the city name.
        list.getChildAt(1).performClick();
        AddressCityActivity cities = app.awaitScreen(AddressCityActivity.class);
        final RecyclerView cityList = (RecyclerView) cities.findViewById(R.id.recycle_view_id);
        app.await("cities", () -> cityList.getChildCount() == 3);
        cityList.getChildAt(1).performClick();
        app.await("region saved", () -> "江苏省南京市".equals(RetrofitUtil.createRetrofit().create(UserApi.class)
                .userInfo(1002, token).toBlocking().first().getData().getTbUser().getAddress()));
        assertEquals("2", RetrofitUtil.createRetrofit().create(UserApi.class)
                .userInfo(1002, token).toBlocking().first().getData().getTbUser().getSex());
    }

    /** Changing the login password (old one first) ends at the welcome screen; the new one logs in. */
    @Test
    public void changeLoginPasswordThenLogInWithIt() {
        // setPass 1 in the bundle makes a correct password lead to the password-setting screen
        // instead of the phone screen.
        Bundle bundle = new Bundle();
        bundle.putInt("setPass", 1);
        bundle.putString("cellphone", "13800138000");
        app.open(VerifyPasswordActivity.class, new Intent().putExtra("bundle", bundle));
        app.type(R.id.verify_password_et_id, "abc12345");
        app.click(R.id.save_id);
        app.awaitScreen(SettingPassActivity.class);
        app.type(R.id.et_reg2_input_pw, "new12345");
        app.type(R.id.et_reg2_config_pass, "new12345");
        // The new password is typed twice alike, and saving must end at the welcome screen.
        app.click(R.id.save_id);
        app.awaitScreen(WelcomeActivity.class);
        // Logging in directly with the new password must return status "6".
        assertEquals("6", RetrofitUtil.createRetrofit().create(UserApi.class)
                .login(1002, "13800138000", "new12345").toBlocking().first().getStatus());
    }

    /** A photo chosen from the album becomes the avatar. */
    @Test
    public void chosenPhotoBecomesTheAvatar() throws Exception {
        HeadActivity head = app.open(HeadActivity.class, new Intent());
        app.click(R.id.head_choose_photo_but);
        app.pick("photo.png");
        // After the picked photo is saved the screen finishes, and the stored avatar path must
        // start with "head/".
        app.await("avatar saved", head::isFinishing);
        assertTrue(RetrofitUtil.createRetrofit().create(UserApi.class)
                .userInfo(1002, token).toBlocking().first().getData().getTbUser().getHeadportrait().startsWith("head/"));
    }
}
