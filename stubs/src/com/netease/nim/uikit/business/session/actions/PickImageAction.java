// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: an action that lets the user pick images and hands each as a file.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Clicking opens the system picker for images (several at once when multiSelect is set and the
 * system allows it). Each picked image is copied, off the main thread, into the app's cache dir
 * and handed to {@link #onPicked(File)} on the main thread.
 */
public abstract class PickImageAction extends BaseAction {
    private static final long serialVersionUID = 1L;
    private static final int PICK_IMAGE_REQUEST = 4;

    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // In this stub a click goes straight to the system's image chooser, with no camera option;
        // UIKit's PickImageAction first offers its own choice between taking a photo and picking
        // from the album.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (multiSelect && Build.VERSION.SDK_INT >= 18) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, makeRequestCode(PICK_IMAGE_REQUEST));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的图片选择程序", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final List<Uri> uris = new ArrayList<Uri>();
        ClipData clip = Build.VERSION.SDK_INT >= 16 ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            return;
        }
        final ContentResolver resolver = activity.getContentResolver();
        final File dir = new File(activity.getCacheDir(), "picked_images");
        new Thread(new Runnable() {
            @Override
            public void run() {
                dir.mkdirs();
                for (Uri uri : uris) {
                    final File file = copyToFile(resolver, uri, dir);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (file != null) {
                                onPicked(file);
                            } else {
                                Toast.makeText(activity, "无法读取所选图片", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }, "PickImageAction").start();
    }

    private static File copyToFile(ContentResolver resolver, Uri uri, File dir) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.isFile() ? file : null;
        }
        String name = displayName(resolver, uri);
        if (name == null || name.length() == 0) {
            name = "image.jpg";
        }
        name = name.replace('/', '_');
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        } catch (SecurityException e) {
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no name: the caller makes one up
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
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
}
