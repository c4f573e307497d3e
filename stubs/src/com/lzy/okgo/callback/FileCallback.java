// Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: builds the request with OkHttp 3, sends it and calls the callback on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Downloads the response body into a file, as OkGo's FileCallback does: into the "download"
 * folder of external storage (or, where that cannot be written, the app's temp folder), named
 * after the Content-Disposition header or the last part of the url.
 */
public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = targetDir();
        File file = new File(dir, fileName(response));
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    private static File targetDir() throws IOException {
        File download = new File(Environment.getExternalStorageDirectory(), "download");
        if ((download.isDirectory() || download.mkdirs()) && download.canWrite()) {
            return download;
        }
        File tmp = new File(System.getProperty("java.io.tmpdir"), "download");
        if (!tmp.isDirectory() && !tmp.mkdirs()) {
            throw new IOException("cannot create " + tmp);
        }
        return tmp;
    }

    private static String fileName(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + "filename=".length()).replace("\"", "").trim();
                int semicolon = name.indexOf(';');
                if (semicolon >= 0) {
                    name = name.substring(0, semicolon).trim();
                }
                if (!TextUtils.isEmpty(name)) {
                    return new File(name).getName();
                }
            }
        }
        java.util.List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? "download_" + System.currentTimeMillis() : last;
    }
}
