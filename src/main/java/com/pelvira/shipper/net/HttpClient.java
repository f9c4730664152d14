package com.pelvira.shipper.net;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client of the app. Every request, the addresses written into the code included, is
 * sent to SERVER (system property "shipper.server"); only the path and query are kept.
 */
public class HttpClient {
    public static final String SERVER = System.getProperty("shipper.server", "http://platform.example");
    private static final HttpUrl SERVER_URL = HttpUrl.get(SERVER);

    private static OkHttpClient client;
    private static Api api;

    public static synchronized OkHttpClient get() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(onServer(request.url())).build());
            }).build();
        }
        return client;
    }

    /** The address on SERVER: its scheme, host and port, the address's path and query. */
    public static HttpUrl onServer(HttpUrl url) {
        return url.newBuilder().scheme(SERVER_URL.scheme()).host(SERVER_URL.host()).port(SERVER_URL.port()).build();
    }

    /** The same for an address as text; one that is not http(s) stays as given. */
    public static String onServer(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : onServer(parsed).toString();
    }

    public static synchronized Api api() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(SERVER + "/jeecg-boot/")
                    .client(get())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
