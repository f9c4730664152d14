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

    private static OkHttpClient client;
    private static Api api;

    public static synchronized OkHttpClient get() {
        if (client == null) {
            final HttpUrl server = HttpUrl.get(SERVER);
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }).build();
        }
        return client;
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
