// Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: builds the request with OkHttp 3, sends it and calls the callback on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@link #get(String)} and {@link #post(String)} start a request; all of them go
 * through one shared OkHttpClient, and results are handed over on the main thread.
 */
public class OkGo {
    private static final long TIMEOUT_SECONDS = 60;

    private static volatile OkGo instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery;

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        delivery = new Handler(Looper.getMainLooper());
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    /** A GET request to url. */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** A POST request to url: a form, or multipart/form-data once a file is added. */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Handler of the main thread, on which every callback runs. */
    public Handler getDelivery() {
        return delivery;
    }
}
