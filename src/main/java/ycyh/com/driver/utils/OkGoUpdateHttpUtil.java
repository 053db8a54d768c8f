/*
 * Serves the update library's HttpManager on OkHttp. asyncGet puts the params in the query string
 * and asyncPost sends them as a form; both go through send. download streams the body into a file
 * and reports progress as it goes. Every callback except onBefore is posted to the main looper.
 * All instances share one static client. A non-2xx reply is closed and takes the same error path
 * as a network failure.
 */
package ycyh.com.driver.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ycyh.com.driver.api.ServerInterceptor;

/**
 * The update check's HTTP manager, on OkHttp. Replies are handed back on the main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * One client for all instances, so its connection pool is shared. Every request passes through
     * ServerInterceptor, with 10 s connect and read timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .addInterceptor(ServerInterceptor.getInstance())
            .build();

    /**
     * OkHttp runs its callbacks on its own threads, so each result for the library is posted
     * through this main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the caller's thread
        // before anything is sent. Query parameters already in the url are kept.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    /**
     * Delivers exactly one onError or onResponse per request, on the main thread.
     */
    private void send(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null exception message into the text "null".
                        callBack.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // The response is closed first to free its connection. The error then reuses
                    // onFailure, so a 404 reaches the caller as onError("HTTP 404").
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final String body;
                try {
                    // string() reads the whole body and closes it on OkHttp's thread, so the main
                    // thread does no I/O.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(body);
                    }
                });
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull final String path, @NonNull final String fileName, @NonNull final FileCallback callback) {
        // Runs at once on the caller's thread, before the request is queued, and is not posted.
        callback.onBefore();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final File file = new File(path, fileName);
                // Creates any missing folders. FileOutputStream replaces an existing file of the
                // same name.
                file.getParentFile().mkdirs();
                ResponseBody body = response.body();
                // This is -1 when the server sends no length; progress then stays 0 instead of
                // dividing by it.
                final long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // For example, with total 1000000 and done 250000, progress is 0.25. One
                        // progress post is made per buffer read.
                        final float progress = total > 0 ? (float) done / total : 0;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(progress, total);
                            }
                        });
                    }
                } catch (IOException e) {
                    // The streams are already closed by try-with-resources; any part of the file
                    // already written stays on disk.
                    onFailure(call, e);
                    return;
                }
                // The handler runs posts in order, so onResponse arrives after the last
                // onProgress.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(file);
                    }
                });
            }
        });
    }
}
