/*
 * Builds Retrofit service proxies for the product and user APIs on top of an OkHttp client whose
 * interceptor adds a trace header to each request. One shared instance hands out the proxies, but
 * each getProductAPI or getUserAPI call builds a fresh client and Retrofit from the base URL. The
 * jhj.server system property overrides that URL when it is set. Responses are parsed by
 * FastJsonConvertFactory and calls go through the RxJava call adapter, so API methods return
 * Observables.
 */
package com.tm.jhj.net;

import com.tm.jhj.BuildConfig;
import com.tm.jhj.utils.CommUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class NetService {
    private static final NetService INSTANCE = new NetService();

    private NetService() {
    }

    public static final NetService getInstance() {
        return INSTANCE;
    }

    private Retrofit getRetrofit() {
        return getRetrofit(System.getProperty("jhj.server", BuildConfig.SERVER_URL));
    }

    private Retrofit getRetrofit(String BASE_URL) {
        // All three timeouts are 600 seconds, which is ten minutes. Both plain HTTP and modern TLS
        // connections are allowed, and OkHttp may retry a request when a connection fails.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .connectionSpecs(Arrays.asList(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS))
                .addInterceptor(new CustomInterceptor())
                .retryOnConnectionFailure(true);

        return new Retrofit.Builder()
                .baseUrl(BASE_URL + "/")
                .client(builder.build())
                .addConverterFactory(FastJsonConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public IProductAPI getProductAPI() {
        return getRetrofit().create(IProductAPI.class);
    }

    public IUserAPI getUserAPI() {
        return getRetrofit().create(IUserAPI.class);
    }

    private class CustomInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request r = chain.request();
            // 每个请求都附带统计字段
            r = r.newBuilder().addHeader("trace", CommUtils.getAnalysisFields()).build();
            r = r.newBuilder().url(r.url().toString()).build();
            // addHeader appends rather than replaces, so a request that already carries a trace
            // header keeps it and gains a second one.
            return chain.proceed(r);
        }
    }
}
