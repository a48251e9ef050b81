/*
 * Creates Retrofit service implementations backed by an OkHttpClient that sends every request
 * through ApiEncryptInterceptor. Each call to generatorService builds a new client and Retrofit
 * instance with the given base URL and a timeout used for both connecting and reading; the short
 * overload uses the default URL and 15 seconds. Debug builds also log full request and response
 * bodies and attach Stetho, which the static block initializes once when the class is loaded.
 */
package cn.torsavex.basebiz.api;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.api.converters.MixedConverterFactory;
import cn.torsavex.basebiz.api.intercepters.ApiEncryptInterceptor;

import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * <pre>
 *     desc   : service generator
 * </pre>
 */

public class ServiceGenerator {

    private static final String API_BASE_URL = "https://api.example/";
    /**
     * In milliseconds, so 15000 means 15 seconds for connect and read each.
     */
    private static final long mTimeout = 15000L;

    //如果是调试版本，则进行stetho的调试
    static {
        // Runs once on class load, so Stetho is initialized before any debug client adds
        // StethoInterceptor.
        if (AppManager.isDebug()) {
            Stetho.initializeWithDefaults(Utils.getApp());

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
    }

    /**
     * generator
     */
    public static <S> S generatorService(final Class<S> serviceClass) {
        return generatorService(serviceClass, API_BASE_URL, mTimeout);
    }

    /**
     * create service impl
     */
    public static <S> S generatorService(final Class<S> serviceClass, String baseUrl, long timeoutMilliseconds) {
        // Nothing is cached here, so each call creates its own client, connection pool and
        // Retrofit instance.
        OkHttpClient okHttpClient;
        if (AppManager.isDebug()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Application interceptors run in the order added, so the logger sees the request
            // before ApiEncryptInterceptor handles it, while the Stetho network interceptor sees
            // what goes on the wire.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMilliseconds, TimeUnit.MILLISECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new ApiEncryptInterceptor())
                    .addNetworkInterceptor(new StethoInterceptor())
                    .readTimeout(timeoutMilliseconds, TimeUnit.MILLISECONDS)
                    .build();
        } else {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ApiEncryptInterceptor())
                    .connectTimeout(timeoutMilliseconds, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMilliseconds, TimeUnit.MILLISECONDS)
                    .build();
        }


        // The converter factory maps bodies to declared types, and the RxJava 3 adapter lets
        // service methods return streams that ApiResultObserver can subscribe to; Retrofit
        // requires baseUrl to end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(new MixedConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }

}
