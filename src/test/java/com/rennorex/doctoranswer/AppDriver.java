package com.rennorex.doctoranswer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.MySDK;
import com.rennorex.doctoranswer.utils.RetrofitUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would: opens screens, types and clicks on the screen on top, follows
 * the activities the app starts, and waits for the backend's answers on the main looper.
 */
public class AppDriver {
    private final List<Activity> screens = new ArrayList<>();
    private final Map<Activity, Intent> callers = new HashMap<>();
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private final Set<Activity> paused = new HashSet<>();
    /** The last intent the app sent to another app. */
    public Intent external;

    /** Registers an account through the app's own API and stores its login as the login screen does (after the privacy consent). */
    public static String signIn(Backend backend, String phone) {
        CommonApi common = RetrofitUtil.createRetrofit().create(CommonApi.class);
        UserApi user = RetrofitUtil.createRetrofit().create(UserApi.class);
        common.newSendsms(1002, phone, 1, "").toBlocking().first();
        common.regUser(1002, phone, backend.accounts.lastSms(phone), "abc12345").toBlocking().first();
        user.setRegin(1002, phone, "小明").toBlocking().first();
        String token = user.login(1002, phone, "abc12345").toBlocking().first().getData().getToken();
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", token);
        MySDK.initSdk(RuntimeEnvironment.getApplication());
        return token;
    }

    /** Sets the pay password 123456, as the pay password screen would. */
    public static void setPayPassword(String token) {
        RetrofitUtil.createRetrofit().create(UserApi.class).setPayPsw(1002, token, "123456", "1", "").toBlocking().first();
    }

    /**
     * Does a step with the server unreachable (the app pointed at a localhost port where nothing
     * listens), waits for the app to say that its request failed, then points the app back.
     */
    public void awaitUnreachable(Runnable step) throws IOException {
        String server = System.getProperty(Backend.SETTING);
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(Backend.SETTING, "http://localhost:" + closed.getLocalPort() + "/");
        step.run();
        awaitToast("网络请求失败，请稍后重试");
        System.setProperty(Backend.SETTING, server);
    }

    /**
     * Remembers the user's IM account as an earlier IM login would have (NetEase's IM service can't
     * be reached here, so the app's own IM login never answers) and starts the IM SDK with it, as
     * the app's next start does: nimlib then keeps the user's conversations on the device.
     */
    public static void rememberIm(Backend backend, String phone) {
        String[] im = backend.accounts.im(phone);
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "im_accid", im[0]);
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "im_token", im[1]);
        MySDK.initSdk(RuntimeEnvironment.getApplication());
    }

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        if (!screens.isEmpty() && !paused.contains(screens.get(screens.size() - 1))) {
            // the screen below pauses, as the system does when another one opens over it
            Activity below = screens.get(screens.size() - 1);
            controllers.get(below).pause();
            paused.add(below);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        screens.add(controller.get());
        return controller.get();
    }

    /** The screen on top, after starting what the app started and dropping what it finished. */
    public Activity current() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            Intent next = started.intent;
            if (next.getComponent() == null) {
                // another app's screen (picker, browser): kept for the test to answer
                external = next;
                continue;
            }
            try {
                Activity opened = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                if (started.requestCode >= 0 && screens.size() > 1) {
                    callers.put(opened, next);
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity screen = screens.get(i);
            if (screen.isFinishing()) {
                screens.remove(i);
                // hands a result back to the screen that asked for it, as the system does
                Intent request = callers.remove(screen);
                if (request != null && i > 0) {
                    shadowOf(screens.get(i - 1)).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
        Activity top = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (top != null && paused.remove(top) && !top.isFinishing()) {
            // back on top: it resumes, as the system does
            controllers.get(top).resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return top;
    }

    /** The view with this id in the dialog on top, else the shown one on the screen on top (tabs keep hidden views with the same ids). */
    public View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        View root = current().getWindow().getDecorView();
        View shown = shown(root, id);
        return shown != null ? shown : root.findViewById(id);
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(int id, String text) {
        View view = find(id);
        view.requestFocus();
        ((TextView) view).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void click(int id) {
        View view = find(id);
        if (!view.isShown() || !view.isEnabled()) {
            fail(view.getResources().getResourceEntryName(id) + (view.isShown() ? " is disabled" : " is not shown"));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to ten seconds for a condition that the app's answers make true. */
    public void await(String what, Callable<Boolean> condition) {
        try {
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                current();
                if (condition.call()) {
                    return;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what + "; on " + current());
    }

    /** Waits for the screen on top to be of the given class and returns it. */
    public <T extends Activity> T awaitScreen(final Class<T> cls) {
        await(cls.getSimpleName(), () -> cls.isInstance(current()));
        return cls.cast(current());
    }

    /** Waits for a CustomToast with this message. */
    public void awaitToast(final String message) {
        await("toast " + message, () -> message.equals(toast()));
    }

    /** The message of the latest CustomToast, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView ok = (TextView) toast.getView().findViewById(R.id.tv_prompt_ok);
        TextView error = (TextView) toast.getView().findViewById(R.id.tv_prompt_error);
        return (((View) ok.getParent()).getVisibility() == View.VISIBLE ? ok : error).getText().toString();
    }

    /** The first view under root whose text is the given one. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows a list shows, by the text of one view in each row. */
    public static String rows(RecyclerView list, int id) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(i == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        }
        return rows.toString();
    }

    /** The view of a fragment pager's current page (a blank view until the page is made). */
    public static View page(ViewPager pager) {
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        return page != null ? page : new View(pager.getContext());
    }

    /** The user picks these new photos in the album that the app opened from the screen on top. */
    public void pick(String... names) throws IOException {
        ClipData album = null;
        for (String name : names) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (album == null) {
                album = ClipData.newRawUri("album", Uri.fromFile(photo));
            } else {
                album.addItem(new ClipData.Item(Uri.fromFile(photo)));
            }
        }
        Intent picked = new Intent().setData(album.getItemAt(0).getUri());
        picked.setClipData(album);
        Activity screen = current();
        shadowOf(screen).receiveResult(external, Activity.RESULT_OK, picked);
        current();
    }

    /** Waits for a field of the screen (loaded from the backend, not shown) to be set. */
    public void awaitField(final Activity screen, String name) {
        try {
            final Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            await(name, () -> field.get(screen) != null);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
