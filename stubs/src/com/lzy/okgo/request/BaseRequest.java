// Stand-in for OkGo 2.x (com.lzy.okgo), which no registry serves: builds the request with OkHttp 3, sends it and calls the callback on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What GET and POST share: url, tag, text parameters, and {@link #execute(AbsCallback)}, which
 * sends the request asynchronously. The callback converts the response on OkHttp's thread
 * ({@link AbsCallback#convertSuccess(Response)}) and gets onSuccess / onError on the main thread;
 * an answer other than 2xx is an error.
 */
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    /** The OkHttp request to send; callback is there for progress reports. */
    protected abstract Request generateRequest(AbsCallback<?> callback);

    public <T> void execute(final AbsCallback<T> callback) {
        Request request;
        try {
            request = generateRequest(callback);
        } catch (final RuntimeException e) {
            deliverError(callback, null, null, e);
            return;
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response,
                            new IllegalStateException("HTTP " + response.code() + " from " + url));
                    return;
                }
                try {
                    T data = callback.convertSuccess(response);
                    deliverSuccess(callback, data, call, response);
                } catch (Exception e) {
                    deliverError(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverSuccess(final AbsCallback<T> callback, final T data,
                                           final Call call, final Response response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data, call, response);
            }
        });
    }

    private static void deliverError(final AbsCallback<?> callback, final Call call,
                                     final Response response, final Exception e) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
