package com.rennorex.doctoranswer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import backend.Questions;

import static org.robolectric.Shadows.shadowOf;



/**
 * The start command (see README): starts the backend stand-in and the app's launcher activity
 * with the real App under Robolectric, then does the user's steps (-Dsteps, separated by ";")
 * and prints what the screen shows after each. Not part of the test suite.
 *
 * Steps: start | clear (the app's data) | click ID | type ID TEXT | enter ID (the keyboard's enter
 * key) | item ID N [ID2] (row N of a list, or its view ID2) | back | sms ID PHONE (types the code
 * last sent to PHONE) | dialog ID (clicks in the dialog on top) | swipe ID (pager's next page) |
 * pick [N] (N photos, or one, from the album the app opened) | open .CLASS (a screen that no
 * screen of the app starts, by its name under the app's package) | answer (the expert answers the
 * newest question, as the backend's staff would) | tap TEXT (a button with no id, by its text) |
 * im PHONE (the IM account remembered as after an IM login, which NetEase's unreachable service
 * can't grant) | stored KEY (what the app stored under KEY). IDs are the app's; android:NAME is
 * the framework's (e.g. android:button1). Lists are looked up on the screen, then in the popup
 * and the dialog on top. No step pays or credits coins.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final AppDriver app = new AppDriver();
    private Backend backend;
    private Toast lastToast;

    @Test
    public void start() throws Exception {
        backend = Backend.start();
        // The property defaults to "start"; steps are split on ";" and empty ones are skipped.
        for (String step : System.getProperty("steps", "start").split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                System.out.println("\n>> " + step);
                // The split makes at most three parts, so step[2] keeps its spaces: TEXT for type,
                // and "N ID2" for item, split again there.
                run(step.split(" ", 3));
                show();
            }
        }
    }

    private void run(String[] step) throws Exception {
        switch (step[0]) {
            case "start":
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                // The first launcher activity in the app's manifest is taken; if there is none,
                // get(0) throws.
                ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                        .queryIntentActivities(main, 0).get(0);
                app.open(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
                break;
            case "clear":
                // The file is written at once by commit, so the next step already sees no stored
                // data.
                RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit().clear().commit();
                break;
            case "click":
                app.click(id(step[1]));
                break;
            case "type":
                // A type step with no text types an empty string.
                app.type(id(step[1]), step.length > 2 ? step[2] : "");
                break;
            case "enter":
                View field = app.find(id(step[1]));
                // A key down and then a key up are sent, as one press of the enter key.
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                break;
            case "item":
                String[] row = step[2].split(" ");
                View list = app.find(id(step[1]));
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // The popup is searched only if the screen has no view with this id, and the
                // dialog only if the popup has none either.
                if (list == null && popup != null && popup.isShowing()) {
                    list = popup.getContentView().findViewById(id(step[1]));
                }
                if (list == null) {
                    // With no dialog shown since start, getLatestDialog is null and this step
                    // fails.
                    list = ShadowDialog.getLatestDialog().findViewById(id(step[1]));
                }
                // N counts laid-out children, not adapter positions; for example, 0 is the first
                // row on screen.
                View item = ((ViewGroup) list).getChildAt(Integer.parseInt(row[0]));
                (row.length > 1 ? item.findViewById(id(row[1])) : item).performClick();
                break;
            case "back":
                app.current().onBackPressed();
                break;
            case "pick":
                // the user picks N photos (one if no N) in the album that the app opened
                String[] photos = new String[step.length > 1 ? Integer.parseInt(step[1]) : 1];
                for (int i = 0; i < photos.length; i++) {
                    photos[i] = "album-photo-" + (i + 1) + ".png";
                }
                app.pick(photos);
                break;
            case "open":
                // a screen that no screen of the app starts (see README)
                app.open(Class.forName(RuntimeEnvironment.getApplication().getPackageName() + step[1]).asSubclass(Activity.class), new Intent());
                break;
            case "answer":
                // the expert (张明) answers the newest question with a video, as the backend's staff would
                List<Questions.Order> orders = backend.questions.orders;
                // The newest question is taken to be the last stored order; with no orders this
                // throws.
                backend.questions.answer(orders.get(orders.size() - 1).orderno, "1", "101");
                break;
            case "tap":
                // a button with no id (the IM kit's session actions), by its text
                AppDriver.withText(app.current().getWindow().getDecorView(), step[1]).performClick();
                break;
            case "im":
                // the IM account is remembered as after an IM login that NetEase's service would grant
                AppDriver.rememberIm(backend, step[1]);
                break;
            case "stored":
                // what the app stored under this key (its SharedPreferences)
                System.out.println("== Stored " + step[1] + ": " + SharedPreferenceUtil.get(RuntimeEnvironment.getApplication(), step[1], "(none)"));
                break;
            case "sms":
                app.type(id(step[1]), backend.accounts.lastSms(step[2]));
                break;
            case "dialog":
                ShadowDialog.getLatestDialog().findViewById(id(step[1])).performClick();
                break;
            case "swipe":
                ViewPager pager = (ViewPager) app.find(id(step[1]));
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step[0]);
        }
        // let the backend answer and the app react, as a user would wait
        for (int i = 75; i > 0; i--) {
            app.current();
            Thread.sleep(20);
        }
    }

    private static int id(String name) {
        // "android:" is 8 characters long; an unknown name gives id 0, which matches no view.
        return name.startsWith("android:") ? RuntimeEnvironment.getApplication().getResources().getIdentifier(name.substring(8), "id", "android")
                : RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private void show() {
        Activity activity = app.current();
        System.out.println("== Screen: " + (activity == null ? "(none)" : activity.getClass().getSimpleName()));
        if (activity != null) {
            print(activity.getWindow().getDecorView(), "");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays known after it is closed, so it is printed only while showing
        // and while its owner, if any, is not finishing.
        if (dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isFinishing())) {
            System.out.println("== Dialog: " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "");
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== Popup: " + popup.getClass().getSimpleName());
            print(popup.getContentView(), "");
        }
        // A toast is printed once, when a new one appears; the text is taken from AppDriver first,
        // then from the shadow.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            String text = AppDriver.toast();
            System.out.println("== Toast: " + (text != null ? text : ShadowToast.getTextOfLatestToast()));
        }
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f get a name (for example, 0x7f0a0123 >>> 24 is 0x7f);
        // framework ids and NO_ID (-1) stay unnamed.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view with neither an id nor text is not printed, and its children keep the parent's
        // indent.
        boolean shown = id != null || (text != null && text.length() > 0);
        if (shown) {
            System.out.println(indent + view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text == null || text.length() == 0 ? "" : " \"" + text + "\"")
                    + (view instanceof ViewPager ? " (page " + ((ViewPager) view).getCurrentItem() + ")" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
