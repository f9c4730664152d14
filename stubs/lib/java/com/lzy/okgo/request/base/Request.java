// Stand-in for OkGo 3.x (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.pelvira.shipper.net.HttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * Common part of GetRequest/PutRequest: headers, then execute() enqueues the call on the app's
 * OkHttp client and reports on the main thread. A non-2xx answer, an IO failure or a failed
 * conversion goes to onError.
 */
public abstract class Request<T, R extends Request<T, R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    protected abstract String method();

    protected RequestBody body() {
        return null;
    }

    /**
     * Unlike OkGo, there is no cache mode, retry, onStart or onFinish callback; each call goes
     * once to HttpClient.get().
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).headers(headers.build())
                .method(method(), body()).build();
        HttpClient.get().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (!raw.isSuccessful()) {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + url));
                    } else {
                        result = Response.success(callback.convertResponse(raw));
                    }
                } catch (Throwable e) {
                    result = Response.error(e);
                } finally {
                    raw.close();
                }
                post(callback, result);
            }
        });
    }

    private static <T> void post(final Callback<T> callback, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
            }
        });
    }
}
