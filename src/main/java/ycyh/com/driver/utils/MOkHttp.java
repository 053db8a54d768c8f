/*
 * Lazily created singleton that sends form-encoded POST requests through OkHttpUtils and delivers
 * the response to the caller's StringCallback.
 */
package ycyh.com.driver.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

public class MOkHttp {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static MOkHttp singleton = null;

    private MOkHttp() {
    }

    public static MOkHttp getInstance() {
        if (singleton == null) {
            synchronized (MOkHttp.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (singleton == null) {
                    singleton = new MOkHttp();
                }
            }
        }
        return singleton;
    }

    public void request(Map<String, String> params, String retHttpUrl, StringCallback callBack) {
        ((PostFormBuilder) OkHttpUtils.post().url(retHttpUrl))
                .params(params)
                .build()
                .execute(callBack);
    }
}
