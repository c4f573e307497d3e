// Stand-in for jaiky imagespickers (com.jaiky.imagespickers), which no registry serves: picks images through the system picker and returns their paths.
package com.jaiky.imagespickers;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Invisible framework fragment that ImageSelector adds to the caller's activity: it starts the
 * system picker (the framework hands the result straight to this fragment, whatever the
 * activity's own onActivityResult does), turns the chosen Uris into files off the main thread and
 * calls the caller's onActivityResult. If the activity is re-created while the picker is open,
 * a fragment caller is no longer known and the result goes to the activity.
 */
public class PickerFragment extends android.app.Fragment {
    private static final String TAG = "com.jaiky.imagespickers.picker";
    private static final int PICK_REQUEST = 0x5e1;

    private ImageConfig config;
    private android.support.v4.app.Fragment caller;
    private boolean started;

    static void start(Activity activity, android.support.v4.app.Fragment caller, ImageConfig config) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PickerFragment fragment = new PickerFragment();
        fragment.config = config;
        fragment.caller = caller;
        FragmentManager fm = activity.getFragmentManager();
        android.app.Fragment old = fm.findFragmentByTag(TAG);
        android.app.FragmentTransaction transaction = fm.beginTransaction();
        if (old != null) {
            transaction.remove(old);
        }
        transaction.add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (config == null) {
            // re-created by the system without our config: nothing to pick for
            finish();
            return;
        }
        if (!started) {
            started = true;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mutiSelect && config.maxSize > 1);
            try {
                startActivityForResult(pick, PICK_REQUEST);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No image picker found", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        final Activity activity = getActivity();
        final ImageConfig cfg = config;
        final android.support.v4.app.Fragment target = caller;
        final Handler main = new Handler(Looper.getMainLooper());
        final Context appContext = activity.getApplicationContext();
        new Thread("imagespickers") {
            @Override
            public void run() {
                final ArrayList<String> result = buildResult(appContext, cfg, uris);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(activity, target, cfg.requestCode, result);
                    }
                });
            }
        }.start();
        finish();
    }

    private void finish() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private static ArrayList<String> buildResult(Context context, ImageConfig cfg, List<Uri> uris) {
        ArrayList<String> paths = new ArrayList<>();
        int max = cfg.mutiSelect ? Math.max(cfg.maxSize, 1) : 1;
        if (cfg.mutiSelect) {
            for (String p : cfg.pathList) {
                if (paths.size() < max && !paths.contains(p)) {
                    paths.add(p);
                }
            }
        }
        // The system picker does not limit how many images the user chooses, unlike the library's
        // own selection screen, which stops the user at the maximum. Here, any images past the
        // maximum are dropped without notice. For example, with maxSize 9, two earlier paths and
        // eight new picks, only the first seven new picks are kept.
        for (int i = 0; i < uris.size() && paths.size() < max; i++) {
            String path = toPath(context, cfg, uris.get(i), i);
            if (path != null && !paths.contains(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** A file Uri gives its path; anything else is copied into the cache folder. */
    private static String toPath(Context context, ImageConfig cfg, Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        File dir = new File(context.getCacheDir(), cfg.filePath != null ? cfg.filePath : "temp");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + extension(resolver, uri));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            target.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static String extension(ContentResolver resolver, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // a provider without a display name
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name != null && name.lastIndexOf('.') > 0) {
            return name.substring(name.lastIndexOf('.'));
        }
        String type = resolver.getType(uri);
        if ("image/png".equals(type)) {
            return ".png";
        }
        if ("image/gif".equals(type)) {
            return ".gif";
        }
        if ("image/webp".equals(type)) {
            return ".webp";
        }
        return ".jpg";
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    private static void deliver(Activity activity, android.support.v4.app.Fragment target,
                                int requestCode, ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths);
        if (target != null && target.isAdded()) {
            target.onActivityResult(requestCode, Activity.RESULT_OK, data);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // Activity.onActivityResult is protected; calling it this way reaches the override.
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
