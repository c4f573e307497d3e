// Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: builds the request with OkHttp 3, sends it and calls the callback on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of a request: convertSuccess turns the response into T on the network thread; the
 * others run on the main thread. e is the failure (network, HTTP status or conversion); response
 * is null when no answer came.
 */
public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    /** Upload progress: bytes sent, bytes in all, their ratio (0..1), bytes per second. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
