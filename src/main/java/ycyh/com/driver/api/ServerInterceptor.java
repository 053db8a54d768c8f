package ycyh.com.driver.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server setting: when the system property {@code ycyh.server} holds a base address (for
 * example {@code http://127.0.0.1:8790}), every request of the clients that add this interceptor
 * goes to that scheme, host and port, keeping its path and query. Unset, requests are unchanged.
 */
public class ServerInterceptor implements Interceptor {

    public static final String PROPERTY = "ycyh.server";

    private static final ServerInterceptor INSTANCE = new ServerInterceptor();

    public static ServerInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
