/*
 * Builds Retrofit service proxies, each backed by its own newly built OkHttp client. Every client
 * sends requests through ApiEncryptInterceptor, and in debug builds it also logs full bodies and
 * adds the Stetho network interceptor. Responses are converted by MixedConverterFactory, and
 * service methods can return RxJava 3 types. In a debug build, the static initializer starts
 * Stetho once, when the class loads, which is before any client can add its network interceptor.
 */
package com.lanrorex.basebiz.api;

import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.converters.MixedConverterFactory;
import com.lanrorex.basebiz.api.intercepters.ApiEncryptInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class ServiceGenerator {
    public static final String API_BASE_URL = "https://com.lanrorex/";
    /**
     * Timeout in milliseconds, used for both the connect and the read timeout, so 15000 means 15
     * seconds each.
     */
    public static final long mTimeout = 15000L;

    static {
        if (AppManager.isDebug()) {
            Stetho.initializeWithDefaults(Utils.getApp());
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        }
    }

    public static <S> S generatorService(Class<S> serviceClass) {
        return generatorService(serviceClass, API_BASE_URL, mTimeout);
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, so services from separate calls share no
     * client or interceptor instances. The mTimeout parameter hides the static field of the same
     * name.
     */
    public static <S> S generatorService(Class<S> serviceClass, String baseUrl, long mTimeout) {
        OkHttpClient.Builder httpClient;
        if (AppManager.isDebug()) {
            // Application interceptors nest in the order they are added, so the logger wraps
            // ApiEncryptInterceptor and logs the response after that interceptor has replaced the
            // body; the Stetho network interceptor sits below both.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(mTimeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(logging)
                    .addInterceptor(new ApiEncryptInterceptor())
                    .addNetworkInterceptor(new StethoInterceptor());
        } else {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ApiEncryptInterceptor())
                    .connectTimeout(mTimeout, TimeUnit.MILLISECONDS);
        }

        // The read timeout is set after the branch so that both the debug and release builders get
        // it.
        OkHttpClient client = httpClient
                .readTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new MixedConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
