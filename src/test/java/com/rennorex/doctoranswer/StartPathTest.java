/*
 * Drives the app's first-start path under Robolectric. GuidePageActivity shows a privacy dialog,
 * its pager hands off to the next screen, and flags kept through SharedPreferenceUtil decide what
 * a later start does: skip the guide, and open either WelcomeActivity or MainActivity. Each test
 * builds activities directly and reads the next started intent from the activity's shadow. A
 * started screen therefore never runs on its own, and the test builds it itself when its content
 * matters.
 */
package com.rennorex.doctoranswer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.rennorex.doctoranswer.module.my.ui.activity.StaticPageActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginForPhoneActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.LoginReginActiviy;
import com.rennorex.doctoranswer.module.user.ui.activity.WelcomeActivity;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    /** Privacy dialog, then the guide; its end opens the welcome screen; a second start skips both. */
    @Test
    public void firstStartShowsPrivacyThenGuideThenWelcome() {
        // setup() takes the activity through create, start and resume, and the privacy dialog is
        // shown during that, so getLatestDialog returns it.
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // The enter button must both dismiss the dialog and store sp_privacy; the default of false
        // passed to get makes a key that was never written fail the assertion.
        privacy.findViewById(R.id.btn_enter).performClick();
        assertFalse(privacy.isShowing());
        assertTrue((boolean) SharedPreferenceUtil.get(guide, "sp_privacy", false));

        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        // Moving to the last index, NUM_PAGES - 1, is what ends the guide; the default of true in
        // the next check again means the flag must really have been written as false.
        pager.setCurrentItem(GuidePageActivity.NUM_PAGES - 1);
        assertTrue(guide.isFinishing());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse((boolean) SharedPreferenceUtil.get(guide, "isOpenGuidePage", true));

        // Clears the remembered latest dialog, so assertNull proves the second start shows no
        // dialog at all instead of finding the first one again.
        ShadowDialog.reset();
        GuidePageActivity again = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Leaving the privacy dialog closes the app without consent. */
    @Test
    public void exitingPrivacyDialogFinishesWithoutConsent() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // The default of true passed to get means the assertion only holds if exit actually stored
        // false.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(guide.isFinishing());
        assertFalse((boolean) SharedPreferenceUtil.get(guide, "sp_privacy", true));
    }

    /** A later start with a stored token goes past the guide to the main screen and its four tabs. */
    @Test
    public void laterStartWithTokenOpensMainScreen() {
        GuidePageActivity first = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // Consent and the last page come first, so the next start skips the guide; the token is
        // then written through the same preferences the app reads.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        ((ViewPager) first.findViewById(R.id.pager)).setCurrentItem(GuidePageActivity.NUM_PAGES - 1);
        SharedPreferenceUtil.put(first, "token", "t1");

        GuidePageActivity again = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // With a token stored, the second start's intent targets MainActivity instead of
        // WelcomeActivity.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The guide's own intent is passed on, so MainActivity is built with whatever extras the
        // guide put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.common_tab_layout);
        assertEquals(4, tabs.getChildCount());
    }

    /** The welcome screen opens register, login and the agreement page. */
    @Test
    public void welcomeButtonsOpenRegisterLoginAndAgreement() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        welcome.findViewById(R.id.btn_login_reg).performClick();
        Intent reg = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginReginActiviy.class.getName(), reg.getComponent().getClassName());
        // The register button passes a bundle named "bun" whose type is 0.
        assertEquals(0, reg.getBundleExtra("bun").getInt("type"));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        welcome.findViewById(R.id.btn_login_login).performClick();
        assertEquals(LoginForPhoneActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // Same frame advance as before the previous click, so the agreement click is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.tv_login_xieyi).performClick();
        Intent agreement = shadowOf(welcome).getNextStartedActivity();
        assertEquals(StaticPageActivity.class.getName(), agreement.getComponent().getClassName());
        // Only checks that the agreement page builds from the intent the welcome screen made.
        assertNotNull(Robolectric.buildActivity(StaticPageActivity.class, agreement).setup().get());
    }
}
