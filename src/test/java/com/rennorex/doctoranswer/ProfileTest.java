package com.rennorex.doctoranswer;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.module.my.ui.activity.EmailActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.NicknameActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.SettingActivity;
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

/** The profile jobs P1, P2 and P4, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final AppDriver app = new AppDriver();
    private String token;

    @Before
    public void signIn() throws Exception {
        token = AppDriver.signIn(Backend.start(), "13800138000");
    }

    private String shownOnMeTab() {
        MainActivity main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(3).performClick();
        app.await("user info", () -> !((TextView) app.find(R.id.user_name_id)).getText().toString().isEmpty());
        return ((TextView) app.find(R.id.user_name_id)).getText().toString();
    }

    /** P1, P2: the Me tab shows the profile; an edited nickname is shown back; a bad email is refused. */
    @Test
    public void meTabShowsTheEditedProfile() {
        assertEquals("小明", shownOnMeTab());
        app.open(NicknameActivity.class, new Intent().putExtra("nickname", "小明"));
        app.type(R.id.nickname_et_id, "小刚");
        app.click(R.id.save_id);
        app.awaitScreen(MainActivity.class);
        assertEquals("小刚", shownOnMeTab());

        final EmailActivity email = app.open(EmailActivity.class, new Intent());
        app.type(R.id.email_et_id, "xiaogang");
        app.click(R.id.save_id);
        app.awaitToast("邮箱格式不正确");
        app.type(R.id.email_et_id, "xiaogang@example.com");
        app.click(R.id.save_id);
        app.await("saved", email::isFinishing);
        assertEquals("xiaogang@example.com", RetrofitUtil.createRetrofit().create(UserApi.class)
                .userInfo(1002, token).toBlocking().first().getData().getTbUser().getEmail());
    }

    /** P4: settings tell the version and log out, which clears the token. */
    @Test
    public void settingsTellVersionAndLogOut() {
        app.open(SettingActivity.class, new Intent().putExtra("cellphone", "13800138000"));
        app.click(R.id.setting_version_rl);
        app.awaitToast("已是最新版本");
        app.click(R.id.setting_exit_but);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.awaitScreen(WelcomeActivity.class);
        assertTrue(((String) SharedPreferenceUtil.get(RuntimeEnvironment.getApplication(), "token", "")).isEmpty());
    }
}
